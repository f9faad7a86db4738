/*
 * Marks response models: a body is parsed into a model only when the callback's type extends this
 * class. The accessors here return null and keep nothing.
 */
package com.rennemex.dtbib.bases.network.respmodel;

import java.io.Serializable;

/**
 * 响应model基类
 */
public class BaseResponseModel implements Serializable {

    /** 响应码与提示，由各子类按自己的字段实现 */
    public String getResponseCode() {
        return null;
    }

    public void setResponseCode(String responseCode) {
    }

    public String getShowMsg() {
        return null;
    }

    public void setShowMsg(String showMsg) {
    }
}
