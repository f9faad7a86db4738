package com.rennemex.dtbib.models.myaccount.network.respmodel;

/**
 * Withdrawal page data: the minimum amount, the amount available, the settlement card and the
 * account status. Amounts are strings; resultAccount may carry thousands separators.
 */
public class RespCashDataModel {

    private String limitWithdrawAccount;
    private String resultAccount;
    private String bankName;
    private String bankAccountNo;
    private String status;

    public String getLimitWithdrawAccount() {
        return limitWithdrawAccount;
    }

    public String getResultAccount() {
        return resultAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getStatus() {
        return status;
    }
}
