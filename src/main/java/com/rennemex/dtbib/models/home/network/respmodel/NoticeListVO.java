/*
 * One notice row held in public fields. _id is a primitive int that defaults to 0, while orderid
 * is a boxed Integer that may be null. toString prints every field in order.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

public class NoticeListVO
{

    public int _id;
    public Integer orderid;
    public String titile;
    public String time;
    public String isread;
    public String type;
    public String level;
    public boolean boxType;
    @Override
    public String toString() {
        return "NoticeListVO [_id=" + _id + ", orderid=" + orderid + ", titile=" + titile + ", time=" + time
                + ", isread=" + isread + ", type=" + type + ", level=" + level + ", boxType=" + boxType
                + "]";
    }
}
