package com.rennemex.dtbib.models.message;

/**
 * MVP contract for one message or notice: the presenter loads it and marks it read, the view shows it.
 */
public interface MessageDetailsContract {
    interface MessageDetailsView {
        void showDetails(String title, String content, String time, String id);
    }

    interface MessageDetailsPresenter {
        void loadMessage(String id);

        void markAsRead(String id);
    }
}
