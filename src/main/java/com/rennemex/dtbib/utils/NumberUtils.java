/*
 * Formats money amounts for display in 万 (10⁴) or 亿 (10⁸) units with two decimals, keeping the
 * sign. amountConversion picks the unit, formatNumber rounds through BigDecimal, and zeroFill pads
 * the decimal part.
 */
package com.rennemex.dtbib.utils;

import com.rennemex.dtbib.A;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 数额格式化
 */
public class NumberUtils {
    /**
     * The constant named MILLION is actually 10 000 (万), and BILLION is 10⁸ (亿).
     */
    private final static double MILLIONS = 1000000; // 百万
    private final static double BILLION = 100000000; // 亿
    private final static double MILLION = 10000; // 万
    private final static String BILLION_UNIT = "亿"; // 亿单位
    private final static String MILLION_UNIT = "万"; // 万单位

    /**
     * 金额转换，以万、亿为单位
     */
    public static String amountConversion(double money) {

        String strResult = "0.00";
        boolean isNeg = false;
        if (money < 0) {
            isNeg = true;
            money = Math.abs(money);
        }
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false); // 去掉","
        nf.format(money);
        if (money >= MILLION && money < BILLION) {
            double tempValue = money / MILLION;
            double cents;
            // If the part below 10 000 is under 5000 the value is truncated, otherwise rounded
            // half up. So 12345 gives "1.23万" and 15678 gives "1.57万".
            if (money % MILLION < 5000) {
                cents = formatNumber(tempValue, 2, false).doubleValue();
            } else {
                cents = formatNumber(tempValue, 2, true).doubleValue();
            }
            // Rounding can reach 10000万. For example, 99 999 999 rounds to 10000.0, which is shown
            // as "1.00亿".
            if (cents == 10000) {
                strResult = zeroFill(cents / MILLION) + BILLION_UNIT;
            } else {
                strResult = zeroFill(cents) + MILLION_UNIT;
            }
        } else if (money >= BILLION) {
            double tempValue;
            // 123 456 789 gives 1.23456789, which is shown as "1.23亿".
            tempValue = money / BILLION;
            double remainder = money % BILLION;
            double cents;
            A.i("xxxxtempValue=" + tempValue + ", remainder="
                    + remainder);
            if (remainder < 50000000) {
                cents = formatNumber(tempValue, 2, true).doubleValue();

            } else {
                cents = formatNumber(tempValue, 2, true).doubleValue();
            }
            strResult = zeroFill(cents) + BILLION_UNIT;
        } else {
            // Amounts under 10 000 are not rounded: 12.5 becomes "12.50".
            strResult = zeroFill(money);

        }
        A.i("xxxresult=" + strResult);
        if (isNeg) {
            strResult = "-" + strResult;
        }
        return strResult;
    }

    /**
     * 格式化数字类型 value 数字 scale 精度 round 是否四舍五入
     */
    public static Double formatNumber(double value, int scale, boolean isRound) {
        Double newValue;
        BigDecimal bgNum;
        // The BigDecimal holds the exact binary value of the double, and rounding to scale is
        // applied to that value.
        bgNum = new BigDecimal(value);
        if (isRound) {
            newValue = bgNum.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } else {
            newValue = bgNum.setScale(scale, RoundingMode.DOWN).doubleValue();
        }
        return newValue;
    }

    /**
     * Pads the decimal part to two digits ("3.0" becomes "3.00") but never trims a longer one
     * ("1234.567" stays as is).
     */
    public static String zeroFill(double amount) {
        String tempStr = String.valueOf(amount);
        if (tempStr.indexOf(".") < 0) {
            tempStr += ".00";
        } else {
            String intPart = tempStr.substring(tempStr.indexOf(".") + 1);
            if (intPart.length() < 2) {
                tempStr = tempStr + "0";
            }
        }
        return tempStr;
    }

}
