/*
 * Quota details inside a member quota response. The account amount is kept as a string and the
 * count as an int, which reads 0 when never set.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

public class RespRemainAccountInfoContentModel {

    private String accountAmount;
    private int SubCount;

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public int getSubCount() {
        return SubCount;
    }

    public void setSubCount(int subCount) {
        SubCount = subCount;
    }
}
