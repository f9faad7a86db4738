/*
 * Checks an ID number by passing it to the bases VerifyIdCard.
 */
package com.rennemex.dtbib.utils;

/**
 * 身份证号校验，交给程序的 bases.utils.VerifyIdCard。
 */
public class VerifyIdCard {
    public static boolean verify(String idCard) {
        return com.rennemex.dtbib.bases.utils.VerifyIdCard.verify(idCard);
    }
}
