package com.rennemex.dtbib.models.myaccount.network.respmodel;

/**
 * One account entry type from the ACCOUNT_HISTORY dictionary: its code and its name.
 */
public class RespMoneyTypeDataModel {

    private String dictId;
    private String dictName;

    public String getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }
}
