/*
 * Holds one banner entry. equals and hashCode both cover id, url and ggURL. Null fields equal each
 * other through TextUtils.equals and hash to 0. Lists of these entries can therefore be compared
 * element by element, even when some fields are missing.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import android.text.TextUtils;

/**
 * 轮播广告：url 为图片地址，ggURL 为点击后的目标。
 */
public class ADInfo {

    private String id;
    private String url;
    private String ggURL;

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGgURL() {
        return ggURL;
    }

    public void setGgURL(String ggURL) {
        this.ggURL = ggURL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ADInfo)) return false;
        ADInfo other = (ADInfo) o;
        return TextUtils.equals(id, other.id) && TextUtils.equals(url, other.url) && TextUtils.equals(ggURL, other.ggURL);
    }

    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (url == null ? 0 : url.hashCode());
        return 31 * result + (ggURL == null ? 0 : ggURL.hashCode());
    }
}
