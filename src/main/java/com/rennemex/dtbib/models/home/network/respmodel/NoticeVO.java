/*
 * Five public string fields for one notice, all null when the object is created.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

public class NoticeVO
{

    public String bulletinId;
    public String title;
    public String effTime;
    public String extTime;
    public String showSeq;
}
