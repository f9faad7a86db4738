/*
 * Masks phone, ID and card numbers for display and builds a one-line device description from Build
 * fields. Each masking method returns its input unchanged when it is null or too short to mask.
 */
package com.rennemex.dtbib.utils;

import android.content.Context;
import android.os.Build;

/**
 * 手机号、证件号、卡号的掩码显示，以及设备信息。
 */
public class PhoneTools {

    /** 设备信息（厂商 型号 系统版本），取不到时为 "unknow" */
    public static String getPhoneInfo(Context context) {
        try {
            return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        } catch (Exception e) {
            // The fallback text is spelled "unknow" exactly; code that compares against it must
            // use the same spelling.
            return "unknow";
        }
    }

    /** 13800138000 → 138****8000 */
    public static String hiddenPhoneNo(String phone) {
        if (phone == null || phone.length() < 11) {
            // Inputs shorter than 11 characters are returned as they are, unmasked.
            return phone;
        }
        // Four stars always replace the middle, whatever its length, so a 12-character input also
        // comes out 11 characters long.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** 保留前 1 位和后 1 位 */
    public static String hiddenIDNo(String idNo) {
        if (idNo == null || idNo.length() < 2) {
            return idNo;
        }
        // One star per hidden character, so the output keeps the input's length: an 18-character
        // ID gives its first character, 16 stars and its last character.
        StringBuilder sb = new StringBuilder(idNo.substring(0, 1));
        for (int i = 1; i < idNo.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(idNo.substring(idNo.length() - 1)).toString();
    }

    /** 只显示卡号后 4 位 */
    public static String hiddenCard(String cardNo) {
        if (cardNo == null || cardNo.length() < 4) {
            return cardNo;
        }
        // The prefix is fixed, so "6222" and a 19-digit number both come out as "**** **** **** "
        // plus their last four characters.
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** 前 4 位与后 4 位 */
    public static String hiddenCard1(String cardNo) {
        if (cardNo == null || cardNo.length() < 8) {
            return cardNo;
        }
        // "12345678" gives "1234 **** **** 5678". Eight characters is the minimum, so the two
        // visible parts never overlap.
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
