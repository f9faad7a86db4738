/*
 * Holds only a loginKey string with a plain accessor pair, and nothing validates it.
 */
package com.rennemex.dtbib.models.home.network.reqmodel;

public class ReqWaitTransactThingModel {
  private String loginKey;

  public String getLoginKey() {
    return loginKey;
  }

  public void setLoginKey(String loginKey) {
    this.loginKey = loginKey;
  }
}
