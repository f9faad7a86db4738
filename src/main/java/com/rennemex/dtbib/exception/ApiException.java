/*
 * An IOException that also keeps a return code and message as public strings, so code that catches
 * I/O failures also receives these API errors.
 */
package com.rennemex.dtbib.exception;

import java.io.IOException;

public class ApiException extends IOException {
    public String retCode = "";
    public String retMessage = "";

    public ApiException(String retCode, String retMessage) {
        super(retMessage);
        this.retCode = retCode;
        this.retMessage = retMessage;
    }

    @Override
    public String toString() {

        // Puts the message first and then the code, for example message "busy" and code "500" give
        // busy:500.
        return String.format("%s:%s", retMessage, retCode);
    }
}
