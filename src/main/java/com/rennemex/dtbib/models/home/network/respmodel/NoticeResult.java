/*
 * Carries a status code, a message and a list of NoticeListVO rows.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.util.List;

public class NoticeResult
{

    public NoticeResult()
    {
    }

    public String responseCode;
    public String showMsg;
    public List<NoticeListVO> noticeList;
}
