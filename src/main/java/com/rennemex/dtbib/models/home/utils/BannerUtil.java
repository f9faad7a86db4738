/*
 * Caches banner JSON in SharedPreferences under three keys: pay, YouMi (home page) and letou. It
 * parses each cache back into ADInfo lists and turns an ad's link string into an activity start.
 * The pay and YouMi caches share a format of an object whose result.list holds image and url
 * fields. The letou cache is a top-level array with token, url and cm fields. Parse failures are
 * swallowed, so a list read from cache holds whatever items parsed before the error. The single
 * instance is created lazily and needs init before use, and the static start methods launch
 * through MainAty.instance.
 */
package com.rennemex.dtbib.models.home.utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.rennemex.dtbib.models.home.main.MainAty;
import com.rennemex.dtbib.models.home.network.respmodel.ADInfo;
import com.rennemex.dtbib.models.home.ui.activity.UIAdService;
import com.rennemex.dtbib.models.home.ui.view.ImageCycleView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerUtil {
    private static BannerUtil bannerutil;
    private SharedPreferences bannerCacheSp;


    public static BannerUtil getInstance() {
        if (bannerutil == null) {
            bannerutil = new BannerUtil();
        }
        return bannerutil;
    }

    private BannerUtil() {
    }

    /**
     * Precondition for every non-static method, all of which read or write these preferences.
     */
    public void init(SharedPreferences preferences) {
        this.bannerCacheSp = preferences;
    }

    /**
     * 设置首页banner展示
     */
    public void setCacheBannerView(final ImageCycleView cycleView, final ImageCycleView.ImageCycleListener mAdCycleViewListener) {
        ArrayList<ADInfo> cacheData = loadBannerCacheData();
        // With no cached home banners the view is left as it was.
        if (!cacheData.isEmpty()) {
            cycleView.loadBanners(cacheData, mAdCycleViewListener);
        }
    }

    /**
     * 获取支付结果页面广告信息缓存数据
     */
    private ArrayList<ADInfo> loadPayCacheData() {
        ArrayList<ADInfo> tempList = new ArrayList<>();
        try {
            String tempJson = bannerCacheSp.getString("pay_bannerJson", "");
            if (!TextUtils.isEmpty(tempJson)) {
                // An empty string is treated as no cache and returns an empty list without
                // parsing.
                JSONObject object = new JSONObject(tempJson);
                JSONObject result;
                result = object.getJSONObject("result");
                JSONArray jsonArr = result.getJSONArray("list");

                for (int i = 0; i < jsonArr.length(); i++) {
                    ADInfo model = new ADInfo();
                    JSONObject temp;
                    temp = (JSONObject) jsonArr.get(i);
                    model.setUrl(temp.getString("image"));
                    model.setGgURL(temp.getString("url"));
                    // Ids are list positions as strings, so the same position in two payloads gets
                    // the same id.
                    model.setId("" + i);
                    tempList.add(model);
                }
            }
        } catch (Exception e) {
            // Items added before the failing one stay in the returned list. If item 2 lacks an
            // image field, items 0 and 1 are returned.
            e.printStackTrace();
        }
        return tempList;
    }

    private ArrayList<ADInfo> loadLeTouCacheData() {

        ArrayList<ADInfo> tempList = new ArrayList<>();
        try {
            String tempJson = bannerCacheSp.getString("letou_bannerJson", "");
            if (!TextUtils.isEmpty(tempJson)) {
                // The letou cache is a bare array, unlike the object wrapper used by the pay and
                // YouMi caches.
                JSONArray arr = new JSONArray(tempJson);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject temp = (JSONObject) arr.get(i);
                    ADInfo info = new ADInfo();
                    info.setId(temp.getString("token"));
                    info.setUrl(temp.getString("url"));
                    info.setGgURL(temp.getString("cm"));
                    tempList.add(info);
                }
            }
        } catch (Exception e) {
        }
        return tempList;
    }

    /**
     * 获取首页广告信息缓存数据
     */
    public ArrayList<ADInfo> loadBannerCacheData() {
        ArrayList<ADInfo> tempList = new ArrayList<>();
        try {
            String tempJson = bannerCacheSp.getString("YouMi_bannerJson", "");
            if (!TextUtils.isEmpty(tempJson)) {
                JSONObject object = new JSONObject(tempJson);
                JSONObject result;
                result = object.getJSONObject("result");
                JSONArray jsonArr = result.getJSONArray("list");

                for (int i = 0; i < jsonArr.length(); i++) {
                    ADInfo model = new ADInfo();
                    JSONObject temp;
                    temp = (JSONObject) jsonArr.get(i);
                    model.setUrl(temp.getString("image"));
                    model.setGgURL(temp.getString("url"));
                    model.setId("" + i);
                    tempList.add(model);
                }
            }
        } catch (Exception localJSONException) {
        }
        return tempList;
    }

    /**
     * 是否需要更新广告
     */
    public boolean isPayUpdateBanner(ArrayList<ADInfo> baseList) {
        ArrayList<ADInfo> tempList = loadPayCacheData();
        // An empty cache or a size mismatch means an update is needed, whatever the items are.
        if (tempList.size() == 0 || baseList.size() != tempList.size())
            return true;
        for (int i = 0; i < baseList.size(); i++) {
            // Membership uses ArrayList.contains, so it follows ADInfo.equals. Duplicates can hide
            // a change: received [A, A] against cached [A, B] returns false.
            if (!tempList.contains(baseList.get(i)))
                return true;

        }
        return false;
    }

    /**
     * 是否需要更新广告
     */
    public boolean isLeTouUpdateBanner(ArrayList<ADInfo> baseList) {
        // Reads the YouMi home cache through loadBannerCacheData, not the letou key.
        ArrayList<ADInfo> tempList = loadBannerCacheData();
        if (tempList.size() == 0 || baseList.size() != tempList.size())
            return true;
        for (int i = 0; i < baseList.size(); i++) {
            if (!tempList.contains(baseList.get(i)))
                return true;

        }
        return false;
    }

    /**
     * 保存支付结果页面广告信息缓存数据
     */
    public void savePayBannerCacheData(String content) {
        // Removing first means null or empty content leaves the key cleared rather than keeping
        // the old value.
        bannerCacheSp.edit().remove("pay_bannerJson").apply();
        if (!TextUtils.isEmpty(content)) {
            bannerCacheSp.edit().putString("pay_bannerJson", content).apply();
        }
    }

    /**
     * 保存首页广告信息缓存数据
     */
    public void saveYouMiBannerCacheData(String content) {
        bannerCacheSp.edit().remove("YouMi_bannerJson").apply();
        if (!TextUtils.isEmpty(content)) {
            bannerCacheSp.edit().putString("YouMi_bannerJson", content).apply();
        }
    }

    /**
     * 保存首页广告信息缓存数据
     */
    public void saveLeTouBannerCacheData(String content) {
        bannerCacheSp.edit().remove("letou_bannerJson").apply();
        if (!TextUtils.isEmpty(content)) {
            bannerCacheSp.edit().putString("letou_bannerJson", content).apply();
        }
    }

    /**
     * 根据保存到的广告链接规则来处理广告
     *
     */
    public static void startPayBannerPage(ADInfo info) {
        // "mobile|web|title|url" opens the URL in AddCommercialAty, and "mobile|browser|url"
        // opens it in an external viewer. Any other value is parsed whole as a URI. After
        // "mobile", missing fields throw, and a second field other than web or browser opens
        // nothing.
        String cm = info.getGgURL();
        String[] gg = cm.split("\\|");
        if (TextUtils.equals(gg[0], "mobile")) {
            if (TextUtils.equals(gg[1], "web")) {
                // Every launch here uses MainAty.instance as its context, so that field must be
                // set when a banner is tapped.
                Intent intent = new Intent(MainAty.instance, AddCommercialAty.class);
                intent.putExtra("title", gg[2]);
                intent.putExtra("url", gg[3]);
                MainAty.instance.startActivity(intent);
            } else if (TextUtils.equals(gg[1], "browser")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(gg[2]);
                intent.setData(content_url);
                MainAty.instance.startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(cm);
            intent.setData(content_url);
            MainAty.instance.startActivity(intent);
        }
    }

    /**
     * 根据保存到的广告链接规则来处理广告
     */
    public static void startYouMiBannerPage(ADInfo info) {
        String cm = info.getGgURL();
        // The link string is passed unparsed, whatever its format.
        Intent intent = new Intent(MainAty.instance, UIAdService.class);
        intent.putExtra("webcm", cm);
        MainAty.instance.startActivity(intent);
    }

    public static void startLeTouBannerPage(ADInfo info) {
        String cm = info.getGgURL();
        // Any occurrence of the substring "targets" selects the in-app screen. Anything else is
        // parsed as a URI and opened with a view intent.
        if (cm.contains("targets")) {
            Intent intent = new Intent(MainAty.instance, UIAdService.class);
            intent.putExtra("webcm", cm);
            MainAty.instance.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(cm);
            intent.setData(content_url);
            MainAty.instance.startActivity(intent);
        }
    }
}
