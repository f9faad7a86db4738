/*
 * Home tab screen that shows a brand logo, a banner carousel, a four-column grid of function
 * shortcuts, an income summary and an account-balance row, and routes taps to web or native
 * screens. Two presenters feed it through the callback interfaces this class implements:
 * HomeInfoPresenter delivers banners, functions, the brand list, brand switches and income
 * figures, and UserCenterInfoPresenter delivers balance and row visibility. Views are bound by
 * ButterKnife before initViews runs, placeholder functions fill the grid until real ones arrive,
 * and onResume, pull-to-refresh and a brand switch each re-request the data. Typing in the search
 * field opens a popup of query targets, and the shared isSearchPopShow flag blocks pull-to-refresh
 * while that popup is open.
 */
package com.rennemex.dtbib.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.model.BannerMoudel;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.Function;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.model.UserCodeModel;
import com.rennemex.dtbib.presenter.HomeInfoPresenter;
import com.rennemex.dtbib.presenter.UserCenterInfoPresenter;
import com.rennemex.dtbib.presenter.preview.HomeFragentView;
import com.rennemex.dtbib.presenter.preview.UserCenterInfoView;
import com.rennemex.dtbib.ui.MainActivity;
import com.rennemex.dtbib.ui.TransImproveOrderActivity;
import com.rennemex.dtbib.ui.TransOrderActivity;
import com.rennemex.dtbib.ui.WebShowActivity;
import com.rennemex.dtbib.ui.WithdrawActivity;
import com.rennemex.dtbib.ui.adapter.FunctionAdapter;
import com.rennemex.dtbib.ui.widget.CusPtrClassicFrameLayout;
import com.rennemex.dtbib.ui.widget.MainBrandPop;
import com.rennemex.dtbib.utils.DataMap;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.PrepareUtils;
import com.rennemex.dtbib.utils.Tools;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the function grid, the presenters, the brand popup, the dismiss
 * event and banner clicks, so every result and user action ends up in a method of this class.
 */
public class TabHomeFragment extends BaseFragment implements FunctionAdapter.onItemClick, HomeFragentView, PopupWindow.OnDismissListener, MainBrandPop.PopItemOnClickListener, OnBannerListener, UserCenterInfoView {

