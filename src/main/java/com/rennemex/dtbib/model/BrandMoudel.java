/*
 * Brand entry that can come from parsed data or be built in code. Equality and hashing depend on
 * brandCode alone, so the name, the status and the checked flag never affect set or list lookups.
 */
package com.rennemex.dtbib.model;

import java.io.Serializable;

/**
 * 品牌：编码、名称、显示状态（"00" 为已开通可选），以及是否选中。
 */
public class BrandMoudel implements Serializable {
    private String brandCode;
    private String brandName;
    private String showStatus;
    /**
     * Selection state; Gson leaves it false unless the JSON carries ischecked.
     */
    private boolean ischecked;

    public BrandMoudel() {
    }

    public BrandMoudel(String brandCode, String brandName, String showStatus) {
        this.brandCode = brandCode;
        this.brandName = brandName;
        this.showStatus = showStatus;
    }

    public String getBrandCode() { return brandCode; }
    /**
     * The setters return this so several fields can be set in one chain.
     */
    public BrandMoudel setBrandCode(String brandCode) { this.brandCode = brandCode; return this; }
    public String getBrandName() { return brandName; }
    public BrandMoudel setBrandName(String brandName) { this.brandName = brandName; return this; }
    public String getShowStatus() { return showStatus; }
    public BrandMoudel setShowStatus(String showStatus) { this.showStatus = showStatus; return this; }
    public boolean isIschecked() { return ischecked; }
    public BrandMoudel setIschecked(boolean ischecked) { this.ischecked = ischecked; return this; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BrandMoudel)) return false;
        String other = ((BrandMoudel) o).brandCode;
        return brandCode == null ? other == null : brandCode.equals(other);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same code gives the same hash, and a null code hashes to 0.
        return brandCode == null ? 0 : brandCode.hashCode();
    }
}
