/*
 * Holds the fields of an update-check result as public strings, with no behaviour.
 */
package com.rennemex.dtbib.bases.upgrade.network.respmodel;

public class AppUpdateResult {
    public String checkStatus;
    public String responseCode;
    public String showMsg;
    public String updatePath;

    public String description;
}
