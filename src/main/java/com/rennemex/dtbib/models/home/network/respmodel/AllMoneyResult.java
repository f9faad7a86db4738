/*
 * Pairs a responseCode and showMsg string with an AllMoneyDataResult held in content. Each value
 * is read and written through plain accessors on top of BaseResponseModel.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class AllMoneyResult extends BaseResponseModel {
  private String responseCode;
  private String showMsg;
  /**
   * Stays null until setContent is called, so getContent can return null and callers must check it
   * before reading commission figures.
   */
  private AllMoneyDataResult content;

  public String getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public String getShowMsg() {
    return showMsg;
  }

  public void setShowMsg(String showMsg) {
    this.showMsg = showMsg;
  }

  public AllMoneyDataResult getContent() {
    return content;
  }

  public void setContent(AllMoneyDataResult content) {
    this.content = content;
  }
}
