/*
 * Function entry filled from JSON, whose itemID, name, drawableId and visible fields can also be
 * set in code after parsing. Fields missing from the JSON stay null, 0 or false.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class Function {
    private String itemID;
    private String name;
    private String url;
    private String iconUrl;
    /**
     * A value of 0 means no drawable was set, either by the JSON or by setDrawableId.
     */
    private int drawableId;
    private boolean visible;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
