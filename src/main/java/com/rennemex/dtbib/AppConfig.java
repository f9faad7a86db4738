/*
 * All four endpoint constants copy bases.AppConfig.SERVER when this class initializes, so they are
 * equal. Setting "dtbib.server" after that point changes none of them. getFrontEndpoint returns
 * the first.
 */
package com.rennemex.dtbib;

/**
 * 另一版本的服务器地址。都取自程序的服务器设置（bases.AppConfig.SERVER，系统属性 "dtbib.server"），
 * 以 "/" 结尾；接口路径自带 agentmobile/、alliance-front/、mes/ 等前缀。
 */
public class AppConfig {
    /** 前置接口根地址 */
    public static final String FRONT_ENDPOINT = com.rennemex.dtbib.bases.AppConfig.SERVER;
    /** 联盟前置根地址 */
    public static final String ALLIANCE_FRONT = com.rennemex.dtbib.bases.AppConfig.SERVER;
    /** H5 页面与图片根地址 */
    public static final String ALLIANCE_SOURCE = com.rennemex.dtbib.bases.AppConfig.SERVER;
    /** 版本更新根地址 */
    public static final String FRONT_UPDATE = com.rennemex.dtbib.bases.AppConfig.SERVER;
    /** 推送注册用的应用名 */
    public static final String PUSH_APP_NAME = "DTB";

    public static String getFrontEndpoint() {
        return FRONT_ENDPOINT;
    }
}
