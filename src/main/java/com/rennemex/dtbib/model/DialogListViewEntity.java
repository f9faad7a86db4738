package com.rennemex.dtbib.model;

import java.io.Serializable;

/**
 * Serializable, so every field a subclass adds must also be serializable or serializing it fails.
 */
public abstract class DialogListViewEntity implements Serializable {
    /**
     * The ID of this {@code DialogListViewEntity}.
     */
    public abstract String getId();


    /**
     * The ID of this {@code DialogListViewEntity}.
     */
    public abstract void setId(String id);

    /**
     * The text of this {@code DialogListViewEntity}.
     */
    public abstract String getText();

    /**
     * The text of this {@code DialogListViewEntity}.
     */
    public abstract void setText(String text);

}
