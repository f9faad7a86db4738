/*
 * Payload of two strings, remainAccount and cutAccount, kept exactly as set; any arithmetic on
 * them needs parsing first, and either may be null if it was never set.
 */
package com.rennemex.dtbib.models.myaccount.network.respmodel;

public class RespCashCostDataModel {
    private String remainAccount;
    private String cutAccount;

    public String getRemainAccount() {
        return remainAccount;
    }

    public void setRemainAccount(String remainAccount) {
        this.remainAccount = remainAccount;
    }

    public String getCutAccount() {
        return cutAccount;
    }

    public void setCutAccount(String cutAccount) {
        this.cutAccount = cutAccount;
    }
}
