/*
 * Static helpers that share no state: app version, timestamp formatting, the debug check, logout,
 * keyboard hiding, density override, date parsing, age and a Chinese-character test. Only exit
 * changes stored login data.
 */
package com.rennemex.dtbib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.bases.APLike;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 另一版本的应用工具：版本号、日期、年龄、调试标志、退出登录、收起键盘。
 */
public class AppUtils {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 毫秒时间戳转 yyyy-MM-dd HH:mm:ss */
    public static String timestampDate(String timestamp) {
        // Formats in the device's default time zone; the locale affects only the text. Input that
        // is not a number, including null, makes parseLong throw and is returned unchanged.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(timestamp)));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }

    public static boolean isDebug() {
        // Reads the debuggable flag of the installed build. Before APLike.application is set, it
        // reports false.
        return APLike.application != null
                && (APLike.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 退出登录：清掉登录 key 与登录状态，以及按登录缓存的实名/密码状态 */
    public static void exit(Context context) {
        AppArgs.setLoginKey("");
        AppArgs.setLoginState(false);
        PrepareUtils.getInstance().clearPrepareDatas();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 按设计稿宽度（360dp）统一密度：屏幕宽度总是 360dp，字体保留系统的缩放比例 */
    public static void setCustomDensity(Activity activity, Application application) {
        // For example, a width of 1080 pixels gives density 3.0 and densityDpi 480. With a system
        // density of 2.75 and scaledDensity of 3.025, the font ratio of 1.1 is kept and
        // scaledDensity becomes 3.3. Both the application and the activity metrics change. Views
        // inflated before the call keep sizes computed with the old density.
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        float density = appMetrics.widthPixels / 360f;
        float scaledDensity = density * appMetrics.scaledDensity / appMetrics.density;
        for (DisplayMetrics metrics : new DisplayMetrics[]{appMetrics, activity.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = (int) (160 * density);
        }
    }

    /** yyyyMMdd 转日期，格式不对时为 null */
    public static Date StrToDate(String str) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 到今天的周岁 */
    public static int getMinAges(Date birthday, Context context) {
        return getMaxAges(birthday);
    }

    public static int getMaxAges(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // month*100+day orders month-day pairs, since a day never reaches 100. For example, a
        // birthday key of 520 against today's 430 means the birthday has not come yet this year,
        // so one year is taken off.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    public static boolean isChinese(String str) {
        for (char c : str.toCharArray()) {
            // Returns true as soon as any character falls in the U+4E00 to U+9FA5 ideograph range,
            // so mixed text like "ab中" counts. An empty string gives false.
            if (c >= '\u4E00' && c <= '\u9FA5') {
                return true;
            }
        }
        return false;
    }
}
