/*
 * Static format checks: phone numbers are handed to U.isMobileNo, and login passwords are matched
 * against one regular expression.
 */
package com.rennemex.dtbib.models.personalcenter.ui.validation;

import android.text.TextUtils;

import com.rennemex.dtbib.bases.utils.U;

/**
 * 手机号与登录密码格式校验
 */
public class MobileValidator {

    /**
     * 密码：6-16位，数字和字母组合（不能全是数字或全是字母）
     */
    private static final String PASSWORD_RULE = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";

    public static boolean isValidMobile(String mobile) {
        return U.isMobileNo(mobile);
    }

    public static boolean isValid(String password) {
        // Null or empty fails before the regex. The lookaheads reject all-digit and all-letter
        // strings, so "abc123" passes, "123456" fails, and only ASCII letters and digits, 6 to 16
        // long, are accepted.
        return !TextUtils.isEmpty(password) && password.matches(PASSWORD_RULE);
    }

    public static boolean isValidPassword(String password) {
        return isValid(password);
    }
}
