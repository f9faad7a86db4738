/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.rennemex.dtbib.model;

public class SystermMsgDetailMoudel {
}
