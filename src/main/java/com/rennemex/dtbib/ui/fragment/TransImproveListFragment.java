/*
 * Shows a paged, searchable list of merchants for the selected brand and opens an authorisation or
 * status screen when one is tapped. onCreateView binds the views and initView wires
 * pull-to-refresh, scroll-to-end paging, the search box and a toolbar brand picker, then asks
 * ImproveAmountPresenter for the first page. The presenter answers through the
 * ImproveAmountListView callbacks: a refresh replaces the rows, a later page appends them, and
 * failures show a toast. One mutable ImproveAmountRequestBean carries brand, page and search text
 * for every request, and page tracks the next page to ask for. The brand list is cached per phone
 * number in AppArgs, and choosing a brand changes the global brand code and reloads.
 */
package com.rennemex.dtbib.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.callback.ImproveAmountCallBack;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BankAuthMerchantMoudel;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.ImproveAmountMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.HomeInfoRepo;
import com.rennemex.dtbib.presenter.ImproveAmountPresenter;
import com.rennemex.dtbib.presenter.preview.ImproveAmountListView;
import com.rennemex.dtbib.request.ImproveAmountRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.BankAuthSuccess;
import com.rennemex.dtbib.ui.BankCardAuthActivity;
import com.rennemex.dtbib.ui.adapter.ImproveAmountListAdapter;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.MainBrandPop;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.Tools;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class TransImproveListFragment extends BaseFragment implements ImproveAmountListAdapter.OnClick,
        ImproveAmountListView, MainBrandPop.PopItemOnClickListener {

    /**
     * Search input; every text change is copied into the request bean by onTextChanged.
     */
    @BindView(R.id.improve_amount_list_search_edt)
    EditText improve_amount_list_search_edt;

    @BindView(R.id.improve_amount_list_search_edt_clear)
    ImageView improve_amount_list_search_edt_clear;

    /**
     * Pull-to-refresh container; getOrderFail hides it and onDataRefresh shows it again.
     */
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRefreshLayout;

    @BindView(R.id.improve_amount_order_list)
    RecyclerView recyclerView;

    /**
     * Rows shown by the list; onDataRefresh and loadMore update this list and the adapter's data
     * together.
     */
    List<ImproveAmountMoudel> list = new ArrayList<>();
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    private MainBrandPop mainBrandPop;
    private ImproveAmountListAdapter orderListAdapter;
    /**
     * The single query state for every load path; getOrderList can replace this object with
     * another one.
     */
    private ImproveAmountRequestBean improveAmountRequestBean = new ImproveAmountRequestBean();
    /**
     * Number of the next page to request. Example: a refresh sets it to 2, a scroll load that
     * returns rows raises it to 3, and an empty page leaves it at 3.
     */
    private int page = 1;
    private HomeInfoRepo homeInfoRepo;
    /**
     * Set only when the host context implements ImproveAmountCallBack; while it is null, the
     * filter button does nothing.
     */
    private ImproveAmountCallBack improveAmountCallBack;

    public TransImproveListFragment() {
    }

    /**
     * Created in initView; its results come back through the ImproveAmountListView methods of this
     * class.
     */
    private ImproveAmountPresenter improveAmountPresenter;
    /**
     * customerType and isEdit are recorded when a row is clicked and read again in
     * getMerchantInfo, whose result carries only the merchant model.
     */
    private String customerType;
    String isEdit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.improve_amount_list,null);
        // Binding has to come before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;

    }


    private void initView() {
        // Clears the bean and then sets the currently selected brand, so each fresh view starts
        // from a query for that brand only.
        improveAmountRequestBean.clear();
        improveAmountRequestBean.setBrandCode(AppArgs.getBrandCode());
        mRefreshLayout.setPullToRefresh(true);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts at page 1 and uses true, the flag passed on every refresh
                // or new-search path; only the scroll load passes false.
                page = 1;
                improveAmountRequestBean.setPage(page+"");
                improveAmountPresenter.getImproveAmountMerchantList(improveAmountRequestBean,true);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration divider= new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        divider.setDrawable(getActivity().getResources().getDrawable(R.drawable.custom_divider));
        recyclerView.addItemDecoration(divider);

        orderListAdapter = new ImproveAmountListAdapter(getActivity(),list,this);
        recyclerView.setAdapter(orderListAdapter);
        // Next page is requested when scrolling stops, no presenter task is running and the last
        // visible row is the last adapter row. Example: with 20 rows, stopping with index 19
        // visible asks for page. The presenter field is assigned below, but scroll events only
        // arrive after initView returns.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState== RecyclerView.SCROLL_STATE_IDLE
                        &&!improveAmountPresenter.hasTaskRunning()
                        &&layoutManager.findLastVisibleItemPosition()==orderListAdapter.getData().size()-1
                        ){
                    improveAmountRequestBean.setPage(page+"");
                    improveAmountPresenter.getImproveAmountMerchantList(improveAmountRequestBean,false);
                }
            }
        });
        // Must exist before the first request below.
        improveAmountPresenter = new ImproveAmountPresenter();
        improveAmountPresenter.setView(this);
        try {
            if (getArguments() != null) {
                // When a non-empty posSn argument is passed, it fills the search box and becomes
                // the filter with spaces removed, for example "12 34" becomes "1234". An exception
                // here is printed and the load continues without a filter.
                if (!TextUtils.isEmpty((String) getArguments().get("posSn")) && getArguments().get("posSn") != null) {
                    improve_amount_list_search_edt.setText((String) getArguments().get("posSn"));
                    showLoading();
                    improveAmountRequestBean.setCustomerNoOrName(improve_amount_list_search_edt.getText().toString().replaceAll(" ", ""));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first load runs whether or not posSn was given.
        improveAmountPresenter.getImproveAmountMerchantList(improveAmountRequestBean,true);
        improveAmountRequestBean.setCustomerNoOrName(improve_amount_list_search_edt.getText().toString().replaceAll(" ", ""));
        // Toolbar image URL is built from ALLIANCE_SOURCE and the brand code; setBrand rebuilds it
        // the same way after a brand change.
        String imageUrl = AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png";
        A.d("uri = " + imageUrl);
        appToolBar.getSimpleDraweeView().setImageURI(imageUrl);
        homeInfoRepo = new HomeInfoRepo();
        appToolBar.getSearchLl().setVisibility(View.VISIBLE);
        // Tapping the toolbar search area opens the brand picker instead of searching.
        appToolBar.getSearchLl().setOnClickListener(v -> {
            getBrandList();
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The clear icon is visible only while the text is non-empty, and INVISIBLE keeps its space.
     * The raw text goes into the bean with spaces kept; the search button strips them.
     */
    @OnTextChanged(value = R.id.improve_amount_list_search_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            improve_amount_list_search_edt_clear.setVisibility(View.VISIBLE);

        } else {
            improve_amount_list_search_edt_clear.setVisibility(View.INVISIBLE);
        }
        improveAmountRequestBean.setCustomerNoOrName(s.toString());
    }

    @OnClick({R.id.improve_amount_list_search_btn, R.id.improve_amount_list_search_edt_clear, R.id.improve_amount_list_search_screee})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.improve_amount_list_search_btn:
                // Search restarts at page 1, shows the loading state and resends the box text
                // without spaces.
                page = 1;
                improveAmountRequestBean.setPage(page+"");
                showLoading();
                improveAmountRequestBean.setCustomerNoOrName(improve_amount_list_search_edt.getText().toString().replaceAll(" ", ""));
                improveAmountPresenter.getImproveAmountMerchantList(improveAmountRequestBean,true);
                break;

            case R.id.improve_amount_list_search_edt_clear:
                // Emptying the box fires onTextChanged, which hides the icon and empties the
                // bean's filter, but nothing is reloaded until the next search or refresh.
                improve_amount_list_search_edt.setText("");
                break;

            case R.id.improve_amount_list_search_screee:
                if(improveAmountCallBack != null) {
                    // Hands the current bean itself to the host, so changes made there also affect
                    // this fragment's query.
                    improveAmountCallBack.showFragment(improveAmountRequestBean);
                }
                break;
        }

    }

    /**
     * Replaces the shared bean with the given one and reloads with true; the page sent is whatever
     * the bean already holds.
     */
    public void getOrderList(ImproveAmountRequestBean improveAmountRequestBean) {
        this.improveAmountRequestBean = improveAmountRequestBean;
        improveAmountPresenter.getImproveAmountMerchantList(this.improveAmountRequestBean,true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is taken only from a host that implements the interface, and stays null
        // otherwise.
        if(context instanceof ImproveAmountCallBack) {
            this.improveAmountCallBack = (ImproveAmountCallBack)context;
        }
    }

    /**
     * 商户点击事件
     * @param couponMoudel
     */
    @Override
    public void onItemClick(ImproveAmountMoudel couponMoudel) {
        this.customerType = couponMoudel.getCustomerType();
        this.isEdit = couponMoudel.getIsEdit();
        if (!"2".equals(isEdit) && !"1".equals(isEdit)) {
            showLoading();
            improveAmountPresenter.getMerchantInfo(couponMoudel.getCustomerNo(), AppArgs.getPhoneNo());
        } else {
            Intent intent = new Intent(getActivity(),BankAuthSuccess.class);
            intent.putExtra("status","Y");
            intent.putExtra("isEdit",isEdit);
            intent.putExtra("customerType", customerType);
            intent.putExtra("CustomerNo", couponMoudel.getCustomerNo());
            startActivity(intent);
        }
    }

    @Override
    public void onViewClick(View view, ImproveAmountMoudel improveAmountMoudel) {
        if (view.getId() == R.id.improve_merchant_list_item_auth) {
            this.customerType = improveAmountMoudel.getCustomerType();
            this.isEdit = improveAmountMoudel.getIsEdit();
            showLoading();
            improveAmountPresenter.getMerchantInfo(improveAmountMoudel.getCustomerNo(), AppArgs.getPhoneNo());
        }
    }

    @Override
    public void onDataRefresh(List<ImproveAmountMoudel> list) {
        cancleLoading();
        this.list.clear();
        page = 2;
        this.list.addAll(list);
        recyclerView.smoothScrollToPosition(0);
        mRefreshLayout.setVisibility(View.VISIBLE);
        orderListAdapter.getData().clear();
        orderListAdapter.getData().addAll(list);
        mRefreshLayout.refreshComplete();
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore(List<ImproveAmountMoudel> list) {
        if (list.size() > 0) {
            page += 1;
            this.list.addAll(list);
            orderListAdapter.getData().addAll(list);
            orderListAdapter.notifyDataSetChanged();
        } else {
            Tools.showToast(getActivity(), "没有更多啦");
        }
    }

    @Override
    public void getOrderFail(String errorCode, String errorMessage) {
        cancleLoading();
        mRefreshLayout.refreshComplete();
        mRefreshLayout.setVisibility(View.GONE);
        Tools.showToast(getActivity(), errorMessage);
    }

    @Override
    public void getMerchantInfo(BankAuthMerchantMoudel bankAuthMerchantMoudel) {
        cancleLoading();
        bankAuthMerchantMoudel.setCustomerType(customerType);
        Intent intent = new Intent(getActivity(), BankCardAuthActivity.class);
        intent.putExtra("BankAuthMerchantMoudel", bankAuthMerchantMoudel);
        intent.putExtra("isEdit",isEdit);
        startActivity(intent);
    }

    @Override
    public void getMerchantInfoFail(String errorCode, String errorMessage) {
        cancleLoading();
        Tools.showToast(getActivity(), errorMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        improveAmountPresenter.destroy();
    }

    //选择品牌
    private void getBrandList() {
        // The brand list is cached per phone number; a cached non-null list skips the network. On
        // API or other errors a toast is shown.
        if (AppArgs.getBrandList(AppArgs.getPhoneNo()) != null) {
            getBrandSuccess(AppArgs.getBrandList(AppArgs.getPhoneNo()));
            return;
        }
        // Loads every brand ("ALL") off the main thread.
        homeInfoRepo.getBrand("ALL")
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BrandMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<BrandMoudel>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        // The result is cached under the current phone number even when its data
                        // is null, and is read back from that cache below.
                        AppArgs.setBrandList(AppArgs.getPhoneNo(), listResponseDataWrapper.data);
                        // If no brand is selected yet, the first brand returned becomes the
                        // selection.
                        if (TextUtils.isEmpty(AppArgs.getBrandCode()) && listResponseDataWrapper.data != null&&listResponseDataWrapper.data.size()>0) {
                            AppArgs.setBrandCode(listResponseDataWrapper.data.get(0).getBrandCode());
                        }
                        getBrandSuccess(AppArgs.getBrandList(AppArgs.getPhoneNo()));
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Tools.showToast(getActivity(), "品牌列表获取失败");
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        Tools.showToast(getActivity(), "品牌列表获取失败");
                    }
                });
    }


    /**
     * The popup is created once and reused. A non-empty list shows it at the bottom unless it is
     * already showing, and sets the arrow icon that dismissal resets. A null or empty list shows a
     * message dialog on the current activity instead.
     */
    private void getBrandSuccess(List<BrandMoudel> brandMoudels) {
        if (null == mainBrandPop) {
            mainBrandPop = new MainBrandPop(getActivity(), this);
        }
        if (brandMoudels != null && brandMoudels.size() != 0) {
            mainBrandPop.setOnDismissListener(dialog -> {
                appToolBar.getBrandChoiceIv().setImageResource(R.drawable.icon_chose_nor2x);
            });
            if (brandMoudels != null && brandMoudels.size() > 0) {
                if (!mainBrandPop.isShowing()) {
                    mainBrandPop.getWindow().setGravity(Gravity.BOTTOM);
                    mainBrandPop.show();
                    // The brand list is handed over after show() on each opening.
                    mainBrandPop.setmLis(brandMoudels);
                    appToolBar.getBrandChoiceIv().setImageResource(R.drawable.icon_chose_norupn2x);
                }
            } else {
                Uri brandDefUri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.icon_homepage_empity2x))
                        .build();
                appToolBar.getSimpleDraweeView().setImageURI(brandDefUri);
            }
        } else {
            new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                    .setTitle("温馨提示")
                    .setCancel(null)
                    .setMessage("无开通品牌，请联系上级代理设置成本")
                    .setConfirm("确定")
                    .show();
        }
    }

    @Override
    public void popItemOnClickListener(BrandMoudel brandMoudel, int position) {
        setBrand(brandMoudel.getBrandCode());
        if (null != mainBrandPop && mainBrandPop.isShowing()) {
            mainBrandPop.dismiss();
        }

    }

    /**
     * brandCode must not be null because equals is called on it. Choosing the current brand does
     * nothing. Otherwise the global brand code, the bean and the toolbar image change, and the
     * list reloads through getOrderList with page set to "".
     */
    private void setBrand(String brandCode) {
        if(brandCode.equals(AppArgs.getBrandCode())){
            return;
        }
        AppArgs.setBrandCode(brandCode);
        improveAmountRequestBean.setBrandCode(AppArgs.getBrandCode());
        appToolBar.getSimpleDraweeView().setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png");

        //刷新列表
        improveAmountRequestBean.setPage("");
        getOrderList(improveAmountRequestBean);


    }

    /**
     * Returns 0, which Android never uses as a resource id, as this fragment's status bar colour
     * resource.
     */
    @Override
    public int statueBarColorRes() {
        return 0;
    }

}
