/*
 * Picks, loads and downloads the home grid page shown in a WebView, and opens follow-up pages from
 * menu strings. setCacheSudokuPath stores one of two local file paths in APLike, chosen by user
 * type. loadSudokuHtml, isExistsSudokuFile and downSudokuHtml all read that stored path, so it
 * must be set before they run. The loaders fall back to the AppConfig.t URL when no local file can
 * be shown. The startPage variants open their screens from MainAty.instance, so that instance must
 * exist when they are called.
 */
package com.rennemex.dtbib.models.home.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.bases.utils.network.NetworkUtil;
import com.rennemex.dtbib.models.WVA;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.rennemex.dtbib.models.home.main.MainAty;
import com.rennemex.dtbib.models.home.network.respmodel.RespMenuFlagModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;

public class HomeSudokuUtil {

    private static HomeSudokuUtil homeSudokuUtil;
    /**
     * Both paths are built from MainAty.instance's files directory when the singleton is first
     * created, so getInstance needs MainAty.instance to be set already.
     */
    public String userType_One = MainAty.instance.getFilesDir() + "/download/page1.html";
    public String userType_Two = MainAty.instance.getFilesDir() + "/download/page2.html";

    private HomeSudokuUtil(){

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call;
     * the null check is not synchronized.
     */
    public static HomeSudokuUtil getInstance(){
        if(homeSudokuUtil == null){
            homeSudokuUtil = new HomeSudokuUtil();
        }
        return homeSudokuUtil;
    }

    public void setCacheSudokuPath(){
        // User type "1" gets page1.html; any other value, including null, gets page2.html.
        if("1".equals(APLike.getUserType())) {
            APLike.setPageIndex(userType_One);
        }else{
            APLike.setPageIndex(userType_Two);
        }
    }

    /**
     * 判断有网、无网怎么显示
     */
    public static void loadSudokuHtml(WebView webView, Context context){
        // An "unknown" network type counts as offline: a cached page is loaded if one exists,
        // otherwise the AppConfig.t URL is loaded. When online, only a cached page is loaded, and
        // without one the WebView is left unchanged.
        if("unknown".equals(NetworkUtil.getNetWorkType(context))) {
            if(isExistsSudokuFile()) {
                // Each load is reported to RequestHooker with the same URL before the WebView
                // loads it.
                RequestHooker.requestHook(RequestHooker.RequestType.HTML, "file://" + APLike.getPageIndex());
                webView.loadUrl("file://" + APLike.getPageIndex());
            }else{
                RequestHooker.requestHook(RequestHooker.RequestType.HTML, AppConfig.t);
                webView.loadUrl(AppConfig.t);
            }
        }else{
            if(isExistsSudokuFile()) {
                RequestHooker.requestHook(RequestHooker.RequestType.HTML, "file://" + APLike.getPageIndex());
                webView.loadUrl("file://" + APLike.getPageIndex());
            }
        }
    }

    public static boolean isExistsSudokuFile(){
        // Checks the path last stored by setCacheSudokuPath; before that call, the result depends
        // on whatever APLike already holds.
        File file = new File(APLike.getPageIndex());
        if(file.exists()){
            return true;
        }
        return false;
    }

    /**
     * 获取特色数独入口文件
     * @param url
     * @param webView
     */
    public static void downSudokuHtml(String url, final WebView webView){
        OkHttpUtil.getInstance().downloadFile(url, new RequestCallback<InputStream>() {
            @Override
            public void success(Request request, InputStream response) {
                try {
                    // The downloaded stream is written to the cached page path, then the WebView
                    // shows that local copy.
                    OkHttpUtil.getInstance().generateFile(new File(APLike.getPageIndex()),response);
                    RequestHooker.requestHook(RequestHooker.RequestType.HTML, "file://" + APLike.getPageIndex());
                    LogUtil.i("downSudokuHtml","file://" + APLike.getPageIndex());
                    webView.loadUrl("file://" + APLike.getPageIndex());
                } catch (IOException e) {
                    // A failed write clears the home update time to an empty string and shows the
                    // AppConfig.t URL instead; fail below does the same.
                    APLike.setHomeUpdateTime("");
                    webView.loadUrl(AppConfig.t);
                }
            }

            @Override
            public void fail(Request request, String error) {
                APLike.setHomeUpdateTime("");
                RequestHooker.requestHook(RequestHooker.RequestType.HTML, AppConfig.t);
                webView.loadUrl(AppConfig.t);
            }
        });
    }

    /**
     * 二次跳转
     * @param value
     */
    public static void dynamicMemu(String value) {
        RespMenuFlagModel accessModel;
        // Only values containing "@#" are handled. The part after the first separator, up to any
        // second one, is parsed into RespMenuFlagModel; e.g. "menu@#{...}" splits into "menu" and
        // "{...}".
        if(!TextUtils.isEmpty(value) && value.contains("@#")){
            accessModel = ModelParser.toModel(value.split("@#")[1], RespMenuFlagModel.class);
            // Entries flagged as needing real-name status open only for real-name users, and
            // nothing is opened here for other users. Unflagged entries always open, with an empty
            // title.
            if(accessModel.isIsRealName()){
                if(U.isRealName(MainAty.instance)) {//是否实名
                    startPage("", accessModel.getUrl());
                }
            }else{
                startPage("", accessModel.getUrl());
            }
        }
    }

    public static void startPage(String text,String Url){
        Intent intent = new Intent(MainAty.instance, AddCommercialAty.class);
        intent.putExtra("title",text);
        intent.putExtra("url", Url);
        MainAty.instance.startActivity(intent);
    }

    /**
     * Takes the same title and url extras as startPage(String, String), but opens WVA instead of
     * AddCommercialAty.
     */
    public static void startPageByWVA(String text,String Url){
        Intent intent = new Intent(MainAty.instance, WVA.class);
        intent.putExtra("title",text);
        intent.putExtra("url", Url);
        MainAty.instance.startActivity(intent);
    }


    public static void startPage(String text){
        // Splits on a literal "|" (escaped for the regex): segment 2 is the title and segment 3
        // the url. E.g. "a|b|Cards|card.html" gives title "Cards" and url "card.html". Text with
        // fewer segments than these throws ArrayIndexOutOfBoundsException.
        String[] split = text.split("\\|");
        // Any text containing the merchant-query label opens AddCommercialAty on
        // merchantQuery.html and needs only three segments.
        if (text.contains("商户查询")) {
            startPage(split[2], "merchantQuery.html");
        } else {
            // This WVA intent is started only on the else branch below.
            Intent intent = new Intent(MainAty.instance, WVA.class);
            intent.putExtra("title",split[2]);
            intent.putExtra("url", split[3]);
            // The purchase entry matches by title or by url. It opens AddCommercialAty with
            // AppConfig.d prefixed to the url, and only for real-name users.
            if(TextUtils.equals("机具采购",split[2]) || TextUtils.equals("pos/buyPos",split[3])){
                if(U.isRealName(MainAty.instance)) {
                    Intent nativeIntent = new Intent(MainAty.instance, AddCommercialAty.class);
                    nativeIntent.putExtra("title", split[2]);
                    nativeIntent.putExtra("url", AppConfig.d + split[3]);
                    nativeIntent.putExtra("canFinish", true);
                    MainAty.instance.startActivity(nativeIntent);
                }
            }else{
                MainAty.instance.startActivity(intent);
            }
        }
    }

}
