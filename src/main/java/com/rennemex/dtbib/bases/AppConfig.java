/*
 * Central address and path constants, all computed once when the class initializes: SERVER and
 * AD_SERVER come from system properties with defaults, the other addresses are copies or suffixes
 * of SERVER, and the paths are built on the external storage root.
 */
package com.rennemex.dtbib.bases;

import android.os.Environment;

/**
 * 服务器地址与本地目录。
 * 服务器根地址来自系统属性 "dtbib.server"（以 "/" 结尾），其余地址都由它派生，
 * 因此不同名字下相同的路径后缀指向同一个接口。
 */
public class AppConfig {

    /** 服务器根地址 */
    public static final String SERVER = System.getProperty("dtbib.server", "http://127.0.0.1:18080/agentmobile/");

    /** 广告服务器根地址：系统属性 "dtbib.adserver"（以 "/" 结尾） */
    public static final String AD_SERVER = System.getProperty("dtbib.adserver", "https://adserver.example/be/api/adv/");

    /** 接口根地址（各业务模块共用） */
    public static final String BASE_URL = SERVER;
    /**
     * Each alias equals SERVER exactly, trailing "/" included, so callers append paths without a
     * leading slash.
     */
    public static final String baseUrl = SERVER;
    public static final String recommenderUrl = SERVER;
    public static final String serviceUrl = SERVER;
    public static final String customerUrl = SERVER;
    public static final String d = SERVER;
    public static final String API_BASE_URL = SERVER;
    public static final String apiBaseUrl = SERVER;

    /** H5 页面根地址 */
    public static final String H5_BASE_URL = SERVER;
    public static final String WEB_BASE_URL = SERVER;
    /** WebView 写 LOGINKEY cookie 的地址 */
    public static final String COOKIE_URL = SERVER;

    /** 首页 H5 */
    public static final String MAIN_URL = SERVER + "h5/home.html";
    /** 首页入口页（本地缓存不存在时加载） */
    public static final String t = MAIN_URL;

    /** 未按手机号分配域名时的默认域名 */
    public static final String DEFAULT_AGENTMOBILE_DOMAIN = SERVER;
    public static final String DEFAULT_ALLIANCE_DOMAIN = SERVER;
    public static final String DEFAULT_H5_DOMAIN = SERVER;

    /** 应用在外部存储上的目录 */
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtbib/";
    /** 安装包下载目录与文件 */
    public static final String downloadDir = APP_DIR + "download/";
    /**
     * Resolves to the app directory plus "download/dtbib.apk".
     */
    public static final String apkPath = downloadDir + "dtbib.apk";
    /** 图片保存目录 */
    public static final String IMAGE_DIR = APP_DIR + "images/";
    /**
     * IMAGE_DIR and IMAGE_SAVE_DIR hold the same path.
     */
    public static final String IMAGE_SAVE_DIR = APP_DIR + "images/";
}