    /**
     * True while the search field holds text. The refresh layout's touch listener returns it, so
     * touches are consumed and pulling cannot start while the search popup is open. showPop and
     * onKeyDownChild set it.
     */
    public boolean isSearchPopShow;
    @BindView(R.id.main_listview)
    RecyclerView recyclerView;
    /**
     * Starts hidden and is made visible only when the function list contains item 1007.
     * Pull-to-refresh and setBrandSuccess request income data only while it is visible.
     */
    @BindView(R.id.home_income_area)
    ViewGroup home_income_area;
    @BindView(R.id.main_search_del)
    ImageView main_search_clear;
    @BindView(R.id.main_search_pop_merchant)
    LinearLayout mainSearchPopMerchant;
    @BindView(R.id.main_search_pop_terminal)
    LinearLayout mainSearchPopTerminal;
    @BindView(R.id.main_search_pop_trans)
    LinearLayout mainSearchPopTrans;
    @BindView(R.id.main_search_lay)
    LinearLayout main_search_lay;
    @BindView(R.id.rotate_header_list_view_frame)
    CusPtrClassicFrameLayout mRefreshLayout;
    @BindView(R.id.brand_ima)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.brand_choice)
    ImageView brand_choice;
    @BindView(R.id.main_search_edi)
    EditText search;
    @BindView(R.id.main_banner)
    Banner banner;
    /**
     * The container that showPop shows for non-empty search text and hides for empty text.
     */
    @BindView(R.id.main_banner_view)
    FrameLayout main_banner_view;
    @BindView(R.id.yesterday_active_pos_tv)
    TextView yesterday_active_pos_tv;
    @BindView(R.id.yesterday_cashback_tv)
    TextView yesterday_cashback_tv;
    @BindView(R.id.yesterday_income_tv)
    TextView yesterday_income_tv;
    @BindView(R.id.yesterday_profit_tv)
    TextView yesterday_profit_tv;
    @BindView(R.id.yesterday_trade_tv)
    TextView yesterday_trade_tv;
    @BindView(R.id.month_cashback_tv)
    TextView month_cashback_tv;
    @BindView(R.id.month_income_tv)
    TextView month_income_tv;
    @BindView(R.id.month_profit_tv)
    TextView month_profit_tv;
    @BindView(R.id.total_active_pos_tv)
    TextView total_active_pos_tv;
    @BindView(R.id.total_trade_tv)
    TextView total_trade_tv;
    @BindView(R.id.home_accont_money)
    TextView home_accont_money;
    @BindView(R.id.home_accont_lay)
    LinearLayout home_accont_lay;
    private FunctionAdapter functionAdapter;
    private MainBrandPop mainBrandPop;
    private HomeInfoPresenter homeInfoPresenter;
    /**
     * bannerImalist holds image URLs in the same order as ListBannerModel, so a single banner
     * position indexes both lists.
     */
    List<String> bannerImalist, bannerTitleList;
    /**
     * Counts DEL key events from the search field. Its parity lets the key listener act only once
     * per physical key press.
     */
    private int num = 0;
    private GlideImageLoader glideImageLoader;
    /**
     * Models behind the current banner images. OnBannerClick uses the clicked position to pick the
     * jump URL from this list.
     */
    List<BannerMoudel> ListBannerModel = new ArrayList<>();
    private UserCenterInfoPresenter userCenterInfoPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_main, null);
        ButterKnife.bind(this, view);
        // The guard keeps a recreated fragment from initializing Fresco a second time.
        // Initialization happens before initViews loads URIs into the SimpleDraweeViews.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(getActivity().getApplicationContext());
        initViews();
        return view;
    }

    /**
     * Creates both presenters, configures the banner, the search key handling, pull-to-refresh and
     * the grid, then fills the grid with placeholders and asks for the brand list. It must run
     * after ButterKnife.bind, because every bound field is used here.
     */
    private void initViews() {
        userCenterInfoPresenter = new UserCenterInfoPresenter();
        userCenterInfoPresenter.setView(this);
        // Builds the logo URL from the brand code. For brand code X it loads ALLIANCE_SOURCE +
        // "image/dtb/icon_home_X_002.png". onResume and setBrandSuccess rebuild the same URL.
        simpleDraweeView.setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png");

        homeInfoPresenter = new HomeInfoPresenter();
        homeInfoPresenter.setView(this);
        bannerImalist = new ArrayList<>();
        bannerTitleList = new ArrayList<>();

        // This list must exist before the FunctionAdapter is constructed further down, because the
        // adapter receives it.
        functionList = new ArrayList<>();

        // Keeps a horizontal swipe on the banner from being treated as a pull-to-refresh gesture.
        mRefreshLayout.disableWhenHorizontalMove(true);


        banner.setOffscreenPageLimit(5);
        /**
         * 轮播图片设置
         */
        glideImageLoader = new GlideImageLoader();
        // The banner starts with an empty image list. getBannerSuccess refills bannerImalist and
        // calls start again.
        banner.setImages(bannerImalist).setImageLoader(glideImageLoader).start();
        banner.setOnBannerListener(this);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected page so the click handler can look up the matching banner
                // model.
                bannerPositon = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //删除搜索内容
        search.setOnKeyListener((v, keyCode, event) -> {
            // Android delivers both key-down and key-up for a single press. num alternates between
            // odd and even, so only one of the two events deletes. For example, the first event
            // makes num 1 and removes the last character, and the second makes num 2 and does
            // nothing. Returning true consumes DEL, so the EditText never performs its own
            // deletion, and the last character is always the one removed, wherever the cursor is.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                num++;
                if (num % 2 != 0) {
                    String searchVale = search.getText().toString();
                    if (!TextUtils.isEmpty(searchVale)) {
                        search.setText("" + searchVale.substring(0, searchVale.length() - 1));
                        search.setSelection(search.getText().length());
                    }
                }
                return true;
            }
            return false;
        });


        mRefreshLayout.setPullToRefresh(true);

        // While the search popup is open, returning true swallows touches on the refresh layout.
        mRefreshLayout.setOnTouchListener((v, event) -> isSearchPopShow);

        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Without a network connection, refreshComplete must be called here or the refresh
                // header would stay open. On the network path, getBannerSuccess, getBannerFail or
                // getFunctionFail ends the refresh.
                if (!Tools.isNetAvail(getActivity())) {
                    Tools.showToast(getActivity(), getResources().getString(R.string.network_err));
                    mRefreshLayout.refreshComplete();
                } else {
                    homeInfoPresenter.getMainInfo("DTB");//刷新数据
                    // Income data is requested only after item 1007 has made the income area
                    // visible.
                    if (home_income_area.getVisibility() == View.VISIBLE) {
                        homeInfoPresenter.getHomePageIncomeData(AppArgs.getBrandCode());//刷新首页收益数据
                    }

                    PrepareUtils.getInstance().isPrepareCompleted();

                    userCenterInfoPresenter.getAgentSmsNumber();//消息

                    userCenterInfoPresenter.getAccountInfo();

                }
            }
        });

        // Four columns. The placeholder counts in initFunction (2, 4 or 8) are sized against this.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);//布局管理器
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        recyclerView.addItemDecoration(itemDecoration);//添加分割线

        functionAdapter = new FunctionAdapter(getActivity(), functionList, this);
        recyclerView.setAdapter(functionAdapter);
        initFunction();

        // User types 4 and 6 keep only merchant search, type 3 loses terminal search, and every
        // other type keeps all three search targets.
        if (AppArgs.getUserType().equals("4") || AppArgs.getUserType().equals("6")) {
            mainSearchPopTerminal.setVisibility(View.GONE);
            mainSearchPopTrans.setVisibility(View.GONE);
        } else if (AppArgs.getUserType().equals("3")) {
            mainSearchPopTerminal.setVisibility(View.GONE);
        }

        PrepareUtils.getInstance().isPrepareCompleted();
        homeInfoPresenter.initBrandList();

    }


    /**
     * ButterKnife routes clicks on the listed view ids here. Each search action removes all spaces
     * from the query, and the ones that launch a screen clear the field afterwards. Clearing fires
     * onTextChanged4 with empty text, which hides the popup.
     */
    @OnClick({R.id.main_search_del, R.id.main_search_lin1, R.id.main_search_pop_merchant,
            R.id.main_search_pop_terminal, R.id.main_search_pop_trans, R.id.home_accont_go})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.main_search_del://清空搜索内容
                search.setText("");
                break;
            case R.id.main_search_pop_merchant://商户查询
                // Every search navigation first requires PrepareUtils to report completion, and
                // nothing happens otherwise.
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    Intent intent = new Intent(getActivity(), WebShowActivity.class);
                    String str = search.getText().toString();
                    intent.putExtra("queryParaters", str.replaceAll(" ", ""));
                    intent.putExtra("merchantQueryName", "Y");
                    intent.putExtra("reload", "true");
                    // This URL was stored by getFunctionSuccess from function item 1002, so it
                    // stays unset until a function list containing 1002 has arrived.
                    intent.putExtra("url", AppArgs.getMerchantQuery());
                    startActivity(intent);
                    search.getText().clear();
                }
                break;
            case R.id.main_search_pop_terminal:
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    // Unlike merchant search, terminal search builds a fixed URL from
                    // ALLIANCE_SOURCE instead of using the stored 1003 URL.
                    NavigationController.getInstance().jumpTo(WebShowActivity.class,
                            new DataMap().putDatas("queryParaters", search.getText().toString().replaceAll(" ", ""))
                                    .putDatas("url", AppConfig.ALLIANCE_SOURCE + "dtb/index.html#/posQuery")
                                    .putDatas("reload", "true"));
                    A.e("xxxxx" + AppConfig.ALLIANCE_SOURCE + "dtb/index.html#/posQuery");
                    search.getText().clear();
                }
                break;
            case R.id.main_search_pop_trans:
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    Intent intent = new Intent(getActivity(), TransOrderActivity.class);
                    intent.putExtra("posSn", search.getText().toString().replaceAll(" ", ""));
                    startActivity(intent);
                    search.getText().clear();
                }
                break;
            // Opens the brand chooser. The hasTaskRunning check stops repeated taps from firing
            // overlapping brand-list requests, and the result arrives in getBrandSuccess.
            case R.id.main_search_lin1:
                if (!Tools.isNetAvail(getActivity())) {
                    Tools.showToast(getActivity(), getResources().getString(R.string.network_err));
                } else {
                    if (PrepareUtils.getInstance().isPrepareCompleted()) {
                        if (!homeInfoPresenter.hasTaskRunning()) {
                            homeInfoPresenter.getBrandList();
                        }
                    }
                }
                break;
            case R.id.main_banner_lin:
                Intent intent = new Intent(getActivity(), WebShowActivity.class);
                intent.putExtra("url", ListBannerModel.get(bannerPositon).getJumpUrl());
                startActivity(intent);
                break;
            case R.id.home_accont_go:
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    NavigationController.getInstance().jumpTo(WithdrawActivity.class);
                }
                break;
        }
    }

    /**
     * Runs after every edit, including programmatic setText calls, so the popup state always
     * follows the current text.
     */
    @OnTextChanged(value = R.id.main_search_edi, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged4(Editable s) {
        String keyword = s.toString();
        showPop(keyword);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        A.i("onHiddenChanged--" + hidden);
    }

    /**
     * Called when this tab becomes visible or hidden inside its container. The getActivity check
     * skips the work while the fragment is not attached. On becoming visible it resumes autoplay,
     * syncs the popup with the current text, requests a location fix only if none is stored, and
     * refreshes the balance.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null) {
            if (!isVisibleToUser) {
                if (banner != null) {
                    banner.stopAutoPlay();
                }
            } else {
                banner.startAutoPlay();
                showPop(search.getText().toString());
                PrepareUtils.getInstance().isPrepareCompleted();
                if (TextUtils.isEmpty(AppArgs.getLocationData())) {
                    location();
                }
                userCenterInfoPresenter.getAccountInfo();

            }
        }

    }

    /**
     * 显示或隐藏搜索弹框
     *
     * @param keyword 关键字
     */
    @SuppressLint("WrongConstant")
    private void showPop(String keyword) {
        // TextUtils.isEmpty treats null the same as "", so both hide the clear icon and the popup.
        if (TextUtils.isEmpty(keyword)) {
            main_search_clear.setVisibility(View.INVISIBLE);
            main_banner_view.setVisibility(View.GONE);
            isSearchPopShow = false;
            mRefreshLayout.setNeedScroll(false);
        } else {
            main_search_clear.setVisibility(View.VISIBLE);
            main_banner_view.setVisibility(View.VISIBLE);
            isSearchPopShow = true;
            mRefreshLayout.setNeedScroll(true);
        }
    }

    /**
     * Each resume re-requests the logo, banners and functions, income, the balance-row visibility,
     * the message count and the account balance. The income request here does not depend on
     * home_income_area being visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        simpleDraweeView.setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png");
        banner.startAutoPlay();
        homeInfoPresenter.getMainInfo("DTB");//轮播和常用功能

        homeInfoPresenter.getHomePageIncomeData(AppArgs.getBrandCode());//刷新首页收益数据
        userCenterInfoPresenter.getIsShow();//余额线刷新
        userCenterInfoPresenter.getAgentSmsNumber();//消息
        userCenterInfoPresenter.getAccountInfo();

    }

    /**
     * Dispatches on the function's item ID after a network check. The placeholder ID "1234567A"
     * comes from initFunction and shows a request-error toast, which covers taps made before the
     * real list arrives. Unknown IDs show a coming-soon toast.
     */
    @Override
    public void onItemClick(Function function) {
        if (!Tools.isNetAvail(getActivity())) {
            Tools.showToast(getActivity(), getResources().getString(R.string.network_err));
        } else {
            if ("1234567A".equals(function.getItemID())) {
                Tools.showToast(getActivity(), getResources().getString(R.string.main_req_err));
                return;
            }
            // Items 1001 and 1008 also require a non-empty brand list for the current phone
            // number. Otherwise they show a dialog and do not navigate.
            if ("1001".equals(function.getItemID())) {
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    if (AppArgs.getBrandList(AppArgs.getPhoneNo()) == null || AppArgs.getBrandList(AppArgs.getPhoneNo()).size() <= 0) {
                        new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                                .setTitle("温馨提示")
                                .setCancel(null)
                                .setMessage("无开通品牌，请联系上级代理设置成本")
                                .setConfirm("确定").show();
                        return;
                    }
                    NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap()
                            .putDatas("url", function.getUrl())
                            .putDatas("functionID", function.getItemID()));
                }
            } else if ("1002".equals(function.getItemID())) {//商户查询
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap()
                            .putDatas("url", function.getUrl())
                            .putDatas("queryParaters", "")
                            .putDatas("merchantQueryName", "Y"));
                }
            } else if ("1003".equals(function.getItemID())) {//POS查询
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap()
                            .putDatas("queryParaters", "")
                            .putDatas("url", function.getUrl()));
                }
            } else if ("1004".equals(function.getItemID())) {//交易查询
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    NavigationController.getInstance().jumpTo(TransOrderActivity.class);
                }
            } else if ("1005".equals(function.getItemID())) {//交易提升
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    NavigationController.getInstance().jumpTo(TransImproveOrderActivity.class);
                }
            } else if ("1007".equals(function.getItemID())) {
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    NavigationController.getInstance().jumpTo(WebShowActivity.class,
                            new DataMap().putDatas("url", function.getUrl()));
                }
            } else if ("1008".equals(function.getItemID())) {
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    if (AppArgs.getBrandList(AppArgs.getPhoneNo()) == null || AppArgs.getBrandList(AppArgs.getPhoneNo()).size() <= 0) {
                        new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                                .setTitle("温馨提示")
                                .setCancel(null)
                                .setMessage("无开通品牌，请联系上级代理设置成本")
                                .setConfirm("确定").show();
                        return;
                    }
                    NavigationController.getInstance().jumpTo(WebShowActivity.class,
                            new DataMap().putDatas("url", function.getUrl()));
                }
            } else if ("1009".equals(function.getItemID())) {//财富指数
                if (PrepareUtils.getInstance().isPrepareCompleted()) {
                    NavigationController.getInstance().jumpTo(WebShowActivity.class,
                            new DataMap().putDatas("url", function.getUrl()));
                }
            } else if ("1010".equals(function.getItemID())) {
                // 1010 is the only item that navigates without the PrepareUtils check.
                NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap()
                        .putDatas("url", function.getUrl())
                        .putDatas("functionID", function.getItemID()));
            } else {
                Tools.showToast(getActivity(), "功能将于近期上线...敬请期待...");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the user-center presenter is released here. homeInfoPresenter gets no matching
        // call.
        userCenterInfoPresenter.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay stops here and restarts in onResume or setUserVisibleHint.
        banner.stopAutoPlay();
    }

    @Override
    public void getBannerSuccess(List<BannerMoudel> moudels) {
        // Ends any running pull-to-refresh, whether or not banners came back.
        mRefreshLayout.refreshComplete();
        // A null or empty list only hides the banner. The previous models and URLs stay in the
        // lists.
        if (moudels != null && moudels.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Models and image URLs are reset together so a banner position keeps indexing
            // matching entries in both lists.
            ListBannerModel.clear();
            ListBannerModel.addAll(moudels);
            bannerImalist.clear();
            handleBanner(moudels);
            banner.setImages(bannerImalist).setImageLoader(glideImageLoader).start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBannerFail(String code, String msg) {
        mRefreshLayout.refreshComplete();
        Tools.showToast(getActivity(), msg);

    }

    /**
     * Stores the URLs of items 1002, 1003, 1009 and 1001 in AppArgs for later navigation, drops
     * 1001 and 1005 when the brand code is KSHUA, and reveals the income area when 1007 is
     * present. For example, with brand KSHUA the list [1001, 1002, 1005, 1007] becomes a grid of
     * [1002, 1007], and the URL of 1001 is still saved. The income area is never hidden again
     * here.
     */
    @Override
    public void getFunctionSuccess(List<Function> functionsList) {
        List<Function> functions = new ArrayList<>();
        for (int i = 0; i < functionsList.size(); i++) {
            if (functionsList.get(i).getItemID().equals("1002")) {
                AppArgs.setMerchantQuery(functionsList.get(i).getUrl());
            } else if (functionsList.get(i).getItemID().equals("1003")) {
                AppArgs.setPosQuery(functionsList.get(i).getUrl());
            } else if (functionsList.get(i).getItemID().equals("1009")) {
                AppArgs.setWealthIndex(functionsList.get(i).getUrl());
            } else if (functionsList.get(i).getItemID().equals("1001")) {
                AppArgs.setBaseInfo(functionsList.get(i).getUrl());
                if (AppArgs.getBrandCode().equals("KSHUA")) {
                    continue;
                }
            } else if (functionsList.get(i).getItemID().equals("1005")) {
                if (AppArgs.getBrandCode().equals("KSHUA")) {
                    continue;
                }
            } else if (functionsList.get(i).getItemID().equals("1007")) {
                home_income_area.setVisibility(View.VISIBLE);
            }
            functions.add(functionsList.get(i));
        }
        // The adapter's data is replaced rather than appended to, so the placeholders from
        // initFunction disappear.
        functionAdapter.getData().clear();
        functionAdapter.getData().addAll(functions);
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFunctionFail(String errorCode, String errorMessage) {
        // Ends the refresh. The grid keeps whatever items it already had.
        mRefreshLayout.refreshComplete();
    }

    /**
     * Creates the brand popup once and reuses it afterwards. A null or empty list shows a no-brand
     * dialog and returns. Otherwise the popup opens at the bottom with the list, and the arrow
     * icon flips until the popup is dismissed.
     */
    @Override
    public void getBrandSuccess(List<BrandMoudel> moudels) {
        if (mainBrandPop == null) {
            mainBrandPop = new MainBrandPop(getActivity(), TabHomeFragment.this);
        }
        if (moudels == null || moudels.size() == 0) {
            new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                    .setTitle("温馨提示")
                    .setCancel(null)
                    .setMessage("无开通品牌，请联系上级代理设置成本")
                    .setConfirm("确定").show();
            return;
        }
        mainBrandPop.setOnDismissListener(dialog -> brand_choice.setImageResource(R.drawable.icon_chose_nor2x));
        if (moudels.size() > 0) {
            // If the popup is already showing, the new list is not applied to it.
            if (!mainBrandPop.isShowing()) {
                mainBrandPop.getWindow().setGravity(Gravity.BOTTOM);
                mainBrandPop.show();
                mainBrandPop.setmLis(moudels);
                brand_choice.setImageResource(R.drawable.icon_chose_norupn2x);
            }
        } else {
            simpleDraweeView.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.icon_homepage_empity2x)).build());
        }
    }

    @Override
    public void getBrandFail(String code, String msg) {

    }

    /**
     * Completes the sequence started in popItemOnClickListener: it hides the loading indicator,
     * closes the popup, saves the new brand code, then reloads the logo and functions, and reloads
     * income only if the income area is visible.
     */
    @Override
    public void setBrandSuccess(String brandCode) {
        cancleLoading();
        if (mainBrandPop != null && mainBrandPop.isShowing()) {
            mainBrandPop.dismiss();
        }
        AppArgs.setBrandCode(brandCode);
        simpleDraweeView.setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png");

        homeInfoPresenter.getMainInfo("DTB");//轮播和常用功能
        if (home_income_area.getVisibility() == View.VISIBLE) {
            homeInfoPresenter.getHomePageIncomeData(AppArgs.getBrandCode());//刷新首页收益数据
        }
    }

    /**
     * On failure the loading indicator and popup close as well, but the stored brand code stays
     * unchanged.
     */
    @Override
    public void setBrandFail(String code, String msg) {
        cancleLoading();
        if (mainBrandPop != null && mainBrandPop.isShowing()) {
            mainBrandPop.dismiss();
        }
        Tools.showToast(getActivity(), msg);

    }

    /**
     * Any null or empty field is shown as "--" instead of blank text.
     */
    @Override
    public void onHomePageIncomeData(DataModel.HomeSynthesizeInfo homeSynthesizeInfo) {
        //昨日收益
        yesterday_active_pos_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.yesterdayActPos) ? "--" : homeSynthesizeInfo.yesterdayActPos);
        yesterday_cashback_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.yesterdayRetCash) ? "--" : homeSynthesizeInfo.yesterdayRetCash);
        yesterday_income_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.yesterdayProfit) ? "--" : homeSynthesizeInfo.yesterdayProfit);
        yesterday_profit_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.yesterdayBenefit) ? "--" : homeSynthesizeInfo.yesterdayBenefit);
        yesterday_trade_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.yesterdayTrans) ? "--" : homeSynthesizeInfo.yesterdayTrans);

        //累计收益
        month_cashback_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.accumRetCash) ? "--" : homeSynthesizeInfo.accumRetCash);
        month_income_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.accumProfit) ? "--" : homeSynthesizeInfo.accumProfit);
        month_profit_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.accumBenefit) ? "--" : homeSynthesizeInfo.accumBenefit);

        //累计交易
        total_active_pos_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.accumActPos) ? "--" : homeSynthesizeInfo.accumActPos);
        total_trade_tv.setText(TextUtils.isEmpty(homeSynthesizeInfo.accumTrans) ? "--" : homeSynthesizeInfo.accumTrans);
    }

    /**
     * Resets all ten figures to "--" so stale numbers from a previous brand or request are not
     * left on screen.
     */
    @Override
    public void onHomePageIncomeDataError(String errorCode, String errorMsg) {
        yesterday_active_pos_tv.setText("--");
        yesterday_cashback_tv.setText("--");
        yesterday_income_tv.setText("--");
        yesterday_profit_tv.setText("--");
        yesterday_trade_tv.setText("--");
        month_cashback_tv.setText("--");
        month_income_tv.setText("--");
        month_profit_tv.setText("--");
        total_active_pos_tv.setText("--");
        total_trade_tv.setText("--");
        Tools.showToast(getActivity(), "请求数据失败,请下拉刷新");
    }

    /**
     * Clearing the text triggers onTextChanged4, which hides the search popup. Clearing focus
     * keeps the field from staying active.
     */
    @Override
    public void onDismiss() {
        search.setText("");
        search.clearFocus();
    }

    /**
     * Shows a loading indicator that setBrandSuccess or setBrandFail hides. The balance request is
     * sent at the same time, before the server has confirmed the brand change.
     */
    @Override
    public void popItemOnClickListener(BrandMoudel brandMoudel, int position) {

        showLoading();
        homeInfoPresenter.setBrand(brandMoudel.getBrandCode());
        userCenterInfoPresenter.getAccountInfo();

    }

    /**
     * 轮播Banner点击监听
     *
     * @param position 点击的轮播位置
     */
    @Override
    public void OnBannerClick(int position) {
        if (!Tools.isNetAvail(getActivity())) {
            Tools.showToast(getActivity(), getResources().getString(R.string.network_err));
        } else {
            Intent intent = new Intent(getActivity(), WebShowActivity.class);
            intent.putExtra("url", ListBannerModel.get(position).getJumpUrl());
            intent.putExtra("crossStaus", "Y");
            startActivity(intent);
        }
    }


    /**
     * Banner image loader that renders through Fresco. createImageView supplies a SimpleDraweeView
     * with rounded corners, and displayImage casts each path to String, which matches the URL
     * strings in bannerImalist.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageURI((Uri.parse((String) path)));
        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            //构建圆角参数
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(false);
            // All four corners use a radius of 60 pixels, with circular cropping turned off.
            roundingParams.setCornersRadii(60f, 60f, 60f, 60f);

            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            builder.setRoundingParams(roundingParams);
            simpleDraweeView.setHierarchy(builder.build());
            return simpleDraweeView;
        }
    }

    /**
     * Written by the banner's onPageSelected. The main_banner_lin case in click reads it.
     */
    private int bannerPositon;


    /**
     * Appends without clearing, so callers must clear bannerImalist first, as getBannerSuccess
     * does.
     */
    private void handleBanner(List<BannerMoudel> moudels) {
        for (int i = 0, size = moudels.size(); i < size; i++) {
            bannerImalist.add(moudels.get(i).getSrcUrl());
        }
    }


    /**
     * Public so the host activity can forward key events. On the first back press (repeat count 0)
     * it closes the search popup and empties the field. It returns nothing, so it cannot tell the
     * caller whether the key was handled.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            main_search_clear.setVisibility(View.INVISIBLE);
            main_banner_view.setVisibility(View.GONE);
            isSearchPopShow = false;
            mRefreshLayout.setNeedScroll(false);
            search.setText("");

        }
    }

    /**
     * The list given to FunctionAdapter at construction.
     */
    List<Function> functionList;

    // 数据返回前先用占位功能项填充列表，数量按用户类型而定
    private void initFunction(){
        // For example, user type 3 gets 4 placeholders, which is one row of the grid, types 4 and
        // 6 get 2, and every other type gets 8, which is two rows. Every placeholder uses ID
        // "1234567A", which onItemClick rejects with a toast.
        List<Function> functions = new ArrayList<>();
        if ("4".equals(AppArgs.getUserType()) || "6".equals(AppArgs.getUserType())) {
            for (int i = 0; i < 2; i++) {
                Function function = new Function();
                function.setDrawableId(R.drawable.icon_homepage_function_empity);
                function.setName("吉管家");
                function.setVisible(true);
                function.setItemID("1234567A");
                functions.add(function);
            }
        } else if ("3".equals(AppArgs.getUserType())) {
            for (int i = 0; i < 4; i++) {
                Function function = new Function();
                function.setDrawableId(R.drawable.icon_homepage_function_empity);
                function.setName("吉管家");
                function.setVisible(true);
                function.setItemID("1234567A");
                functions.add(function);
            }
        } else {
            for (int i = 0; i < 8; i++) {
                Function function = new Function();
                function.setDrawableId(R.drawable.icon_homepage_function_empity);
                function.setName("吉管家");
                function.setVisible(true);
                function.setItemID("1234567A");
                functions.add(function);
            }
        }
        functionAdapter.getData().clear();
        functionAdapter.getData().addAll(functions);

        functionAdapter.notifyDataSetChanged();

    }

    private void location() {
        // Only works when the host is a MainActivity. With any other host the ClassCastException
        // is caught and printed, and no location is requested.
        try {
            ((MainActivity) getActivity()).location();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSmsNumberSuccess(String numberCount) {

    }

    @Override
    public void getUserCenterInfoSuccess(UserCenterMoudel userCenterMoudel) {

    }

    @Override
    public void getUserCenterInfoFail(String errorCode, String errorMessage) {

    }

    @Override
    public void onGetAccountInfoSuccess(final DataModel.AccountInfo response) {
        // Parses the balance with Double.valueOf before formatting it with the balance_amount1
        // string. A null or non-numeric value throws at this point.
        home_accont_money.setText(String.format(getResources().getString(R.string.balance_amount1), Double.valueOf(response.accountInfo.availavleBalance)));
    }

    @Override
    public void onGetIsShow(final DataModel.MinePageShowStatus response) {
        // The balance row is changed only when PrepareUtils reports the user is not in the
        // not-authorized state. Otherwise it keeps its current visibility.
        if (!PrepareUtils.getInstance().isNotAuth()) {
            home_accont_lay.setVisibility(response.account ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getUserCodeSuccess(UserCodeModel userCodeModel) {

    }

    @Override
    public void getUserCodeFail(String errorCode, String errorMessage) {

    }
}
