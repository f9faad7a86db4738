/*
 * Checks an 18-character ID number against its check character, using a weighted sum modulo 11. A
 * 15-digit number is first widened with "19" and given a computed check character. getVerify does
 * the weighting, and verify compares its result with the last character.
 */
package com.rennemex.dtbib.bases.utils;

public class VerifyIdCard {

    /**
     * Only the first 17 weights are used, one for each of the 17 leading digits.
     */
    private static final int wi[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1};// 加权因子

    private static final int vi[] = {1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};// 身份证验证位值，下标2对应X

    public static boolean verify(String ididcard) {
        // A 15-digit input gets a check character computed from its own digits, so once widened it
        // always passes.
        if (ididcard.length() == 15 && ididcard.matches("\\d+")) {
            ididcard = uptoeighteen(ididcard);
            ididcard = ididcard + getVerify(ididcard);
        }
        if (ididcard.length() != 18) {
            return false;
        }
        String verify = ididcard.substring(17, 18);
        // The comparison is case-sensitive: getVerify returns uppercase "X", so a lowercase x
        // fails.
        if (verify.equals(getVerify(ididcard))) {
            return true;
        }
        return false;
    }

    public static String uptoeighteen(String fifteenid) {
        StringBuffer eightideen = new StringBuffer(fifteenid);
        eightideen.insert(6, "19");
        return eightideen.toString();
    }

    /**
     * Uses the first 17 characters of an 18-character input. For example, a weighted sum of 124
     * gives 124 % 11 = 3 and vi[3] = 9, so it returns "9". Any other length leaves remaining at 0
     * and returns "1", and a non-digit throws NumberFormatException.
     */
    public static String getVerify(String eightcardid) {
        int remaining = 0;
        if (eightcardid.length() == 18) {
            eightcardid = eightcardid.substring(0, 17);
        }
        if (eightcardid.length() == 17) {
            int sum = 0;
            int[] a = new int[18];
            for (int i = 0; i < 17; i++) {
                String k = eightcardid.substring(i, i + 1);
                a[i] = Integer.valueOf(k);
            }
            for (int i = 0; i < 17; i++) {
                sum = sum + wi[i] * a[i];
            }
            remaining = sum % 11;
        }
        return remaining == 2 ? "X" : String.valueOf(vi[remaining]);
    }

}
