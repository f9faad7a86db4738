package com.rennemex.dtbib.models.agreement.network.reqmodel;

/**
 * 获取协议图片：url 为协议图片在服务器上的路径
 */
public class ReqAgreementPicModel {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
