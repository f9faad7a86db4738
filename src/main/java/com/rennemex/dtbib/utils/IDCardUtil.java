/*
 * Checks an 18-character ID number's format and check digit through VerifyIdCard. The
 * three-argument form also requires the age derived from the number to fall within an inclusive
 * range.
 */
package com.rennemex.dtbib.utils;

import java.util.Calendar;

/**
 * 18 位身份证号校验（格式与校验位交给 VerifyIdCard），可加年龄范围。
 */
public class IDCardUtil {

    public static boolean isIDCard(String idCard) {
        // The length is checked before VerifyIdCard is called, so null and any length other than
        // 18 fail without reaching it.
        return idCard != null && idCard.length() == 18 && VerifyIdCard.verify(idCard);
    }

    /** 另要求周岁在 [minAge, maxAge] 内 */
    public static boolean isIDCard(String idCard, int minAge, int maxAge) {
        if (!isIDCard(idCard)) {
            return false;
        }
        // substring(6, 14) takes the eight characters at positions 6 to 13, for example "19900307"
        // from "110101199003071234"; AppUtils turns them into a date and then an age.
        int age = AppUtils.getMaxAges(AppUtils.StrToDate(idCard.substring(6, 14)));
        return age >= minAge && age <= maxAge;
    }
}
