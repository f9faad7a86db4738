/*
 * Defines the presenter and view pair for the message and notice lists; MessageType selects which
 * list a presenter serves, and the activity creates one presenter for each type.
 */
package com.rennemex.dtbib.models.message;

import com.rennemex.dtbib.bases.mvp.BasePresenter;
import com.rennemex.dtbib.bases.mvp.BaseView;

import java.util.List;

public interface MessageAndNoticeContract {
    interface Presenter extends BasePresenter<View> {
        MessageType getMessageType();
        void showTab(int page);
        void setTitle(String id);
    }

    interface View extends BaseView<Presenter> {
        void onDataLoaded(List data);
    }

    enum MessageType {
        NOTICE,
        MESSAGE
    }
}
