/*
 * Read-only view over AppUpdateResult's fields, with three getters and a toString that prints each
 * value quoted, so a null field appears as 'null'.
 */
package com.rennemex.dtbib.bases.upgrade.network.respmodel;

/**
 * 版本检查结果的 content 部分：checkStatus（"1" 可选升级，"2" 强制升级）、updatePath、description。
 * 字段沿用 AppUpdateResult。
 */
public class RespAppUpdateContentModel extends AppUpdateResult {

    /**
     * The status is a String, so compare it with equals, as in "2".equals(getCheckStatus()).
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public String getUpdatePath() {
        return updatePath;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "RespAppUpdateContentModel{" +
                "checkStatus='" + checkStatus + '\'' +
                ", updatePath='" + updatePath + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
