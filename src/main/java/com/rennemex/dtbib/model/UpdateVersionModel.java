/*
 * Holds the fields that describe an available update in two groups, one for the app and one for a
 * page, each with a version, an address and an MD5 string. All values are strings with plain
 * accessors, and nothing here compares versions or checks a digest.
 */
package com.rennemex.dtbib.model;

/**
 * app版本更新
 */
public class UpdateVersionModel {
    /**
     * App group. appUpdateType and success are strings, so any flag meaning they carry is left to
     * callers.
     */
    private String appUpdateType;
    private String appMD5;
    private String appNewVer;
    private String appUpdateContent;
    private String appUpdateURL;
    private String success;

    /**
     * Page group, parallel to the app group but without an update type or content text.
     */
    private String pageMD5;
    private String pageVer;
    private String pageURL;

    public String getAppUpdateType() {
        return appUpdateType;
    }

    public void setAppUpdateType(String appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public String getAppMD5() {
        return appMD5;
    }

    public void setAppMD5(String appMD5) {
        this.appMD5 = appMD5;
    }

    public String getAppNewVer() {
        return appNewVer;
    }

    public void setAppNewVer(String appNewVer) {
        this.appNewVer = appNewVer;
    }

    public String getAppUpdateContent() {
        return appUpdateContent;
    }

    public void setAppUpdateContent(String appUpdateContent) {
        this.appUpdateContent = appUpdateContent;
    }

    public String getAppUpdateURL() {
        return appUpdateURL;
    }

    public void setAppUpdateURL(String appUpdateURL) {
        this.appUpdateURL = appUpdateURL;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getPageMD5() {
        return pageMD5;
    }

    public void setPageMD5(String pageMD5) {
        this.pageMD5 = pageMD5;
    }

    public String getPageVer() {
        return pageVer;
    }

    public void setPageVer(String pageVer) {
        this.pageVer = pageVer;
    }

    public String getPageURL() {
        return pageURL;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }


    /**
     * Lists all nine fields in declaration order, each in quotes, and prints a null field as the
     * text null, for example appNewVer='null' when no version was set.
     */
    @Override
    public String toString() {
        return "UpdateVersionModel{" +
                "appUpdateType='" + appUpdateType + '\'' +
                ", appMD5='" + appMD5 + '\'' +
                ", appNewVer='" + appNewVer + '\'' +
                ", appUpdateContent='" + appUpdateContent + '\'' +
                ", appUpdateURL='" + appUpdateURL + '\'' +
                ", success='" + success + '\'' +
                ", pageMD5='" + pageMD5 + '\'' +
                ", pageVer='" + pageVer + '\'' +
                ", pageURL='" + pageURL + '\'' +
                '}';
    }
}
