/*
 * Holds a merchant's limit values, all as strings, laid out as a grid: credit or debit card, by
 * the CT or IC group, by Day or Once, each with a base value plus SettleQ and SettleW variants,
 * then three Day totals under sum. Nothing is parsed or checked, so callers must convert the
 * strings themselves and handle null for any field that was never set. Every field has a plain
 * getter and setter that store and return the value unchanged.
 */
package com.rennemex.dtbib.model;

public class CustomerLimitMoudel {
    /**
     * Credit card, CT group. The Day and Once values each come with SettleQ and SettleW
     * counterparts, giving six fields in this block and the same six-field shape in the three
     * blocks that follow.
     */
    private String creditCardCTDay;
    private String creditCardCTDaySettleQ;
    private String creditCardCTDaySettleW;
    private String creditCardCTOnce;
    private String creditCardCTOnceSettleQ;
    private String creditCardCTOnceSettleW;

    /**
     * Credit card, IC group, mirroring the CT block above field for field; keep the blocks in step
     * when a new variant is added.
     */
    private String creditCardICDay;
    private String creditCardICDaySettleQ;
    private String creditCardICDaySettleW;
    private String creditCardICOnce;
    private String creditCardICOnceSettleQ;
    private String creditCardICOnceSettleW;

    /**
     * Debit card, CT group, with the same six-field shape as the credit blocks.
     */
    private String debitCardCTDay;
    private String debitCardCTDaySettleQ;
    private String debitCardCTDaySettleW;
    private String debitCardCTOnce;
    private String debitCardCTOnceSettleQ;
    private String debitCardCTOnceSettleW;

    /**
     * Debit card, IC group. The getter and setter for debitCardICOnceSettleQ sit at the end of the
     * class rather than beside the other accessors of this block.
     */
    private String debitCardICDay;
    private String debitCardICDaySettleQ;
    private String debitCardICDaySettleW;
    private String debitCardICOnce;
    private String debitCardICOnceSettleQ;
    private String debitCardICOnceSettleW;

    /**
     * Totals block with only Day and its SettleQ and SettleW variants. There is no Once total, so
     * code that walks every block must treat this one separately.
     */
    private String sumDay;
    private String sumDaySettleQ;
    private String sumDaySettleW;

    /**
     * Accessors follow the field order block by block. Each one stores or returns the string as
     * given, so an empty string and null stay distinct and no numeric formatting is applied.
     */
    public String getCreditCardCTDay() {
        return creditCardCTDay;
    }

    public void setCreditCardCTDay(String creditCardCTDay) {
        this.creditCardCTDay = creditCardCTDay;
    }

    public String getCreditCardCTDaySettleQ() {
        return creditCardCTDaySettleQ;
    }

    public void setCreditCardCTDaySettleQ(String creditCardCTDaySettleQ) {
        this.creditCardCTDaySettleQ = creditCardCTDaySettleQ;
    }

    public String getCreditCardCTDaySettleW() {
        return creditCardCTDaySettleW;
    }

    public void setCreditCardCTDaySettleW(String creditCardCTDaySettleW) {
        this.creditCardCTDaySettleW = creditCardCTDaySettleW;
    }

    public String getCreditCardCTOnce() {
        return creditCardCTOnce;
    }

    public void setCreditCardCTOnce(String creditCardCTOnce) {
        this.creditCardCTOnce = creditCardCTOnce;
    }

    public String getCreditCardCTOnceSettleQ() {
        return creditCardCTOnceSettleQ;
    }

    public void setCreditCardCTOnceSettleQ(String creditCardCTOnceSettleQ) {
        this.creditCardCTOnceSettleQ = creditCardCTOnceSettleQ;
    }

    public String getCreditCardCTOnceSettleW() {
        return creditCardCTOnceSettleW;
    }

    public void setCreditCardCTOnceSettleW(String creditCardCTOnceSettleW) {
        this.creditCardCTOnceSettleW = creditCardCTOnceSettleW;
    }

    public String getCreditCardICDay() {
        return creditCardICDay;
    }

    public void setCreditCardICDay(String creditCardICDay) {
        this.creditCardICDay = creditCardICDay;
    }

    public String getCreditCardICDaySettleQ() {
        return creditCardICDaySettleQ;
    }

    public void setCreditCardICDaySettleQ(String creditCardICDaySettleQ) {
        this.creditCardICDaySettleQ = creditCardICDaySettleQ;
    }

    public String getCreditCardICDaySettleW() {
        return creditCardICDaySettleW;
    }

    public void setCreditCardICDaySettleW(String creditCardICDaySettleW) {
        this.creditCardICDaySettleW = creditCardICDaySettleW;
    }

    public String getCreditCardICOnce() {
        return creditCardICOnce;
    }

