/*
 * Model for the extras JSON of a JPush notification, filled by ModelParser in MyJPushReceiver.
 * There, only redirectParams is read. It holds a second JSON document with type, redirect and
 * title, which is parsed separately into RespMessageJsonDataModel. msgGroup, sound, userNo and
 * contentTxt are plain string fields with getters and setters.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

public class RespMessageJsonModel {

    private String msgGroup;
    private String sound;
    private String redirectParams;
    private String userNo;
    private String contentTxt;

    public String getMsgGroup() {
        return msgGroup;
    }

    public void setMsgGroup(String msgGroup) {
        this.msgGroup = msgGroup;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getRedirectParams() {
        return redirectParams;
    }

    public void setRedirectParams(String redirectParams) {
        this.redirectParams = redirectParams;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }
}
