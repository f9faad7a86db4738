/*
 * Collects home-screen status strings and a list of MainGNInfo items as public fields. Only the
 * three guide fields also have accessors, and these read and write the same public fields. The
 * switch fields hold "0" or "1" as text, so compare them as strings, not numbers.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.util.ArrayList;

public class MainInfoResult {

	public MainInfoResult() {

	}

	public String responseCode;
	public String showMsg;
	public String subCount;
	public String realNameStatus;
	public String recommenderSwitch;
	public String audiRejectReason;
	public String menuAddress;
	public String homeUpdateTime;
	public String riskSwitch; // 风险提示开关 0-关 1-开
	public String guideSwitch; // 操作指引开关 0-关 1-开
	public String guideUpdateTime; // 操作指引更新时间
	public String guideUrl; // 操作指引URL
	/**
	 * Declared as ArrayList rather than List, so whatever assigns it must supply an ArrayList. It
	 * is null until assigned.
	 */
	public ArrayList<MainGNInfo> list;

	public String getGuideSwitch() {
		return guideSwitch;
	}

	public void setGuideSwitch(String guideSwitch) {
		this.guideSwitch = guideSwitch;
	}

	public String getGuideUpdateTime() {
		return guideUpdateTime;
	}

	public void setGuideUpdateTime(String guideUpdateTime) {
		this.guideUpdateTime = guideUpdateTime;
	}

	public String getGuideUrl() {
		return guideUrl;
	}

	/**
	 * Builds one line with every field in declaration order. The list part is printed through
	 * ArrayList's toString, which shows each MainGNInfo in its bracketed form.
	 */
	@Override
	public String toString() {
		return "MainInfoResult [responseCode=" + responseCode + ", showMsg=" + showMsg + ", subCount=" + subCount
				+ ", realNameStatus=" + realNameStatus + ", recommenderSwitch=" + recommenderSwitch
				+ ", audiRejectReason=" + audiRejectReason + ", menuAddress=" + menuAddress + ", homeUpdateTime="
				+ homeUpdateTime + ", riskSwitch=" + riskSwitch + ", guideSwitch=" + guideSwitch + ", guideUpdateTime="
				+ guideUpdateTime + ", guideUrl=" + guideUrl + ", list=" + list + "]";
	}

	public void setGuideUrl(String guideUrl) {
		this.guideUrl = guideUrl;
	}
}
