/*
 * Response data for the unread-count query: the unread message and unread notice counts, both held
 * as strings, so callers must parse them before any arithmetic.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

public class RespFindUnReadCountDataModel {
    private String unReadMessage;
    private String unReadNotice;

    public String getUnReadMessage() {
        return unReadMessage;
    }

    public void setUnReadMessage(String unReadMessage) {
        this.unReadMessage = unReadMessage;
    }

    public String getUnReadNotice() {
        return unReadNotice;
    }

    public void setUnReadNotice(String unReadNotice) {
        this.unReadNotice = unReadNotice;
    }
}
