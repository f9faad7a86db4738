/*
 * Shows a searchable, paged list of transaction orders with summary totals. A single
 * TransOrderRequestBean is edited by every control, and an OrderListPresenter runs each query.
 * Preset date radios, the search box, pull-to-refresh, scroll-to-end paging and the range or
 * filter choices passed back from the host's MainActivityFragmentCallBack all change that one bean
 * and then ask the presenter for a list. The presenter answers through the OrderListView
 * callbacks: onDataRefresh replaces rows and totals, loadMore appends a page, and getOrderFail
 * reports errors. The page counter, the sataus and times pair set by changeUI, and isClearClick
 * let a programmatic radio change or a pending custom range pass without starting a preset query.
 */
package com.rennemex.dtbib.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.callback.MainActivityFragmentCallBack;
import com.rennemex.dtbib.model.TradDetailMoudel;
import com.rennemex.dtbib.model.TransOrderListMoudel;
import com.rennemex.dtbib.presenter.OrderListPresenter;
import com.rennemex.dtbib.presenter.preview.OrderListView;
import com.rennemex.dtbib.request.TransOrderRequestBean;
import com.rennemex.dtbib.response.TransOrderListResponse;
import com.rennemex.dtbib.ui.TradDetailActivity;
import com.rennemex.dtbib.ui.adapter.OrderListAdapter;
import com.rennemex.dtbib.ui.widget.ErrorStatusView;
import com.rennemex.dtbib.utils.NumberUtils;
import com.rennemex.dtbib.utils.ThreadUtil;
import com.rennemex.dtbib.utils.Tools;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class TransOrderListFragment extends BaseFragment implements OrderListAdapter.OnItemClick, OrderListView {
    @BindView(R.id.main_search_edt)
    EditText main_search_edt;
    @BindView(R.id.main_search_edt_clear)
    ImageView main_search_edt_clear;
    @BindView(R.id.trans_search_btn)
    TextView transSearchBtn;
    @BindView(R.id.trans_search_pickerview)
    ImageView trans_search_pickerview;
    @BindView(R.id.trans_total_amount)
    TextView trans_total_amount;
    @BindView(R.id.trans_count)
    TextView trans_count;
    @BindView(R.id.trans_fee_total)
    TextView trans_fee_total;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRefreshLayout;
    @BindView(R.id.order_list)
    RecyclerView recyclerView;
    @BindView(R.id.trans_search_time)
    TextView trans_search_time;
    @BindView(R.id.trans_search_today)
    RadioButton trans_search_today;
    @BindView(R.id.trans_search_week)
    RadioButton trans_search_week;
    @BindView(R.id.trans_search_yestoday)
    RadioButton trans_search_yestoday;
    @BindView(R.id.trans_search_radiogroup)
    public RadioGroup dayRadioGroup;
    @BindView(R.id.trans_list_errorview)
    ErrorStatusView extraView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    /**
     * Next page number to request. It is reset to 1 by search, pull-to-refresh and seletedData,
     * set to 2 after a successful refresh, and incremented after each non-empty loadMore page.
     */
    private int page = 1;
    private OrderListAdapter orderListAdapter;
    /**
     * Rows received so far, kept apart from the adapter's rows. The adapter is built from a fresh
     * ArrayList, so both this list and orderListAdapter.getData() are updated on every result.
     */
    List<TransOrderListMoudel> list = new ArrayList<>();
    private OrderListPresenter orderListPresenter;
    /**
     * The one request object that every filter path writes into.
     * getOrderList(TransOrderRequestBean) may replace it, and the host callback receives this same
     * instance.
     */
    private TransOrderRequestBean transOrderRequestBean = new TransOrderRequestBean();
    /**
     * Set only if the hosting context implements MainActivityFragmentCallBack. It stays null
     * otherwise.
     */
    private MainActivityFragmentCallBack mainActivityFragmentCallBack;
    /**
     * When true, the radio listener ignores checks, and the next successful refresh shows times in
     * the label and clears the preset selection. Set through changeUI, cleared by onDataRefresh or
     * change.
     */
    private boolean sataus;
    /**
     * Label text shown on the next successful refresh while sataus is true.
     */
    private String times;
    /**
     * Set by seletedData so the check() it makes does not start a second request from the radio
     * listener. Cleared right after that check(), on failure, or on refresh while sataus is set.
     */
    private boolean isClearClick = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView runs, because initView reads and writes the bound
        // widgets right away.
        View view = inflater.inflate(R.layout.trans_search, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The bean is reset first, so filters from any earlier view of this fragment do not leak
        // into the first query.
        transOrderRequestBean.Clear();
        // Today is checked before the radio listener is installed, so this check sends no request.
        // Offset 0 is formatted with 1 for the label and with 2 for the request fields, and the
        // same pairing is used everywhere below.
        trans_search_today.setChecked(true);
        trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time_nor);
        trans_search_time.setText(Tools.appendTime(Tools.getOneDayTime(0, 1), Tools.getOneDayTime(0, 1)));
        transOrderRequestBean.setStartTime(Tools.getOneDayTime(0, 2));
        transOrderRequestBean.setEndTime(Tools.getOneDayTime(0, 2));
        transOrderRequestBean.setBrandCode(AppArgs.getBrandCode());

        orderListPresenter = new OrderListPresenter();
        orderListPresenter.setView(this);

        try {
            // If no arguments bundle was set, getArguments() returns null and the resulting
            // exception is caught here. The unconditional query below still runs.
            if (!TextUtils.isEmpty((String) getArguments().get("posSn"))) {
                if (getArguments().get("posSn") != null) {
                    main_search_edt.setText((String) getArguments().get("posSn"));
                    transOrderRequestBean.setParam(main_search_edt.getText().toString().replaceAll(" ", ""));
                    orderListPresenter.getOrderList(transOrderRequestBean, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The search parameter is always taken from the edit text with spaces removed, whether or
        // not a posSn argument filled it.
        transOrderRequestBean.setParam(main_search_edt.getText().toString().replaceAll(" ", ""));
        orderListPresenter.getOrderList(transOrderRequestBean, true);


        // Each preset clears pageNo and sets both the label and the request range from the same
        // offsets (0 to 0, -6 to 0, or -1 to -1) before querying. A check is ignored while
        // isClearClick or sataus is set. clearCheck sends checkedId -1, which matches no case.
        dayRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.trans_search_today:
                        if (!isClearClick && !sataus) {
                            trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time_nor);
                            transOrderRequestBean.setPageNo("");
                            trans_search_time.setText(Tools.appendTime(Tools.getOneDayTime(0, 1), Tools.getOneDayTime(0, 1)));
                            transOrderRequestBean.setStartTime(Tools.getOneDayTime(0, 2));
                            transOrderRequestBean.setEndTime(Tools.getOneDayTime(0, 2));
                            orderListPresenter.getOrderList(transOrderRequestBean, true);
                        }
                        break;
                    case R.id.trans_search_week:
                        if (!isClearClick && !sataus) {
                            trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time_nor);
                            transOrderRequestBean.setPageNo("");
                            trans_search_time.setText(Tools.appendTime(Tools.getOneDayTime(-6, 1), Tools.getOneDayTime(0, 1)));
                            transOrderRequestBean.setStartTime(Tools.getOneDayTime(-6, 2));
                            transOrderRequestBean.setEndTime(Tools.getOneDayTime(0, 2));
                            orderListPresenter.getOrderList(transOrderRequestBean, true);
                        }
                        break;
                    case R.id.trans_search_yestoday:
                        if (!isClearClick && !sataus) {
                            trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time_nor);
                            transOrderRequestBean.setPageNo("");
                            trans_search_time.setText(Tools.appendTime(Tools.getOneDayTime(-1, 1), Tools.getOneDayTime(-1, 1)));
                            transOrderRequestBean.setStartTime(Tools.getOneDayTime(-1, 2));
                            transOrderRequestBean.setEndTime(Tools.getOneDayTime(-1, 2));
                            orderListPresenter.getOrderList(transOrderRequestBean, true);
                        }
                        break;
                }
            }
        });

        mRefreshLayout.setPullToRefresh(true);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                transOrderRequestBean.setPageNo("" + page);
                orderListPresenter.getOrderList(transOrderRequestBean, true);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.custom_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is given a copy of list, so its rows must be changed through getData().
        orderListAdapter = new OrderListAdapter(getActivity(), new ArrayList<>(list), this);
        recyclerView.setAdapter(orderListAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !orderListPresenter.hasTaskRunning()) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition == orderListAdapter.getData().size() - 1) {
                        transOrderRequestBean.setPageNo("" + page);
                        // This is the only request that passes false; every other request in the
                        // fragment passes true.
                        orderListPresenter.getOrderList(transOrderRequestBean, false);

                    }
                }
            }
        });

    }

    @OnTextChanged(value = R.id.main_search_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            main_search_edt_clear.setVisibility(View.VISIBLE);
        } else {
            main_search_edt_clear.setVisibility(View.INVISIBLE);
        }
        transOrderRequestBean.setParam(s.toString().replaceAll(" ", ""));
    }

    @OnClick({R.id.main_search_edt_clear, R.id.trans_search_btn, R.id.trans_search_pickerview, R.id.trans_search_screee})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.main_search_edt_clear:
                // Emptying the text goes through onTextChanged, which hides the icon and clears
                // the parameter. No new list is requested until search is pressed.
                main_search_edt.setText("");
                break;
            case R.id.trans_search_btn:
                // Search hides the keyboard and restarts at page 1 with the current text.
                hideInput();
                page = 1;
                transOrderRequestBean.setPageNo("" + page);
                transOrderRequestBean.setParam(main_search_edt.getText().toString().replaceAll(" ", ""));
                orderListPresenter.getOrderList(transOrderRequestBean, true);
                break;
            case R.id.trans_search_pickerview:
                // The picker and the screening button both hand the live bean to the host, which
                // can edit it and return it through getOrderList or seletedData.
                mainActivityFragmentCallBack.showPickerView(transOrderRequestBean);
                break;
            case R.id.trans_search_screee:
                if (mainActivityFragmentCallBack != null) {
                    mainActivityFragmentCallBack.showFragment(transOrderRequestBean);
                }
                break;
        }
    }

    /**
     * Swaps in the bean supplied by the host. Later radio, scroll and refresh requests then edit
     * that object, and one query is sent right away.
     */
    public void getOrderList(TransOrderRequestBean fragmentRequestBean) {
        this.transOrderRequestBean = fragmentRequestBean;
        orderListPresenter.getOrderList(transOrderRequestBean, true);
    }

    public void changeBrandGetOrderList(String brandCode) {
        // Clears pageNo so the brand change starts from the beginning of the list.
        transOrderRequestBean.setBrandCode(brandCode);
        transOrderRequestBean.setPageNo("");
        orderListPresenter.getOrderList(transOrderRequestBean, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityFragmentCallBack) {
            mainActivityFragmentCallBack = (MainActivityFragmentCallBack) context;
        }
    }

    @Override
    public void onItemClick(TransOrderListMoudel transOrderListMoudel) {
        showLoading();
        orderListPresenter.getTradDetail(transOrderListMoudel.getPaymentId());
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    @Override
    public void onDataRefresh(TransOrderListResponse response) {
        // A null response is ignored completely, including refreshComplete.
        if (response != null) {
            // When a custom range is pending, its label is shown and the preset check is cleared.
            // isClearClick is reset first, and the picker icon is switched to the highlighted
            // drawable to mark that the range came from the picker.
            if (sataus) {
                trans_search_time.setText(times);
                isClearClick = false;
                dayRadioGroup.clearCheck();
                trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time2x);
                sataus = false;
            }
            list.clear();
            // The first page has just been loaded, so the next scroll request asks for page 2.
            page = 2;
            list.addAll(response.getOrderList());
            try {
                // All three totals are parsed inside one try block. If any value fails to parse,
                // the labels after that point keep their previous text.
                double totalAmount = Double.valueOf(response.getTotalAmount());
                String totalcount = response.getTotalcount();
                double count = Double.valueOf(totalcount);
                double totalFee = Double.valueOf(response.getTotalFee());

                // A converted value is split at its unit. For example, a result such as 12.5万
                // shows 12.5, and the caption takes the (万元) unit. The 亿 check comes next, and a
                // plain number keeps the (元) caption.
                if (NumberUtils.amountConversion(totalAmount).indexOf("万") != -1) {
                    trans_total_amount.setText(NumberUtils.amountConversion(totalAmount).substring(0, NumberUtils.amountConversion(totalAmount).indexOf("万")));
                    tvTotal.setText("交易总额(万元)");
                } else if (NumberUtils.amountConversion(totalAmount).indexOf("亿") != -1) {
                    trans_total_amount.setText(NumberUtils.amountConversion(totalAmount).substring(0, NumberUtils.amountConversion(totalAmount).indexOf("亿")));
                    tvTotal.setText("交易总额(亿元)");
                } else {
                    trans_total_amount.setText(NumberUtils.amountConversion(totalAmount));
                    tvTotal.setText("交易总额(元)");
                }
                // Integer.parseInt of totalcount must succeed for either branch. A count of 9999
                // is shown raw, while 10000 or more goes through amountConversion and unit
                // splitting like the amounts.
                if (Integer.parseInt(totalcount) >= 10000) {
                    if (NumberUtils.amountConversion(count).indexOf("万") != -1) {
                        trans_count.setText(NumberUtils.amountConversion(count).substring(0, NumberUtils.amountConversion(count).indexOf("万")));
                        tvCount.setText("总笔数(万笔)");
                    } else if (NumberUtils.amountConversion(count).indexOf("亿") != -1) {
                        trans_count.setText(NumberUtils.amountConversion(count).substring(0, NumberUtils.amountConversion(count).indexOf("亿")));
                        tvCount.setText("总笔数(亿笔)");
                    } else {
                        trans_count.setText((NumberUtils.amountConversion(count)));
                        tvCount.setText("总笔数(笔)");
                    }
                } else {
                    trans_count.setText(totalcount);
                    tvCount.setText("总笔数(笔)");
                }
                if (NumberUtils.amountConversion(totalFee).indexOf("万") != -1) {
                    trans_fee_total.setText(NumberUtils.amountConversion(totalFee).substring(0, NumberUtils.amountConversion(totalFee).indexOf("万")));
                    tvFee.setText("手续费总额(万元)");
                } else if (NumberUtils.amountConversion(totalFee).indexOf("亿") != -1) {
                    trans_fee_total.setText(NumberUtils.amountConversion(totalFee).substring(0, NumberUtils.amountConversion(totalFee).indexOf("亿")));
                    tvFee.setText("手续费总额(亿元)");
                } else {
                    trans_fee_total.setText((NumberUtils.amountConversion(totalFee)));
                    tvFee.setText("手续费总额(元)");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // An empty result hides the list and shows the error view with type 0. The list and
            // totals above were still updated from this response.
            if (response.getOrderList().size() == 0) {
                mRefreshLayout.refreshComplete();
                mRefreshLayout.setVisibility(View.GONE);
                extraView.setVisibility(View.VISIBLE);
                extraView.setType(0);
            } else {
                extraView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // The adapter's rows are replaced in place before notifyDataSetChanged, which
                // keeps the adapter instance set in initView.
                orderListAdapter.getData().clear();
                orderListAdapter.getData().addAll(response.getOrderList());
                mRefreshLayout.refreshComplete();
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadMore(TransOrderListResponse response) {
        // An empty page leaves page unchanged and only shows a toast, so the next scroll to the
        // end asks for the same page again.
        if (response.getOrderList().size() > 0) {
            page = page + 1;
            list.addAll(response.getOrderList());
            try {
                // Totals are recomputed from each appended page's response rather than summed,
                // using the same unit-splitting rules as onDataRefresh.
                Double totalAmount = Double.valueOf(0);
                totalAmount = Double.valueOf(response.getTotalAmount());
                Double count = Double.valueOf(0);
                String totalcount = response.getTotalcount();
                count = Double.valueOf(totalcount);
                Double totalFee = Double.valueOf(0);
                totalFee = Double.valueOf(response.getTotalFee());
                if (NumberUtils.amountConversion(totalAmount).indexOf("万") != -1) {
                    trans_total_amount.setText(NumberUtils.amountConversion(totalAmount).substring(0, NumberUtils.amountConversion(totalAmount).indexOf("万")));
                    tvTotal.setText("交易总额(万元)");
                } else if (NumberUtils.amountConversion(totalAmount).indexOf("亿") != -1) {
                    trans_total_amount.setText(NumberUtils.amountConversion(totalAmount).substring(0, NumberUtils.amountConversion(totalAmount).indexOf("亿")));
                    tvTotal.setText("交易总额(亿元)");
                } else {
                    trans_total_amount.setText((NumberUtils.amountConversion(totalAmount)));
                    tvTotal.setText("交易总额(元)");
                }
                if (Integer.parseInt(totalcount) >= 10000) {
                    if (NumberUtils.amountConversion(count).indexOf("万") != -1) {
                        trans_count.setText(NumberUtils.amountConversion(count).substring(0, NumberUtils.amountConversion(count).indexOf("万")));
                        tvCount.setText("总笔数(万笔)");
                    } else if (NumberUtils.amountConversion(count).indexOf("亿") != -1) {
                        trans_count.setText(NumberUtils.amountConversion(count).substring(0, NumberUtils.amountConversion(count).indexOf("亿")));
                        tvCount.setText("总笔数(亿笔)");
                    } else {
                        trans_count.setText((NumberUtils.amountConversion(count)));
                        tvCount.setText("总笔数(笔)");
                    }

                } else {
                    trans_count.setText(totalcount);
                    tvCount.setText("总笔数(笔)");
                }
                if (NumberUtils.amountConversion(totalFee).indexOf("万") != -1) {
                    trans_fee_total.setText(NumberUtils.amountConversion(totalFee).substring(0, NumberUtils.amountConversion(totalFee).indexOf("万")));
                    tvFee.setText("手续费总额(万元)");
                } else if (NumberUtils.amountConversion(totalFee).indexOf("亿") != -1) {
                    trans_fee_total.setText(NumberUtils.amountConversion(totalFee).substring(0, NumberUtils.amountConversion(totalFee).indexOf("亿")));
                    tvFee.setText("手续费总额(亿元)");
                } else {
                    trans_fee_total.setText(NumberUtils.amountConversion(totalFee));
                    tvFee.setText("手续费总额(元)");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // New rows are appended after the existing ones; earlier rows are not replaced.
            orderListAdapter.getData().addAll(response.getOrderList());
            orderListAdapter.notifyDataSetChanged();
        } else {
            Tools.showToast(getActivity(), "没有更多啦");
        }
    }

    @Override
    public void getOrderFail(String code, String msg) {
        // A failure hides the list. If the message contains the range-limit text, change()
        // re-queries using whichever preset is still checked.
        mRefreshLayout.refreshComplete();
        mRefreshLayout.setVisibility(View.GONE);
        Tools.showToast(getActivity(), msg);
        // This clears isClearClick so a failed query does not leave the radio listener muted.
        isClearClick = false;
        if (msg.indexOf("查询时间范围不能大于") != -1) {
            change();
        }
    }

    @Override
    public void getTradDetailSuccess(TradDetailMoudel tradDetailMoudel) {
        cancleLoading();
        // The detail model goes to TradDetailActivity under the key tradDetailMoudel.
        Intent intent = new Intent(getActivity(), TradDetailActivity.class);
        intent.putExtra("tradDetailMoudel", tradDetailMoudel);
        startActivity(intent);
    }

    @Override
    public void getTradDetailFail(String code, String msg) {
        cancleLoading();
        Tools.showToast(getActivity(), msg);
    }

    public void seletedData(String startTime, String endTime) {
        isClearClick = true;
        // Maps the chosen range onto a preset radio when it matches one exactly. isClearClick
        // mutes the listener during check(), so only the request at the end is sent. A range that
        // matches no preset leaves the current check as it is.
        if (startTime.equals(endTime) && startTime.equals(Tools.getOneDayTime(0, 2))) {
            dayRadioGroup.check(R.id.trans_search_today);
        } else if (startTime.equals(endTime) && startTime.equals(Tools.getOneDayTime(-1, 2))) {
            dayRadioGroup.check(R.id.trans_search_yestoday);
        } else if (startTime.equals(Tools.getOneDayTime(-6, 2)) && endTime.equals(Tools.getOneDayTime(0, 2))) {
            dayRadioGroup.check(R.id.trans_search_week);
        }
        isClearClick = false;
        transOrderRequestBean.setStartTime(startTime);
        transOrderRequestBean.setEndTime(endTime);
        page = 1;
        transOrderRequestBean.setPageNo("" + page);
        orderListPresenter.getOrderList(transOrderRequestBean, true);
    }

    public void changeUI(final String time, final Boolean status) {
        // The flag and label are posted to the UI thread so that they are written on the same
        // thread that reads them in onDataRefresh and the radio listener.
        ThreadUtil.runOnUiThread(new Action0() {
            @Override
            public void call() {
                sataus = status;
                times = time;
            }
        });
    }

    public void change() {
        // Clears sataus and re-applies the checked preset's range, label and icon, then sends one
        // query. setChecked(true) on a button that is already checked does not fire the listener.
        // When no preset is checked, for example after clearCheck, nothing is requested.
        ThreadUtil.runOnUiThread(new Action0() {
            @Override
            public void call() {
                sataus = false;
                if (trans_search_today.isChecked()) {
                    trans_search_today.setChecked(true);
                    trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time_nor);
                    transOrderRequestBean.setPageNo("");
                    trans_search_time.setText(Tools.appendTime(Tools.getOneDayTime(0, 1), Tools.getOneDayTime(0, 1)));
                    transOrderRequestBean.setStartTime(Tools.getOneDayTime(0, 2));
                    transOrderRequestBean.setEndTime(Tools.getOneDayTime(0, 2));
                    orderListPresenter.getOrderList(transOrderRequestBean, true);
                } else if (trans_search_yestoday.isChecked()) {
                    trans_search_yestoday.setChecked(true);
                    trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time_nor);
                    transOrderRequestBean.setPageNo("");
                    trans_search_time.setText(Tools.appendTime(Tools.getOneDayTime(-1, 1), Tools.getOneDayTime(-1, 1)));
                    transOrderRequestBean.setStartTime(Tools.getOneDayTime(-1, 2));
                    transOrderRequestBean.setEndTime(Tools.getOneDayTime(-1, 2));
                    orderListPresenter.getOrderList(transOrderRequestBean, true);
                } else if (trans_search_week.isChecked()) {
                    trans_search_week.setChecked(true);
                    trans_search_pickerview.setImageResource(R.drawable.icon_trade_search_time_nor);
                    transOrderRequestBean.setPageNo("");
                    trans_search_time.setText(Tools.appendTime(Tools.getOneDayTime(-6, 1), Tools.getOneDayTime(0, 1)));
                    transOrderRequestBean.setStartTime(Tools.getOneDayTime(-6, 2));
                    transOrderRequestBean.setEndTime(Tools.getOneDayTime(0, 2));
                    orderListPresenter.getOrderList(transOrderRequestBean, true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the fragment is destroyed.
        orderListPresenter.destroy();
    }

    private void hideInput() {
        // The keyboard is hidden using the search button's window token. A missing
        // InputMethodManager is skipped.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(transSearchBtn.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
