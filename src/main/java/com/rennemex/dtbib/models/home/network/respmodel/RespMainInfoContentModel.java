/*
 * Holds the home content payload: a list of RespMainInfoBacklogModel items plus status, switch,
 * timestamp and link strings. Each of the ten fields has a getter and setter that store and return
 * values unchanged. RespMainInfoModel carries this object as its content.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.util.List;

public class RespMainInfoContentModel {

    /**
     * Null until set. The setter keeps the caller's list reference, so later changes to that list
     * show up here.
     */
    private List<RespMainInfoBacklogModel> backlog;
    /**
     * homeUpdateTime and the other scalar fields are strings, so no date or number parsing happens
     * in this class.
     */
    private String homeUpdateTime;
    private String menuAddress;
    private String subCount;
    /*实名认证状态1：已实名2：未实名*/
    private String realNamestatus;
    /*推荐返现账户开关 0-关 1-开*/
    private String recommenderSwitch;
    /*总部审核不通过原因*/
    private String audiRejectReason;
    /**
     * These switches hold "0" or "1" as text. Comparing them needs String equality rather than ==,
     * since == checks identity.
     */
    private String riskSwitch;/*风险提示开关 0-关 1-开*/
    private String guideSwitch;/*操作指引开关 0-关 1-开*/
    private String guideUrl;/*操作指引url*/

    public String getMenuAddress() {
        return menuAddress;
    }

    public void setMenuAddress(String menuAddress)
    {this.menuAddress = menuAddress;}

    public String getGuideSwitch() {
        return guideSwitch;
    }

    public void setGuideSwitch(String guideSwitch) {
        this.guideSwitch = guideSwitch;
    }

    public String getRecommenderSwitch() {
        return recommenderSwitch;
    }

    public void setRecommenderSwitch(String recommenderSwitch) {
        this.recommenderSwitch = recommenderSwitch;
    }

    public String getRealNamestatus() {
        return realNamestatus;
    }

    public void setRealNamestatus(String realNamestatus) {
        this.realNamestatus = realNamestatus;
    }

    public String getAudiRejectReason() {
        return audiRejectReason;
    }

    public void setAudiRejectReason(String audiRejectReason) {
        this.audiRejectReason = audiRejectReason;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    public String getHomeUpdateTime() {
        return homeUpdateTime;
    }

    public void setHomeUpdateTime(String homeUpdateTime) {
        this.homeUpdateTime = homeUpdateTime;
    }

    public String getRiskSwitch() {
        return riskSwitch;
    }

    public void setRiskSwitch(String riskSwitch) {
        this.riskSwitch = riskSwitch;
    }

    public String getSubCount() {
        return subCount;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }

    public List<RespMainInfoBacklogModel> getBacklog() {
        return backlog;
    }

    public void setBacklog(List<RespMainInfoBacklogModel> backlog) {
        this.backlog = backlog;
    }


}
