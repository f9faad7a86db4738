/*
 * Holds the conditions of a paged request: level, customer number or name, page and brand code.
 * Every field starts as "" and clear() returns all of them to "", so one bean can be reused
 * between searches. The setters do not reject null, so callers must pass "" rather than null to
 * leave a condition off.
 */
package com.rennemex.dtbib.request;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class ImproveAmountRequestBean {
    /** "" is no condition: the repo sends every field, and Retrofit refuses a null in a field map. */
    private String level = "";
    private String customerNoOrName = "";
    private String page = "";
    private String brandCode = "";

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCustomerNoOrName() {
        return customerNoOrName;
    }

    public void setCustomerNoOrName(String customerNoOrName) {
        this.customerNoOrName = customerNoOrName;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /** 清空全部条件 */
    public void clear() {
        level = "";
        customerNoOrName = "";
        page = "";
        brandCode = "";
    }
}
