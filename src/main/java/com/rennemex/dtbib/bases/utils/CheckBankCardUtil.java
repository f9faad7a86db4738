/*
 * Validates bank card numbers with the Luhn check: the check digit is computed from every digit
 * but the last, then compared with the last one.
 */
package com.rennemex.dtbib.bases.utils;

/**
 * 描    述: 银行卡校验
 */

public class CheckBankCardUtil {

    /**
     * bankCard must not be null. A single character leaves an empty prefix, which yields 'N' and
     * so false.
     */
    public static boolean checkBankCard(String bankCard) {
        if (bankCard.length() == 0) {
            return false;
        }
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        if (null == nonCheckCodeBankCard || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // Walking right to left, digits at even j are doubled and the digits of the product
        // summed, so 8 gives 16 and then 7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // For "7992739871" the sum is 67, so the check digit is 10 - 7 = 3.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
}
