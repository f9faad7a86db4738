/*
 * Carries one loginKey string through a getter and setter, and it stays null until set.
 */
package com.rennemex.dtbib.models.home.network.reqmodel;

public class ReqNoticeNumModel {
  private String loginKey;

  public String getLoginKey() {
    return loginKey;
  }

  public void setLoginKey(String loginKey) {
    this.loginKey = loginKey;
  }
}
