/*
 * Distinct integer codes, 1 to 5, that identify each kind of request.
 */
package com.rennemex.dtbib.utils;

public class ParameterType {
    public final static int REQUEST_PHOTO = 1;
    public final static int REQUEST_LOGYINKEY = 2;
    public final static int REQUEST_LOCATION = 3;
    public final static int REQUEST_PHONENUM = 4;
    public final static int REQUEST_ONBARCODE = 5;
}
