/*
 * Wraps a single loginKey string, which the setter stores unchanged and which is null until then.
 */
package com.rennemex.dtbib.models.home.network.reqmodel;

public class ReqProfitQueryModel {
  private String loginKey;

  public String getLoginKey() {
    return loginKey;
  }

  public void setLoginKey(String loginKey) {
    this.loginKey = loginKey;
  }
}
