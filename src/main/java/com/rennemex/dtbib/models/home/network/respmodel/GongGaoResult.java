/*
 * Holds a status code, a message and a list of NoticeVO entries as public fields.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.util.List;

public class GongGaoResult
{

    public GongGaoResult()
    {
    }

    public String responseCode;
    public String showMsg;
    public List<NoticeVO> noticeList;
}
