/*
 * Shows a web page inside a tab, with the page URL taken from the function list that the home
 * presenter delivers through the HomeFragentView callbacks. getFunctionSuccess finds the item with
 * ID "1009", loads its URL and keeps it in the url field. Each "again_loading_interface" event on
 * LiveEventBus repeats the main-info request and reloads that stored url, and a visible tab
 * reloads the WebView once a url is known. loadData is the single path into the WebView: it sets
 * login and location cookies, attaches fresh JS bridges and then calls loadUrl. Page titles
 * reported by the bridge go to the toolbar.
 */
package com.rennemex.dtbib.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.JavaFuckJSInterface;
import com.rennemex.dtbib.core.X5WebJSInterface;
import com.rennemex.dtbib.model.BannerMoudel;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.Function;
import com.rennemex.dtbib.presenter.HomeInfoPresenter;
import com.rennemex.dtbib.presenter.UserCenterInfoPresenter;
import com.rennemex.dtbib.presenter.preview.HomeFragentView;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.PrepareUtils;
import com.rennemex.dtbib.utils.TakePictureManager;
import com.rennemex.dtbib.utils.Tools;

import java.util.List;

public class TabThirdFragment extends BaseFragment implements X5WebJSInterface.OnReceivedTitle, JavaFuckJSInterface.UiJs, HomeFragentView {
    @BindView(R.id.pb_web_progress)
    ProgressBar pbWebProgress;
    /**
     * Empty until getFunctionSuccess finds the matching item; setUserVisibleHint treats empty as
     * "nothing loaded yet" and skips the reload.
     */
    private String url = "";
    @BindView(R.id.tab_third_webview)
    WebView tabThirdWebview;
    private TakePictureManager takePictureManager;
    private JavaFuckJSInterface javaFuckJSInterface;
    @BindView(R.id.tool_bar)
    AppToolBar toolBar;
    private HomeInfoPresenter homeInfoPresenter;
    private UserCenterInfoPresenter userCenterInfoPresenter;

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_third_fragment_layout, null, false);
        // Fills the @BindView fields before initView runs, so the callbacks registered there find
        // the WebView, progress bar and toolbar already set.
        ButterKnife.bind(TabThirdFragment.this, view);
        initView();
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initView() {

        // Remote WebView debugging is switched on only in debug builds; this API needs KITKAT,
        // which is why these methods carry @RequiresApi.
        if (AppUtils.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        homeInfoPresenter = new HomeInfoPresenter();
        // Sets this fragment as the presenter's view, so its results arrive in the HomeFragentView
        // methods below, such as getFunctionSuccess.
        homeInfoPresenter.setView(this);
        userCenterInfoPresenter = new UserCenterInfoPresenter();

        // Passing the fragment as lifecycle owner ties the observer to this fragment; the posted
        // Boolean value itself is ignored.
        LiveEventBus.get().with("again_loading_interface", Boolean.class).observe(TabThirdFragment.this, next -> {
            PrepareUtils.getInstance().isPrepareCompleted(data -> {
                // Stops here when the preparation data fails the auth check, so neither the
                // request nor the reload happens.
                if (PrepareUtils.getInstance().isNotAuth(data)) {
                    return;
                }

                homeInfoPresenter.getMainInfo("DTB");
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    // Passes the stored field, so this only reloads a URL chosen earlier by
                    // getFunctionSuccess.
                    loadData(url);
                }
                // Repeats the same request and reload once more, 100 ms later, on the Handler of
                // the calling thread.
                new Handler().postDelayed(() -> {
                    homeInfoPresenter.getMainInfo("DTB");
                    if (PrepareUtils.getInstance().isPrepareCompleted()) {
                        loadData(url);
                    }
                }, 100);
            });

        });


    }


    @Override
    public void onReceivedTitle(String title) {
        toolBar.setTitle(title);
    }

    @Override
    public void getBannerSuccess(List<BannerMoudel> moudels) {

    }

    @Override
    public void getBannerFail(String code, String message) {

    }

    @Override
    public void gotoHomePage() {

    }

    @Override
    public void onHomePageIncomeData(DataModel.HomeSynthesizeInfo incomeOverviewDisPlayInfo) {

    }

    @Override
    public void onHomePageIncomeDataError(String code, String msg) {

    }

    @Override
    public void getFunctionSuccess(List<Function> moudels) {

        // The no-network toast fires once for each item checked before the match. For example,
        // with three items, the match at index 2 and no network, the toast shows twice (for
        // indices 0 and 1) and the loop then breaks at index 2. It breaks there only if
        // preparation is complete.
        for (int i = 0; i < moudels.size(); i++) {
            if (PrepareUtils.getInstance().isPrepareCompleted() && moudels.get(i).getItemID().equals("1009")) {
                loadData(moudels.get(i).getUrl());
                // loadData takes its own parameter, so the field is stored afterwards only for
                // later reloads from the event observer and setUserVisibleHint.
                url = moudels.get(i).getUrl();
                break;
            }
            if (!Tools.isNetAvail(getActivity())) {
                Tools.showToast(getActivity(), getResources().getString(R.string.network_err));
            }

        }
    }

    @Override
    public void getFunctionFail(String code, String message) {
        Tools.showToast(getActivity(), message);
    }


    /**
     * Each call creates a new TakePictureManager and new bridge objects and replaces the fields.
     * The bridges receive this fragment, which implements their title and UI callbacks, along with
     * the progress bar.
     */
    public void loadData(String url) {

        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookies are set only for a non-empty URL, and before loadUrl, so the first request
        // already carries LOGINKEY and LOCATION.
        if (!TextUtils.isEmpty(url)) {
            cookieManager.setCookie(url, "LOGINKEY=" + AppArgs.getLoginKey());
            cookieManager.setCookie(url, "LOCATION=" + AppArgs.getLocationData());
        }
        takePictureManager = new TakePictureManager(TabThirdFragment.this);
        X5WebJSInterface x5WebJSInterface = new X5WebJSInterface(getActivity(), TabThirdFragment.this, takePictureManager, pbWebProgress);
        x5WebJSInterface.initParams(tabThirdWebview);
        javaFuckJSInterface = new JavaFuckJSInterface(getActivity(), tabThirdWebview, takePictureManager, TabThirdFragment.this);
        // Pages reach the bridge object from JavaScript under the name "androidInterface".
        tabThirdWebview.addJavascriptInterface(javaFuckJSInterface, "androidInterface");

        tabThirdWebview.loadUrl(url);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-empty url means loadData has already run on a bound WebView. The null-activity
        // check skips calls made while the fragment is detached.
        if (!TextUtils.isEmpty(url) && isVisibleToUser && getActivity() != null) {
            tabThirdWebview.reload();
        }
    }

    @Override
    public void getBrandSuccess(List<BrandMoudel> moudels) {
    }

    @Override
    public void getBrandFail(String code, String msg) {
    }

    @Override
    public void setBrandSuccess(String brand) {

    }

    @Override
    public void setBrandFail(String code, String msg) {

    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
