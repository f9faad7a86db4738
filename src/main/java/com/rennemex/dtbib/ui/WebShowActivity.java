/*
 * Hosts a web page in a WebView whose address and query values come from the launching Intent.
 * Before loading, it sets login, location, user-type and brand cookies for the base site and
 * exposes a JavaScript bridge to the page. Page titles reported through onReceivedTitle set the
 * header and decide whether the brand picker entry is visible. Picking a brand in the popup
 * updates the saved brand code and the brand icon, and calls the page's nativeChangeBrand
 * function. The brand list comes from a per-phone-number cache in AppArgs or, when that is empty,
 * from a network request that fills the cache.
 */
package com.rennemex.dtbib.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.core.JavaFuckJSInterface;
import com.rennemex.dtbib.core.X5WebJSInterface;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.HomeInfoRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.MainBrandPop;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.TakePictureManager;
import com.rennemex.dtbib.utils.WebViewLifecycleUtils;

import java.util.ArrayList;
import java.util.List;

public class WebShowActivity extends BaseThemeActivity implements X5WebJSInterface.OnReceivedTitle, JavaFuckJSInterface.UiJs, MainBrandPop.PopItemOnClickListener {
    @BindView(R.id.tencent_webview)
    WebView webView;
    @BindView(R.id.pb_web_progress)
    ProgressBar pbWebProgress;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.brand_ima)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.brand_choice)
    ImageView brandChoiceIv;
    @BindView(R.id.main_search_lin1)
    View searchLl;

    private TakePictureManager takePictureManager;
    private JavaFuckJSInterface javaFuckJSInterface;
    /**
     * The value "1001" makes the close button ask for confirmation before finishing.
     */
    private String functionID;
    /**
     * "Y" makes both the left arrow and the back key close the activity instead of stepping back
     * in the page.
     */
    private String crossStaus;
    private String merchantQueryName;
    /**
     * queryParaters, reload and customerNo are reset to empty in onCreate when their extras are
     * absent, so the built URL never contains the text null.
     */
    private String queryParaters = "";
    private String reload = "";
    private String customerNo = "";

    private HomeInfoRepo homeInfoRepo;

    /**
     * Created on first use in getBrandSuccess and reused afterwards, so only one popup instance
     * exists per activity.
     */
    private MainBrandPop mainBrandPop;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser1);
        ButterKnife.bind(this);
        // The left arrow either closes a cross-page screen or asks the bridge to step back in the
        // web page.
        ivLeft.setOnClickListener(view -> {
            //隐藏软键盘
            AppUtils.hideSoftKeyboard(WebShowActivity.this);
            //跨页面打开时直接关闭，否则网页后退
            if (!TextUtils.isEmpty(crossStaus) && crossStaus.equals("Y")) {
                finish();
            } else {
                javaFuckJSInterface.browserGoBack();
            }
            //隐藏软键盘
            AppUtils.hideSoftKeyboard(WebShowActivity.this);
        });
        // The close button always finishes, but with functionID 1001 only after the user confirms
        // in a dialog that cannot be dismissed by tapping outside.
        ivClose.setOnClickListener(view -> {
            //隐藏软键盘
            AppUtils.hideSoftKeyboard(WebShowActivity.this);
            //functionID 为 1001 时二次确认弹框
            if ("1001".equals(functionID)) {
                new MessageDialog.Builder(WebShowActivity.this).setTitle(null).setMessage("您确定要关闭页面吗").setConfirm("确定").setCancel("取消").setCancelable(false).setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
            } else {
                finish();
            }
        });
        // Remote inspection of page content is enabled only in debug builds. This call and
        // evaluateJavascript need API 19, hence the RequiresApi mark on onCreate.
        if (AppUtils.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The legacy sync manager is created before CookieManager is used, as older platform
        // versions require.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        customerNo = getIntent().getStringExtra("customerNo");
        String url = getIntent().getStringExtra("url");
        functionID = getIntent().getStringExtra("functionID");
        crossStaus = getIntent().getStringExtra("crossStaus");
        merchantQueryName = getIntent().getStringExtra("merchantQueryName");
        queryParaters = getIntent().getStringExtra("queryParaters");
        reload = getIntent().getStringExtra("reload");
        String param = getIntent().getStringExtra("param");
        if (customerNo == null) customerNo = "";
        if (queryParaters == null) queryParaters = "";
        if (reload == null) reload = "";

        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            // Cookies are written before loadUrl below so the very first request to the base site
            // already carries them.
            cookieManager.setCookie(AppArgs.getBaseInfo(), "LOGINKEY=" + AppArgs.getLoginKey());
            cookieManager.setCookie(AppArgs.getBaseInfo(), "LOCATION=" + AppArgs.getLocationData());
            cookieManager.setCookie(AppArgs.getBaseInfo(), "loginUserType" + "=" + AppArgs.getUserType());
            //独立化处理
            if (isIndependenceBrand()) {
                // Independent-brand pages get an empty brandCode cookie and the all-brands icon
                // instead of the stored brand.
                cookieManager.setCookie(AppArgs.getBaseInfo(), "brandCode=");
                simpleDraweeView.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.icon_all_brand2x)).build());
            } else {
                cookieManager.setCookie(AppArgs.getBaseInfo(), "brandCode=" + AppArgs.getBrandCode());
                // With brand code XY the icon address is ALLIANCE_SOURCE followed by
                // image/dtb/icon_home_XY_002.png.
                simpleDraweeView.setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png");
            }
        }

        if (!TextUtils.isEmpty(url)) {
            // Without a param extra, three query values are appended; with all three empty the
            // page address becomes url + "?queryParaters=&reload=&customerNo=". With a param
            // extra, only that single value is sent.
            if (TextUtils.isEmpty(param)) {
                A.d("loadUrl = " + url + "?queryParaters=" + queryParaters + "&reload=" + reload + "&customerNo=" + customerNo);
                webView.loadUrl(url + "?queryParaters=" + queryParaters + "&reload=" + reload + "&customerNo=" + customerNo);
            } else {
                A.d(url + "?param=" + param);
                webView.loadUrl(url + "?param=" + param);
            }
        } else {
            finish();
        }
        // The same TakePictureManager is shared by both interface objects and receives every
        // activity result in onActivityResult.
        takePictureManager = new TakePictureManager(this);
        //初始化WebView函数
        new X5WebJSInterface(this, this, takePictureManager, pbWebProgress).initParams(webView);
        //拍照 扫描二维码
        javaFuckJSInterface = new JavaFuckJSInterface(this, webView, takePictureManager, this);

        //固定字体缩放，不跟随系统字体大小
        webView.getSettings().setTextZoom(100);
        // The page's scripts reach the bridge object under the name androidInterface.
        webView.addJavascriptInterface(javaFuckJSInterface, "androidInterface");

        homeInfoRepo = new HomeInfoRepo();

        searchLl.setOnClickListener(v -> {
            // A non-empty cached list for the current phone number is shown at once from a copy;
            // otherwise the list is fetched from the network.
            if (AppArgs.getBrandList(AppArgs.getPhoneNo()) != null && AppArgs.getBrandList(AppArgs.getPhoneNo()).size() > 0) {
                // 图标变化
                getBrandSuccess(new ArrayList<>(AppArgs.getBrandList(AppArgs.getPhoneNo())));
            } else {
                getBrandList();
            }
        });
    }

    /**
     * Requests every brand ("ALL") asynchronously. On success it refreshes the per-phone cache and
     * shows the popup; on either kind of error it only shows a toast.
     */
    private void getBrandList() {
        homeInfoRepo.getBrand("ALL")
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BrandMoudel>>>() {

                    @Override
                    public void onNext(final ResponseDataWrapper<List<BrandMoudel>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);

                        // The cache is filled first, so the next tap on the brand entry skips the
                        // network.
                        AppArgs.setBrandList(AppArgs.getPhoneNo(), listResponseDataWrapper.data);
                        //未选品牌时默认取第一个
                        if (TextUtils.isEmpty(AppArgs.getBrandCode()) && listResponseDataWrapper.data != null && listResponseDataWrapper.data.size() > 0) {
                            // Only when no brand is chosen yet and the list is non-empty does the
                            // first brand become the saved one.
                            AppArgs.setBrandCode(listResponseDataWrapper.data.get(0).getBrandCode());
                        }
                        // The list is read back from the cache and copied, so getBrandSuccess can
                        // insert an entry without changing the cached list.
                        getBrandSuccess(new ArrayList<>(AppArgs.getBrandList(AppArgs.getPhoneNo())));
                    }

                    @Override
                    public void onApiError(ApiException error) {
                        Toast.makeText(WebShowActivity.this, "品牌列表获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCommonError(Throwable error) {
                        Toast.makeText(WebShowActivity.this, "品牌列表获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * An empty or null list shows a notice on the current foreground activity and stops. Otherwise
     * the popup is shown with the list and the arrow icon flips until dismissal.
     */
    private void getBrandSuccess(List<BrandMoudel> result) {
        if (mainBrandPop == null) {
            mainBrandPop = new MainBrandPop(WebShowActivity.this, this);
        }
        if (result == null || result.size() == 0) {
            new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity()).setTitle("温馨提示").setCancel(null).setMessage("无开通品牌，请联系上级代理设置成本").setConfirm("确定").show();
            return;
        } else {
            if (isIndependenceBrand()) {
                // Independent-brand pages get an "all" entry with an empty brand code at the top,
                // matching the empty brandCode cookie. Whether contains spots an existing one
                // depends on BrandMoudel's equality.
                BrandMoudel AllBrand = new BrandMoudel().setBrandCode("").setBrandName("全部").setShowStatus("00").setIschecked(true);
                if (!result.contains(AllBrand)) {
                    result.add(0, AllBrand);
                }
            }
        }

        // Dismissing the popup in any way turns the arrow icon back to its closed state.
        mainBrandPop.setOnDismissListener(dialogInterface -> brandChoiceIv.setImageResource(R.drawable.icon_chose_nor2x));
        if (result != null && result.size() > 0) {
            // A popup that is already open is left alone. Otherwise the list is handed over right
            // after show, and the arrow switches to its open state.
            if (!mainBrandPop.isShowing()) {
                mainBrandPop.getWindow().setGravity(Gravity.BOTTOM);
                mainBrandPop.show();
                mainBrandPop.setmLis(result);
                brandChoiceIv.setImageResource(R.drawable.icon_chose_norupn2x);
            }
        } else {
            simpleDraweeView.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.icon_homepage_empity2x)).build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the picture manager first. Only a successful scan with data
        // then sends its codedContent extra to the bridge.
        takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        if (requestCode == JavaFuckJSInterface.REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            String codedContent = data.getStringExtra("codedContent");
            javaFuckJSInterface.barCodeFn(codedContent);
        }

    }

    @Override
    public void onReceivedTitle(String title) {
        if (title.equals("乐富宝协议")) {
            title = "用户使用协议";
        }
        // The brand entry is shown only for the listed report titles. Any other title makes it
        // INVISIBLE, which keeps its layout space so the header does not shift.
        tvTitle.setText(title);
        //根据页面标题判断是否显示品牌选择入口
        switch (title) {
            case "商户查询":
            case "终端管理":
            case "终端查询":
            case "终端分配":
            case "终端回收":
            case "收益统计":
            case "总收益明细":
            case "我的收益明细":
            case "下级收益":
            case "下级收益明细":
                searchLl.setVisibility(View.VISIBLE);
                break;
            default:
                searchLl.setVisibility(View.INVISIBLE);
        }
    }

    //监听返回按钮事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches run the same cross-page or go-back logic. The return value marks the key
        // as consumed only when the WebView has history; otherwise it is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                if (!TextUtils.isEmpty(crossStaus) && crossStaus.equals("Y")) {
                    finish();
                } else {
                    javaFuckJSInterface.browserGoBack();
                }
                return true;
            } else {
                if (!TextUtils.isEmpty(crossStaus) && crossStaus.equals("Y")) {
                    finish();
                } else {
                    javaFuckJSInterface.browserGoBack();
                }
                return false;
            }
        }
        return false;
    }

    private void setBrand(String result) {
        // Independent-brand pages change only what the page shows and never overwrite the saved
        // brand code.
        if (!isIndependenceBrand()) {
            AppArgs.setBrandCode(result);
        }

        if (TextUtils.isEmpty(result)) {
            simpleDraweeView.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.icon_all_brand2x)).build());
        } else {
            simpleDraweeView.setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + result + "_002.png");
        }
        // Brand code XY runs nativeChangeBrand('XY') in the page; the "all" entry runs
        // nativeChangeBrand(''). The script's return value is only logged.
        webView.evaluateJavascript("nativeChangeBrand('" + result + "')", s -> A.d("setBrand result = " + s));
    }

    @Override
    public void gotoHomePage() {
        finish();
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before, and paused or destroyed before, the base activity handles
        // the same lifecycle step.
        WebViewLifecycleUtils.onResume(webView);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(webView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(webView);
        super.onDestroy();
    }

    @Override
    public void popItemOnClickListener(BrandMoudel brandMoudel, int position) {
        // The brand is applied first, and the popup is dismissed only if it is still showing,
        // which also resets the arrow icon through the dismiss listener.
        setBrand(brandMoudel.getBrandCode());
        if (mainBrandPop != null && mainBrandPop.isShowing()) {
            mainBrandPop.dismiss();
        }
    }

    //判断是否独立品牌
    private boolean isIndependenceBrand() {
        // Checks the launching Intent's url extra, so the answer stays the same for the whole
        // activity. For example, any address containing profitQuery is treated as independent.
        String url = getIntent().getStringExtra("url");
        return !TextUtils.isEmpty(url) && url.contains("profitQuery");
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
