/*
 * Shows a paged, filterable list of orders for raising transaction limits and routes taps on those
 * orders to follow-up screens. Every load goes through orderPresenter.loadOrders with three
 * values: pageNo, orderType and the search text currently in the EditText. Loads are started by
 * pull-to-refresh, load-more, the search button, a filter pick and onResume. Results come back in
 * onOrdersLoaded, which appends them to the orders list that the adapter shares, and failures come
 * back in onLoadError. Tapping an order either asks the presenter for merchant info, whose answer
 * in onMerchantInfo opens TransBringUpRZ, or opens TranBringUpResult directly.
 */
package com.rennemex.dtbib.models.transbringup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.log.ToastUtil;
import com.rennemex.dtbib.bases.widget.FilterPopupWindow;
import com.rennemex.dtbib.models.message.ui.view.EmptyRecyclerView;
import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易提额
 */

public class TransBringUpActivity extends Activity implements View.OnClickListener, FilterPopupWindow.OnFilterSelectedListener, OrderListContract.View2, OrderAdapter.OnOrderActionListener {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.swipe_target)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout trans_bringup_swipeToLoadLayout;
    @BindView(R.id.h_header_title)
    TextView h_header_title;
    @BindView(R.id.trans_bringup_orderlist_spinner)
    LinearLayout trans_bringup_orderlist_spinner;
    @BindView(R.id.trans_bringup_orderlist_sp)
    TextView trans_bringup_orderlist_sp;
    @BindView(R.id.trans_bringup_orderlist_ima)
    ImageView trans_bringup_orderlist_ima;
    @BindView(R.id.trans_bringup_orderlist_editext)
    EditText trans_bringup_orderlist_editext;
    @BindView(R.id.trans_bringup_orderlist_btn)
    TextView trans_bringup_orderlist_btn;
    @BindView(R.id.emptyview)
    View emptyView;
    @BindView(R.id.h_left_tv)
    TextView h_left_tv;
    /**
     * Popup that lists tabTitles; the row the user picks comes back through onSpinnerItemSelected.
     */
    FilterPopupWindow spinnerPopup;
    private OrderAdapter orderAdapter;
    /**
     * The adapter is given this same list instance, so clearing it and calling
     * notifyDataSetChanged empties the screen.
     */
    private List orders;
    private OrderListContract.Presenter orderPresenter;

    private List<String> tabTitles;//筛选弹框的各个选项
    /**
     * Always one of "all", "self" or "down", and is sent unchanged to the presenter.
     */
    private String orderType = "all";
    /**
     * Counts from 1; every fresh load resets it to 1, and load-more increments it.
     */
    private int pageNo = 1;
    private boolean noMoreData;
    /**
     * When true, the next non-empty result replaces the list instead of being appended; it is
     * reset after use and on error.
     */
    private boolean clearOnLoad;
    // Set while a load-more request is out, so only its failure steps pageNo back.
    private boolean loadingMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_bringup_orderlist);
        // Binding must happen before initView, because initView dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        h_header_title.setText("交易提额");
        // The order of these titles must match the position mapping in onSpinnerItemSelected: 0
        // all, 1 self, 2 down.
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("自身");
        tabTitles.add("下级");
        orders = new ArrayList<>();
        trans_bringup_orderlist_btn.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        emptyRecyclerView.setLayoutManager(layoutManager);
        //通过RecyclerView来显示列表.
        orderAdapter = new OrderAdapter(orders, this, this);
        emptyRecyclerView.setAdapter(orderAdapter);
        emptyRecyclerView.setEmptyViews(emptyView, trans_bringup_swipeToLoadLayout);
        //上拉加载和下拉刷新.
        trans_bringup_swipeToLoadLayout.setOnRefreshListener(() -> {
            // Refresh starts again from page 1 and clears the list before the request, so the
            // response is appended to an empty list.
            noMoreData = false;
            pageNo = 1;
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            orderPresenter.loadOrders(pageNo, orderType, trans_bringup_orderlist_editext.getText().toString());
        });
        trans_bringup_swipeToLoadLayout.setOnLoadMoreListener(() -> {
            loadingMore = true;
            // pageNo is advanced before the request; going from page 2 requests page 3, and
            // onLoadError steps it back to 2 if that fails.
            pageNo = pageNo + 1;
            orderPresenter.loadOrders(pageNo, orderType, trans_bringup_orderlist_editext.getText().toString());
        });
        // The presenter is assigned here, inside onCreate, so it exists before onResume makes the
        // first loadOrders call.
        orderPresenter = new OrderListPresenter(this);
        spinnerPopup = new FilterPopupWindow(this, this, tabTitles);
        spinnerPopup.setOutsideTouchable(false);
        trans_bringup_orderlist_spinner.setOnClickListener(this);
        h_left_tv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h_left_tv://关闭
                finish();
                break;
            case R.id.trans_bringup_orderlist_spinner://全部，自身，下级
                //可以弹出全部 ，自身，下级这三个条目的选择弹框.
                if (spinnerPopup != null && !spinnerPopup.isShowing()) {
                    trans_bringup_orderlist_ima.setImageResource(R.drawable.indicator_down);
                    spinnerPopup.showBelow(trans_bringup_orderlist_spinner);
                } else {
                    trans_bringup_orderlist_ima.setImageResource(R.drawable.indicator_up);
                    spinnerPopup.dismiss();
                }
                break;
            case R.id.trans_bringup_orderlist_btn://搜索
                hideKeyboard();
                // Search restarts from page 1 and keeps the current orderType.
                pageNo = 1;
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                orderPresenter.loadOrders(pageNo, orderType, trans_bringup_orderlist_editext.getText().toString());
                break;
            default:
                break;
        }

    }

    @Override
    public void onSpinnerItemSelected(int position) {
        hideKeyboard();
        // Any position above 1 maps to "down". tabTitles.get throws IndexOutOfBoundsException for
        // a position outside 0 to 2.
        if (position == 0)//全部
            orderType = "all";
        else if (position == 1)//自身
            orderType = "self";
        else
            orderType = "down";//下级
        String title = tabTitles.get(position);
        trans_bringup_orderlist_sp.setText(title);
        trans_bringup_orderlist_ima.setImageResource(R.drawable.indicator_up);
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        pageNo = 1;
        orderPresenter.loadOrders(pageNo, orderType, trans_bringup_orderlist_editext.getText().toString());
    }

    /**
     * 加载到的订单数据.
     *
     * @param orderList 订单列表
     */
    @Override
    public void onOrdersLoaded(List orderList) {

        // On a null or empty result nothing is appended and a "no more data" toast is shown; the
        // loading indicators are stopped either way.
        if (orderList != null && orderList.size() > 0) {
            if (clearOnLoad) {
                orders.clear();
                clearOnLoad = false;
            }
            orders.addAll(orderList);
            orderAdapter.setData(orders);
            orderAdapter.notifyDataSetChanged();
            // Scrolls to the first newly added row; with 10 rows already shown and 10 new ones,
            // the list is 20 long and it scrolls to index 10.
            emptyRecyclerView.scrollToPosition(orders.size() - orderList.size());
        } else
            ToastUtil.getInstance(this).show("暂无更多数据", Toast.LENGTH_SHORT);
        // Both the refresh and load-more indicators are cleared, because this callback does not
        // know which gesture started the load.
        loadingMore = false;
        trans_bringup_swipeToLoadLayout.setRefreshing(false);
        trans_bringup_swipeToLoadLayout.setLoadingMore(false);
    }


    @Override
    public void onMerchantInfo(ResponseModel.GetMerChenInfo.GetMerChenInfoVo customerInfo) {
        //跳转到提额认证页面.
        Intent intent = new Intent(this, TransBringUpRZ.class);
        //传递 等级，编码，客户名称，客户名(真实姓名),身份证，
        intent.putExtra("trans_rz_ssdl", customerInfo.agentLevel);
        intent.putExtra("trans_rz_shh", customerInfo.customerNo);
        intent.putExtra("trans_rz_shmc", customerInfo.showName);
        intent.putExtra("trans_rz_khm", customerInfo.custName);
        intent.putExtra("trans_rz_sfz", customerInfo.showIdNo);


        intent.putExtra("diNo", customerInfo.idNo);
        intent.putExtra("khm", customerInfo.legalName);
        intent.putExtra("belongAgentName", customerInfo.belongAgentName);
        startActivity(intent);
    }

    //返回重新加载.
    @Override
    protected void onResume() {
        // Runs after onCreate too, so this is the first load as well as the reload when returning
        // from TransBringUpRZ or TranBringUpResult.
        super.onResume();
        orders.clear();
        pageNo = 1;
        orderAdapter.notifyDataSetChanged();//刷新列表内容.
        orderPresenter.loadOrders(pageNo, orderType, trans_bringup_orderlist_editext.getText().toString());
    }

    @Override
    public void onLoadError(String code, String msg) {
        // A failed load-more steps pageNo back; a failed load does not change the list.
        if (loadingMore && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        loadingMore = false;
        clearOnLoad = false;
        trans_bringup_swipeToLoadLayout.setRefreshing(false);
        trans_bringup_swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onOrderItemClick(String customerNo, String auditResult) {
        //为0时先查询商户信息, 否则跳转到结果页面.
        if ("0".equals(auditResult)) {
            orderPresenter.requestMerchantInfo(customerNo);
        } else {
            Intent intent = new Intent(this, TranBringUpResult.class);
            intent.putExtra("customerNo", customerNo);
            // The raw audit result is passed under the key "isEdit".
            intent.putExtra("isEdit", auditResult);
            startActivity(intent);
        }
    }

    //隐藏输入键盘.
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(trans_bringup_orderlist_editext.getWindowToken(), 0);
    }

}
