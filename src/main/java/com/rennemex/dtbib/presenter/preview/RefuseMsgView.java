/*
 * Callbacks for a paged message list: a first-page result, later pages through loadMore, and a
 * failure with code and message.
 */
package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.RefuseMsgMoudel;

import java.util.List;

public interface RefuseMsgView {

    /**
     * 获取消息成功
     *
     * @param msgList
     */
    void getMsgSuccess(List<RefuseMsgMoudel> msgList);

    /**
     * Failure callback, with code before msg.
     */
    void getMsgFail(String code, String msg);


    /**
     * 加载更多
     * @param msgList
     */
    void loadMore(List<RefuseMsgMoudel> msgList);
}