    public void setCreditCardICOnce(String creditCardICOnce) {
        this.creditCardICOnce = creditCardICOnce;
    }

    public String getCreditCardICOnceSettleQ() {
        return creditCardICOnceSettleQ;
    }

    public void setCreditCardICOnceSettleQ(String creditCardICOnceSettleQ) {
        this.creditCardICOnceSettleQ = creditCardICOnceSettleQ;
    }

    public String getCreditCardICOnceSettleW() {
        return creditCardICOnceSettleW;
    }

    public void setCreditCardICOnceSettleW(String creditCardICOnceSettleW) {
        this.creditCardICOnceSettleW = creditCardICOnceSettleW;
    }

    /**
     * Debit card accessors start here. Their order matches the debit fields except for
     * debitCardICOnceSettleQ, whose pair follows the sum accessors.
     */
    public String getDebitCardCTDay() {
        return debitCardCTDay;
    }

    public void setDebitCardCTDay(String debitCardCTDay) {
        this.debitCardCTDay = debitCardCTDay;
    }

    public String getDebitCardCTDaySettleQ() {
        return debitCardCTDaySettleQ;
    }

    public void setDebitCardCTDaySettleQ(String debitCardCTDaySettleQ) {
        this.debitCardCTDaySettleQ = debitCardCTDaySettleQ;
    }

    public String getDebitCardCTDaySettleW() {
        return debitCardCTDaySettleW;
    }

    public void setDebitCardCTDaySettleW(String debitCardCTDaySettleW) {
        this.debitCardCTDaySettleW = debitCardCTDaySettleW;
    }

    public String getDebitCardCTOnce() {
        return debitCardCTOnce;
    }

    public void setDebitCardCTOnce(String debitCardCTOnce) {
        this.debitCardCTOnce = debitCardCTOnce;
    }

    public String getDebitCardCTOnceSettleQ() {
        return debitCardCTOnceSettleQ;
    }

    public void setDebitCardCTOnceSettleQ(String debitCardCTOnceSettleQ) {
        this.debitCardCTOnceSettleQ = debitCardCTOnceSettleQ;
    }

    public String getDebitCardCTOnceSettleW() {
        return debitCardCTOnceSettleW;
    }

    public void setDebitCardCTOnceSettleW(String debitCardCTOnceSettleW) {
        this.debitCardCTOnceSettleW = debitCardCTOnceSettleW;
    }

    public String getDebitCardICDay() {
        return debitCardICDay;
    }

    public void setDebitCardICDay(String debitCardICDay) {
        this.debitCardICDay = debitCardICDay;
    }

    public String getDebitCardICDaySettleQ() {
        return debitCardICDaySettleQ;
    }

    public void setDebitCardICDaySettleQ(String debitCardICDaySettleQ) {
        this.debitCardICDaySettleQ = debitCardICDaySettleQ;
    }

    public String getDebitCardICDaySettleW() {
        return debitCardICDaySettleW;
    }

    public void setDebitCardICDaySettleW(String debitCardICDaySettleW) {
        this.debitCardICDaySettleW = debitCardICDaySettleW;
    }

    public String getDebitCardICOnce() {
        return debitCardICOnce;
    }

    public void setDebitCardICOnce(String debitCardICOnce) {
        this.debitCardICOnce = debitCardICOnce;
    }

    public String getDebitCardICOnceSettleW() {
        return debitCardICOnceSettleW;
    }

    public void setDebitCardICOnceSettleW(String debitCardICOnceSettleW) {
        this.debitCardICOnceSettleW = debitCardICOnceSettleW;
    }

    /**
     * Totals accessors. Like the rest, they keep the raw string: a setter given "5000.00" makes
     * the getter return "5000.00", not a number.
     */
    public String getSumDay() {
        return sumDay;
    }

    public void setSumDay(String sumDay) {
        this.sumDay = sumDay;
    }

    public String getSumDaySettleQ() {
        return sumDaySettleQ;
    }

    public void setSumDaySettleQ(String sumDaySettleQ) {
        this.sumDaySettleQ = sumDaySettleQ;
    }

    public String getSumDaySettleW() {
        return sumDaySettleW;
    }

    public void setSumDaySettleW(String sumDaySettleW) {
        this.sumDaySettleW = sumDaySettleW;
    }

    /**
     * Accessor pair for the debit IC Once SettleQ field, placed after the totals; it behaves the
     * same as every other accessor here.
     */
    public String getDebitCardICOnceSettleQ() {
        return debitCardICOnceSettleQ;
    }

    public void setDebitCardICOnceSettleQ(String debitCardICOnceSettleQ) {
        this.debitCardICOnceSettleQ = debitCardICOnceSettleQ;
    }
}
