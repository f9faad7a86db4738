/*
 * General helpers: toasts with a fallback context, mobile number checks, network state, date
 * strings offset from today, a lenient int parser and a Chinese-only input filter. The two image
 * methods pass straight to PicTools.
 */
package com.rennemex.dtbib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.widget.Toast;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.utils.PicTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 另一版本的常用工具：提示、手机号校验、网络状态、日期串、输入过滤；图片压缩交给 PicTools。
 */
public class Tools {

    public static void showToast(Context context, String msg) {
        // Without a context, the application's context is used. Nothing is shown if both are null
        // or the message is null.
        Context c = context != null ? context : APLike.application;
        if (c != null && msg != null) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(String msg) {
        showToast(NavigationController.getInstance().getCurrentActivity(), msg);
    }

    /** 11 位、1 开头的手机号 */
    public static boolean isMobileNo(String mobile) {
        // "13800138000" matches, but "12800138000" does not, because the second digit must be 3 to
        // 9 and exactly nine more digits must follow.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isNetAvail(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only an active network that reports itself as connected counts as available.
        return info != null && info.isConnected();
    }

    /**
     * 今天加 offset 天的日期；type 1 为显示用的 yyyy-MM-dd，2 为请求用的 yyyyMMdd。
     */
    public static String getOneDayTime(int offset, int type) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year boundaries, and negative offsets go back in
        // time.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // Any type other than 1, not only 2, gives the compact yyyyMMdd form.
        String pattern = type == 1 ? "yyyy-MM-dd" : "yyyyMMdd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /** 起止日期拼成一段显示文字 */
    public static String appendTime(String start, String end) {
        // Null parts are not checked and appear as the text "null".
        return start + " 至 " + end;
    }

    public static int stringToInt(String s) {
        try {
            // Surrounding spaces are trimmed. A null string, non-digit text such as "12a", or a
            // value outside the int range all give 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 只允许输入汉字 */
    public static InputFilter getChineseInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Keeps characters from U+4E00 to U+9FA5, the main CJK ideograph block, plus the
                // middle dot '·' used between parts of transliterated names.
                if (c >= '\u4E00' && c <= '\u9FA5' || c == '·') {
                    sb.append(c);
                }
            }
            // As with the letter-and-digit filter, null keeps the input unchanged; otherwise only
            // the kept characters are inserted.
            return sb.length() == end - start ? null : sb.toString();
        };
    }

    public static Bitmap compressImgResize(String imgPath, int imgwidth, int imgheight) {
        return PicTools.compressImgResize(imgPath, imgwidth, imgheight);
    }

    public static void compressBmpToFile(Bitmap bitmap, int smallThumbWidth, int bigThumbWidth, String savePath) {
        PicTools.compressBmpToFile(bitmap, smallThumbWidth, bigThumbWidth, savePath);
    }
}
