/*
 * Generic envelope whose data Gson fills as T. isSuccess() calls equals on the constant, so a null
 * code gives false instead of throwing.
 */
package com.rennemex.dtbib.response;

/**
 * 另一版本接口的统一应答：code（"0000" 为成功）、msg、data。
 */
public class ResponseDataWrapper<T> {
    public static final String SUCCESS = "0000";

    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
