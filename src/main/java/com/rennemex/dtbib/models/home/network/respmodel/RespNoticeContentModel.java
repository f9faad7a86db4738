/*
 * Serializable, with getters only for the server fields. boxType alone has a setter.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.io.Serializable;

/**
 * 一条公告。boxType 只在本地列表里记录勾选状态。
 */
public class RespNoticeContentModel implements Serializable {

    private int id;
    private String title;
    private String level;
    private String type;
    private String createTime;
    /**
     * Primitive boolean, so every notice starts unchecked (false) until setBoxType is called.
     */
    private boolean boxType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean getBoxType() {
        return boxType;
    }

    public void setBoxType(boolean boxType) {
        this.boxType = boxType;
    }
}
