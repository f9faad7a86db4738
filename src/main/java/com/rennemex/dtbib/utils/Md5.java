/*
 * MD5 digests of strings, rendered as hex, plus two ways to build a request signature from a
 * parameter map. getMd5Bytes computes the raw 16-byte digest and getMd5Str turns it into lowercase
 * hex. calculateSign sorts the map, joins the non-empty entries as key=value pairs, appends appId
 * and returns the uppercase hex digest. toHmac sorts the keys case-insensitively, concatenates the
 * pairs with no separator, appends psk and hashes through MD5. getTimeKey is a separate substring
 * helper that uses none of the others.
 */
package com.rennemex.dtbib.utils;

import com.rennemex.dtbib.A;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class Md5 {
    /**
     * 加密工具
     */
    public static String getMd5Str(String sourceStr) {
        // Each byte becomes two hex digits, so the result is 32 characters long for a 16-byte
        // digest.
        String resultString;
        byte[] md5Bytes = getMd5Bytes(sourceStr);
        StringBuffer buf = new StringBuffer("");
        for (int i = 0; i < md5Bytes.length; i++) {
            // A Java byte is signed, so -1 is read as 255 ("ff"), and values below 16 get a
            // leading zero, so 10 becomes "0a".
            int value = md5Bytes[i];
            if (value < 0)
                value += 256;
            if (value < 16)
                buf.append("0");
            buf.append(Integer.toHexString(value));
        }
        resultString = buf.toString();
        return resultString;
    }

    /**
     * 加密工具
     */
    public static byte[] getMd5Bytes(String sourceStr) {
        // Stays null if the MD5 algorithm is unavailable.
        byte[] b = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            md.update(sourceStr.getBytes());
            b = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 对时间下标的处理
     */
    public static String getTimeKey(String time) {
        // Joins characters 6–8 with characters 10–12, skipping index 9; for "abcdefghijklm" it
        // returns "ghiklm". Input shorter than 13 characters throws
        // StringIndexOutOfBoundsException.
        return time.substring(6, 9) + time.substring(10, 13);
    }

    /**
     * 计算出签名字符串，Md5加密
     *
     * @param map   封装的参数集合
     */
    public static String calculateSign(Map<String, String> map, String appId) {
        StringBuilder stringBuilder = new StringBuilder();
        // The TreeMap orders keys by natural String order, which fixes the order in which the
        // pairs are joined.
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.putAll(map);
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Empty values are left out, so {a=1, b=2, c=""} yields "a=1&b=2".
            if (key == null || key.equals("") || value == null || value.equals("")) {
                continue;
            }
            // Backslashes are removed from each value before it is signed.
            if (value.contains("\\")) {
                value = value.replace("\\", "");
            }
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(value);
            stringBuilder.append("&");
        }
        String tempStr = stringBuilder.toString();
        // Drops the trailing "&" left by the loop, so appId is appended directly after the last
        // value.
        if (tempStr.endsWith("&")) {
            tempStr = tempStr.substring(0, tempStr.length() - 1);
        }
        String str = tempStr + appId;
        A.d("source :" + str);
        String result = getMd5Str(str).toUpperCase();
        A.d("md5 result: " + result);
        return result;
    }

    /**
     * The pairs have no "&" between them: {B=2, a=1} becomes "a=1B=2" + psk before hashing. The
     * result is lowercase hex.
     */
    public static String toHmac(Map<String, String> data, String psk) {
        String rawStr = "";
        Object tempobj[] = data.keySet().toArray(); // 将map中的key存到数组
        String keys[] = new String[tempobj.length];
        for (int i = 0; i < tempobj.length; i++) {
            if (tempobj[i] instanceof String) {
                String temp = (String) tempobj[i];
                keys[i] = temp;
            }
        }
        Arrays.sort(keys, String.CASE_INSENSITIVE_ORDER); // 对key进行排序
        for (String key : keys) {
            rawStr += key + "=" + data.get(key);
        }
        A.d("datasource = " + rawStr);
        String md = MD5(rawStr + psk);
        System.out.println("****************" + md);
        return md;
    }

    /**
     * Returns lowercase hex, or null if anything throws, such as a null s.
     */
    public static final String MD5(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, and the mask keeps only the high nibble; byte
                // -1 (0xff) gives 15 for both digits, "ff".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
