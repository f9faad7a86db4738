/*
 * Static session accessors over two stores. APLike-backed getters turn null into "", and values in
 * the private "app-args" preferences read as "" or 0 when absent. Lists and page-status objects
 * are stored as Gson JSON strings, and those getters return null when nothing is stored. Every
 * write goes through commit().
 */
package com.rennemex.dtbib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.DataModel;

import java.util.List;

/**
 * 另一版本的会话数据。登录 key、用户类型、登录状态、设备号、定位串与程序共用（交给 APLike），
 * 其余存在自己的 SharedPreferences 里。
 */
public class AppArgs {
    /**
     * One Gson instance is shared by all JSON reads and writes here; it keeps no per-call state.
     */
    private static final Gson GSON = new Gson();
    private static final String FILE = "app-args";

    /**
     * Looked up on every call from APLike.application, so that field must be set before any
     * preference accessor runs, or the call throws a NullPointerException.
     */
    private static SharedPreferences sp() {
        return APLike.application.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // A missing key reads as "", so an unset value and an empty one look the same.
        return sp().getString(key, "");
    }

    private static void put(String key, String value) {
        // commit() writes synchronously on the calling thread, so a setter called on the UI thread
        // waits for the disk write.
        sp().edit().putString(key, value).commit();
    }

    public static String getLoginKey() {
        String key = APLike.getLoginKey();
        return key == null ? "" : key;
    }

    public static void setLoginKey(String loginKey) {
        APLike.setLoginKey(loginKey);
    }

    public static String getUserType() {
        String type = APLike.getUserType();
        return type == null ? "" : type;
    }

    public static void setUserType(String userType) {
        APLike.setUserType(userType);
    }

    public static void setLoginState(boolean loginState) {
        APLike.setLoginStatus(loginState);
    }

    public static String getDevUniqueID() {
        String id = APLike.getDevUniqueID();
        return id == null ? "" : id;
    }

    public static String getLocationData() {
        String data = APLike.getLocateData();
        return data == null ? "" : data;
    }

    public static void setLocationData(String locationData) {
        APLike.setLocateData(locationData);
    }

    public static String getPhoneNo() { return get("phoneNo"); }
    public static void setPhoneNo(String v) { put("phoneNo", v); }
    public static String getBrandCode() { return get("brandCode"); }
    public static void setBrandCode(String v) { put("brandCode", v); }
    public static String getBaseInfo() { return get("baseInfo"); }
    public static void setBaseInfo(String v) { put("baseInfo", v); }
    public static String getMerchantQuery() { return get("merchantQuery"); }
    public static void setMerchantQuery(String v) { put("merchantQuery", v); }
    /**
     * posQuery, wealthIndex, msgId, latitude and longitude have setters only in this class.
     */
    public static void setPosQuery(String v) { put("posQuery", v); }
    public static void setWealthIndex(String v) { put("wealthIndex", v); }
    public static void setMsgId(String v) { put("msgId", v); }
    public static String getAddress() { return get("address"); }
    public static void setAddress(String v) { put("address", v); }
    public static String getCityCode() { return get("cityCode"); }
    public static void setCityCode(String v) { put("cityCode", v); }
    public static void setLatitude(String v) { put("latitude", v); }
    public static void setLongitude(String v) { put("longitude", v); }
    public static String getPhoneInfo() { return get("phoneInfo"); }
    public static void setPhoneInfo(String v) { put("phoneInfo", v); }

    /**
     * Boolean flags are stored with putBoolean and committed synchronously; nothing in this class
     * reads them back.
     */
    public static void setDeviceIsBind(boolean bind) {
        sp().edit().putBoolean("deviceIsBind", bind).commit();
    }

    public static void setIsHiddenBalance(boolean hidden) {
        sp().edit().putBoolean("isHiddenBalance", hidden).commit();
    }

    public static long getServerTime() {
        return sp().getLong("serverTime", 0);
    }

    public static void setServerTime(long serverTime) {
        sp().edit().putLong("serverTime", serverTime).commit();
    }

    /** 每个手机号各自的品牌列表，未存过时为 null */
    public static List<BrandMoudel> getBrandList(String phoneNo) {
        // Each phone number has its own key: phone "A" uses "brandList_A", and a null phone number
        // gives "brandList_null".
        String json = get("brandList_" + phoneNo);
        // A list that was never saved and one saved as null both read back as null; an empty list
        // is saved as "[]" and reads back as an empty list.
        if (json.isEmpty()) {
            return null;
        }
        // The anonymous TypeToken keeps the element type at run time, so Gson builds BrandMoudel
        // objects; malformed JSON makes Gson throw.
        return GSON.fromJson(json, new TypeToken<List<BrandMoudel>>() {
        }.getType());
    }

    public static void setBrandList(String phoneNo, List<BrandMoudel> brands) {
        put("brandList_" + phoneNo, brands == null ? "" : GSON.toJson(brands));
    }

    public static DataModel.MinePageShowStatus getIsShow() {
        String json = get("isShow");
        return json.isEmpty() ? null : GSON.fromJson(json, DataModel.MinePageShowStatus.class);
    }

    public static void setIsShow(DataModel.MinePageShowStatus status) {
        put("isShow", status == null ? "" : GSON.toJson(status));
    }

    /** 图片等文件的本地目录 */
    public static String getBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtbib/";
    }
}
