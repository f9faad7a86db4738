/*
 * Account summary payload with six string fields, including balance and two profit values, plus a
 * list of RespAccountModel entries. All amounts, statuses and flags are plain strings, so any
 * numeric or boolean use requires parsing by the caller.
 */
package com.rennemex.dtbib.models.myaccount.network.respmodel;

import java.util.List;

public class RespMyAccountModelData {


    private String accountStatus;
    private String balance;
    private String customerProfit;
    private String depositStatus;
    private String promotionProfit;
    private String recommenderFlag;

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCustomerProfit() {
        return customerProfit;
    }

    public void setCustomerProfit(String customerProfit) {
        this.customerProfit = customerProfit;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getPromotionProfit() {
        return promotionProfit;
    }

    public void setPromotionProfit(String promotionProfit) {
        this.promotionProfit = promotionProfit;
    }

    public String getRecommenderFlag() {
        return recommenderFlag;
    }

    public void setRecommenderFlag(String recommenderFlag) {
        this.recommenderFlag = recommenderFlag;
    }

    /**
     * Declared after the accessors of the other fields but behaves the same way: the setter stores
     * the list reference itself with no copy, so later changes to the passed list show through
     * getAccountLists, and the getter returns null if the list was never set.
     */
    private List<RespAccountModel> accountLists;

    public List<RespAccountModel> getAccountLists() {
        return accountLists;
    }

    public void setAccountLists(List<RespAccountModel> accountLists) {
        this.accountLists = accountLists;
    }
}
