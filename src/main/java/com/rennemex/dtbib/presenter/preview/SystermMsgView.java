/*
 * Callbacks for system messages: the first page arrives as NewSystemMsgMoudel items and later
 * pages as SystemMsgMoudel items, with detail loading separate.
 */
package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.model.SystemMsgMoudel;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;

import java.util.List;

public interface SystermMsgView {

    /**
     * 获取消息成功
     *
     * @param msgs
     */
    void getMsgSuccess(List<NewSystemMsgMoudel> msgs);

    void getMsgMoreSuccess(List<SystemMsgMoudel> msgs);

    void getMsgFail(String code, String msg);


    /**
     * 获得消息详情
     *
     * @param detail
     */
    void getSystermMsgDetailSuccess(SystermMsgDetailMoudel detail);

    /**
     * Failure for detail loading, kept apart from the list failure in getMsgFail.
     */
    void getSystermMsgDetailFail(String code, String msg);


}
