/*
 * A checked exception carrying only a message, with no code or cause.
 */
package com.rennemex.dtbib.exception;

/**
 * 网络异常
 */

public class NetworkException extends Exception {

    public NetworkException(String msg) {
        super(msg);
    }
}
