/*
 * Hosts a transaction-order list fragment together with a filter panel in an OptionViewPager, and
 * copies the panel's choices into a TransOrderRequestBean that the fragment supplies. The fragment
 * calls showFragment or showPickerView to pass in its request bean; until one of those runs,
 * orderRequestBean is null. Filter choices reach the bean in two ways: radio-group listeners and
 * grid item clicks write to it at once, while checkParam reads card type, source and status when
 * the user confirms. Confirming sends the bean back through getOrderList. A brand popup and a
 * date-range picker also call back into the fragment directly.
 */
package com.rennemex.dtbib.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.callback.MainActivityFragmentCallBack;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.HomeInfoRepo;
import com.rennemex.dtbib.request.TransOrderRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.adapter.TradTypeAdapter;
import com.rennemex.dtbib.ui.fragment.TransOrderListFragment;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.MainBrandPop;
import com.rennemex.dtbib.ui.widget.OptionViewPager;
import com.rennemex.dtbib.ui.widget.pickerView.builder.TimePickerBuilder;
import com.rennemex.dtbib.ui.widget.pickerView.listener.CustomListener;
import com.rennemex.dtbib.ui.widget.pickerView.listener.OnTimeSelectChangeListener;
import com.rennemex.dtbib.ui.widget.pickerView.listener.OnTimeSelectListener;
import com.rennemex.dtbib.ui.widget.pickerView.view.TimePickerView;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pages of the view pager: 0 shows the order list and 1 shows the filter panel, as showFragment,
 * onBackPressed and the confirm and blank-area handlers assume.
 */
public class TransOrderActivity extends BaseThemeActivity implements MainActivityFragmentCallBack, MainBrandPop.PopItemOnClickListener {
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    @BindView(R.id.option_trans_order_cardtype_group)
    RadioGroup cardTypeGroup;
    @BindView(R.id.option_trans_order_transfrom_group)
    RadioGroup transFromGroup;
    @BindView(R.id.option_trans_staus_group)
    RadioGroup optionTransStausGroup;
    @BindView(R.id.option_trans_staus_all)
    RadioButton optionTransStausAll;
    @BindView(R.id.option_trans_staus_group1)
    RadioGroup optionTransStausGroup1;
    @BindView(R.id.option_trans_staus_success)
    RadioButton optionTransStausSuccess;
    @BindView(R.id.option_trans_staus_fall)
    RadioButton optionTransStausFall;
    @BindView(R.id.option_trans_order_transtype_group)
    RadioGroup option_trans_order_transtype_group;
    @BindView(R.id.option_trans_order_transtype_group1)
    RadioGroup option_trans_order_transtype_group1;
    @BindView(R.id.option_trans_order_transmode_group)
    RadioGroup option_trans_order_transmode_group;
    @BindView(R.id.option_trans_order_transmode_group1)
    RadioGroup option_trans_order_transmode_group1;
    @BindView(R.id.option_trans_order_start_amount)
    EditText startAmount;

    @BindView(R.id.option_trans_order_end_amount)
    EditText endAmount;
    @BindView(R.id.viewpager)
    OptionViewPager viewpager;
    @BindView(R.id.order_content)
    FrameLayout orderContent;
    /**
     * Shared yyyy-MM-dd formatter used only by getStartFormatDate and getEndFormatDate; the other
     * helpers create their own formatter on each call.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Supplied by the fragment through showFragment or showPickerView and changed in place
     * afterwards, so the fragment and this activity work on the same filter object.
     */
    private TransOrderRequestBean orderRequestBean;
    private TransOrderListFragment transOrderListFragment;
    private TimePickerView pvCustomTime;
    private RadioGroup startAndEndTimeGroup;
    RadioButton opStartTime;
    RadioButton opEndTime;
    private String posSn;
    /**
     * Re-entry guards for the split radio groups; each one is set while a listener clears the
     * sibling group, so the sibling's listener returns at once instead of acting on that clear.
     */
    private boolean transStatusChecked;
    private boolean transModeChecked;
    private boolean TransTypechecked;
    private boolean isParamCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(TransOrderActivity.this);
                TransOrderActivity.this.finish();
            }
        });
        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(TransOrderActivity.this);
                TransOrderActivity.this.finish();
            }
        });
        // Optional terminal serial; when present it is passed to the new fragment as its "posSn"
        // argument.
        posSn = getIntent().getStringExtra("posSn");
        transOrderListFragment = new TransOrderListFragment();
        if (!TextUtils.isEmpty(posSn)) {
            Bundle bundle = new Bundle();
            bundle.putString("posSn", posSn);
            transOrderListFragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already in the container (for example one restored after recreation) is
        // reused, and the freshly built instance and its arguments are dropped; otherwise the new
        // one is added, with commitAllowingStateLoss so the add does not throw if state has
        // already been saved.
        if (fragmentManager.findFragmentById(R.id.order_content) instanceof TransOrderListFragment) {
            transOrderListFragment = (TransOrderListFragment) fragmentManager.findFragmentById(R.id.order_content);
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.order_content, transOrderListFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        // These defaults are checked before the listeners below are attached, so no setter runs on
        // orderRequestBean, which is still null at this point.
        cardTypeGroup.check(R.id.option_trans_order_cardtype_all);
        transFromGroup.check(R.id.option_trans_order_transfrom_all);
        optionTransStausGroup.check(R.id.option_trans_staus_all);
        pvCustomTime = initCustomTimePiker();
        // The label lists must be filled before TradType and BrandFilter build their adapters,
        // because the selection indices used there depend on this order.
        getTradType();
        getBrandFilter();//获取品牌筛选具体内容
        //设置角标
        String url = AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png";
        A.d("uri = " + url);
        appToolBar.getSimpleDraweeView().setImageURI(url);
        homeInfoRepo = new HomeInfoRepo();
        appToolBar.getSearchLl().setVisibility(View.VISIBLE);
        appToolBar.getSearchLl().setOnClickListener((v) -> getBrandList());
        // Transaction class is spread over two radio groups that behave as one: choosing in either
        // group clears the other and writes the code for the choice; "all" writes an empty string.
        option_trans_order_transtype_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Skips the callback that this group's own clearCheck produces when the sibling
                // group's listener clears it.
                if (TransTypechecked) {
                    return;
                }
                switch (checkedId) {
                    case R.id.option_trans_order_transtype_all:
                        TransTypechecked = true;
                        option_trans_order_transtype_group1.clearCheck();
                        TransTypechecked = false;
                        orderRequestBean.setTransClass("");//全部
                        break;
                    case R.id.option_trans_order_transtype_th:
                        TransTypechecked = true;
                        option_trans_order_transtype_group1.clearCheck();
                        TransTypechecked = false;
                        orderRequestBean.setTransClass("TH");
                        break;
                    case R.id.option_trans_order_transtype_ys:
                        TransTypechecked = true;
                        option_trans_order_transtype_group1.clearCheck();
                        TransTypechecked = false;
                        orderRequestBean.setTransClass("YX");
                        break;
                }
            }
        });
        option_trans_order_transtype_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (TransTypechecked) {
                    return;
                }
                switch (checkedId) {
                    case R.id.option_trans_order_transtype_systerm:
                        TransTypechecked = true;
                        option_trans_order_transtype_group.clearCheck();
                        TransTypechecked = false;
                        orderRequestBean.setTransClass("YJ");
                        break;
                }
            }
        });
        // Transaction mode works the same way across two groups: all, bank card and UnionPay scan
        // in the first, and WeChat and Alipay in the second.
        option_trans_order_transmode_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (transModeChecked) {
                    return;
                }
                switch (checkedId) {
                    case R.id.option_trans_order_transmode_all:
                        transModeChecked = true;
                        option_trans_order_transmode_group1.clearCheck();
                        transModeChecked = false;
                        orderRequestBean.setTrCategory("");
                        break;
                    case R.id.option_trans_order_transmode_pos:
                        transModeChecked = true;
                        option_trans_order_transmode_group1.clearCheck();
                        transModeChecked = false;
                        orderRequestBean.setTrCategory("YHK");
                        break;
                    case R.id.option_trans_order_transmode_yl:
                        transModeChecked = true;
                        option_trans_order_transmode_group1.clearCheck();
                        transModeChecked = false;
                        orderRequestBean.setTrCategory("YLSM");
                        break;
                    default:
                        break;
                }
            }
        });
        option_trans_order_transmode_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (transModeChecked) {
                    return;
                }
                switch (checkedId) {
                    case R.id.option_trans_order_transmode_wx:
                        transModeChecked = true;
                        option_trans_order_transmode_group.clearCheck();
                        transModeChecked = false;
                        orderRequestBean.setTrCategory("WX");
                        break;
                    case R.id.option_trans_order_transmode_zfb:
                        transModeChecked = true;
                        option_trans_order_transmode_group.clearCheck();
                        transModeChecked = false;
                        orderRequestBean.setTrCategory("ZFB");
                        break;
                    default:
                        break;
                }
            }
        });
        // Status is split the same way; the second group holds only the TRADED option.
        optionTransStausGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (transStatusChecked) {
                    return;
                }
                switch (checkedId) {
                    case R.id.option_trans_staus_all:
                        transStatusChecked = true;
                        optionTransStausGroup1.clearCheck();
                        transStatusChecked = false;
                        orderRequestBean.setTranStatus("");
                        break;
                    case R.id.option_trans_staus_success:
                        transStatusChecked = true;
                        optionTransStausGroup1.clearCheck();
                        transStatusChecked = false;
                        orderRequestBean.setTranStatus("SUCCESS");
                        break;
                    case R.id.option_trans_staus_fall:
                        transStatusChecked = true;
                        optionTransStausGroup1.clearCheck();
                        transStatusChecked = false;
                        orderRequestBean.setTranStatus("FAIL");
                        break;
                    default:
                        break;
                }
            }
        });
        optionTransStausGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (transStatusChecked) {
                    return;
                }
                switch (checkedId) {
                    case R.id.option_trans_staus_traded:
                        transStatusChecked = true;
                        optionTransStausGroup.clearCheck();
                        transStatusChecked = false;
                        orderRequestBean.setTranStatus("TRADED");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //获取品牌数据
    private void getBrandList() {
        // The brand list is cached per phone number, so a non-empty cached list is shown without a
        // network call; an empty or missing list triggers a fetch of all brands.
        if (AppArgs.getBrandList(AppArgs.getPhoneNo()) != null && AppArgs.getBrandList(AppArgs.getPhoneNo()).size() > 0) {
            getBrandSuccess(AppArgs.getBrandList(AppArgs.getPhoneNo()));
        } else {

            homeInfoRepo.getBrand("ALL").compose(ReactiveExecutor.asyncTransformer()).subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BrandMoudel>>>() {
                @Override
                public void onNext(ResponseDataWrapper<List<BrandMoudel>> listResponseDataWrapper) {
                    super.onNext(listResponseDataWrapper);
                    // The response is cached first, and when no brand is selected yet the first
                    // brand in the list becomes the current one; the popup is then fed from the
                    // cache, not straight from the response.
                    AppArgs.setBrandList(AppArgs.getPhoneNo(), listResponseDataWrapper.data);
                    if (TextUtils.isEmpty(AppArgs.getBrandCode())) {
                        if (null != listResponseDataWrapper.data && listResponseDataWrapper.data.size() > 0) {
                            AppArgs.setBrandCode(listResponseDataWrapper.data.get(0).getBrandCode());
                        }
                    }
                    getBrandSuccess(AppArgs.getBrandList(AppArgs.getPhoneNo()));
                }

                // On failure a toast is shown and nothing is cached, so the next tap fetches
                // again.
                @Override
                public void onCommonError(Throwable e) {
                    Tools.showToast(TransOrderActivity.this, "品牌列表获取失败");
                }

                @Override
                public void onApiError(ApiException e) {
                    Tools.showToast(TransOrderActivity.this, "品牌列表获取失败");
                }
            });
        }
    }

    private MainBrandPop mainBrandPop;

    /**
     * Creates the popup once and reuses it. An empty or null list shows an explanatory dialog and
     * stops, so the popup opens only when there is at least one brand.
     */
    private void getBrandSuccess(List<BrandMoudel> listResponseDataWrapper) {
        if (mainBrandPop == null) {
            mainBrandPop = new MainBrandPop(TransOrderActivity.this, TransOrderActivity.this);
        }

        if (listResponseDataWrapper == null || listResponseDataWrapper.size() == 0) {
            new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                    .setTitle("温馨提示")
                    .setCancel(null)
                    .setMessage("无开通品牌，请联系上级代理设置成本")
                    .setConfirm("确定")
                    .show();
            return;
        }
        // The toolbar arrow icon flips to its "open" image when the popup is shown and back when
        // it is dismissed.
        mainBrandPop.setOnDismissListener((di) -> appToolBar.getBrandChoiceIv().setImageResource(R.drawable.icon_chose_nor2x));
        //显示

        if (listResponseDataWrapper != null && listResponseDataWrapper.size() > 0) {
            if (!mainBrandPop.isShowing()) {
                // The list is set after show(), and nothing happens if the popup is already open.
                mainBrandPop.getWindow().setGravity(Gravity.BOTTOM);
                mainBrandPop.show();
                mainBrandPop.setmLis(listResponseDataWrapper);
                appToolBar.getBrandChoiceIv().setImageResource(R.drawable.icon_chose_norupn2x);
            }
        } else {
            appToolBar.getSimpleDraweeView().setImageURI(new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.icon_homepage_empity2x))
                    .build());
        }
    }

    @Override
    public void popItemOnClickListener(BrandMoudel brandMoudel, int position) {
        // Choosing a brand updates the global brand code, then closes the popup, which also resets
        // the toolbar icon through the dismiss listener.
        setBrand(brandMoudel.getBrandCode());
        if (mainBrandPop != null && mainBrandPop.isShowing()) {
            mainBrandPop.dismiss();
        }
    }

    private void setBrand(String brandCode) {
        // The toolbar badge URL is built from the stored brand code, in the same way as in
        // initView, and the fragment reloads its orders for that brand.
        AppArgs.setBrandCode(brandCode);
        appToolBar.getSimpleDraweeView().setImageURI(AppConfig.ALLIANCE_SOURCE + "image/dtb/icon_home_" + AppArgs.getBrandCode() + "_002.png");
        transOrderListFragment.changeBrandGetOrderList(brandCode);
    }

    private HomeInfoRepo homeInfoRepo;

    @OnClick({R.id.blank_view, R.id.option_trans_order_affirm, R.id.option_trans_order_remake})
    public void onViewClicked(View view) {
        // Handles three views: tapping the blank area returns to the list page, confirm applies
        // the filters, and the reset button restores the defaults.
        switch (view.getId()) {
            case R.id.blank_view:
                if (viewpager != null) {
                    viewpager.setCurrentItem(0);
                }
                break;
            case R.id.option_trans_order_affirm:
                // checkParam returns true on every path, so this early return never happens with
                // the current code.
                if (!checkParam()) {
                    return;
                }
                if (viewpager != null) {
                    viewpager.setCurrentItem(0);
                }
                // Empty amount fields are blanked explicitly because checkParam copies amounts
                // only when at least one field has text. For example, with both fields empty, a
                // bean that still holds min "100" from an earlier search would keep it without
                // these lines.
                if (TextUtils.isEmpty(startAmount.getText())) {
                    orderRequestBean.setMinAmount("");
                }
                if (TextUtils.isEmpty(endAmount.getText())) {
                    orderRequestBean.setMaxAmount("");
                }
                // The page number is cleared before the bean is passed to the fragment's
                // getOrderList.
                orderRequestBean.setPageNo("");
                transOrderListFragment.getOrderList(orderRequestBean);
                break;
            case R.id.option_trans_order_remake:
                // Reset restores every radio group and both grids to "all" and clears the amount
                // fields. clearSlected then blanks the bean fields, but it leaves tranStatus and
                // pageNo as they are.
                cardTypeGroup.check(R.id.option_trans_order_cardtype_all);
                transFromGroup.check(R.id.option_trans_order_transfrom_all);
                optionTransStausGroup.check(R.id.option_trans_staus_all);
                optionTransStausGroup1.clearCheck();
                option_trans_order_transtype_group.check(R.id.option_trans_order_transtype_all);
                option_trans_order_transtype_group1.clearCheck();
                option_trans_order_transmode_group.check(R.id.option_trans_order_transmode_all);
                option_trans_order_transmode_group1.clearCheck();
                startAmount.setText("");
                startAmount.clearFocus();
                endAmount.setText("");
                endAmount.clearFocus();
                // Both adapters are created in TradType and BrandFilter, which run from
                // showFragment, so reset assumes the filter page has already been built once.
                tradTypeAdapter.setSelection(0);
                tradTypeAdapter.notifyDataSetChanged();
                brandFilterAdapter.setSelection(0);
                brandFilterAdapter.notifyDataSetChanged();
                clearSlected();
                break;
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.option_trans_order_end_amount)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.option_trans_order_start_amount)
    public void onTextChanged1(CharSequence s, int start, int before, int count) {
    }

    /**
     * Builds a day-only date picker (year, month and day; no time columns) that runs as a dialog
     * and cannot be closed by tapping outside it. Its range runs from getDefaultQueryTime up to
     * now, and it opens on today.
     */
    private TimePickerView initCustomTimePiker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangDate = Calendar.getInstance();
        rangDate.setTime(getDefaultQueryTime());
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // While the wheels move, the chosen date goes to whichever of the start or
                        // end buttons is checked: the text shows yyyy-MM-dd and the tag keeps
                        // yyyy.MM.dd. The tag is what submit sends to changeUI.
                        if (opEndTime.isChecked()) {
                            opEndTime.setText(getSimpleDate(date));
                            opEndTime.setTag(getSimpleDate1(date));
                        } else if (opStartTime.isChecked()) {
                            opStartTime.setText(getSimpleDate(date));
                            opStartTime.setTag(getSimpleDate1(date));
                        }

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setOutSideCancelable(false)
                .setRangDate(rangDate, selectedDate)
                .isDialog(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The custom layout supplies the submit and cancel buttons and a radio
                        // group that switches between editing the start date and the end date. The
                        // start date is preset to today, both as text and as tag.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        startAndEndTimeGroup = (RadioGroup) v.findViewById(R.id.pickerview_custom_time_group);
                        opStartTime = (RadioButton) v.findViewById(R.id.pickerview_custom_time_start_time);
                        opEndTime = (RadioButton) v.findViewById(R.id.pickerview_custom_time_end_time);
                        startAndEndTimeGroup.check(R.id.pickerview_custom_time_start_time);
                        opStartTime.setText(getSimpleDate(selectedDate.getTime()));
                        opStartTime.setTag(getSimpleDate1(selectedDate.getTime()));
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An end date must have been chosen before submit is accepted; the
                                // end tag is null until the wheels move while the end button is
                                // checked, because showPickerView clears it each time.
                                if (opEndTime.getTag() == null){
                                    Tools.showToast(TransOrderActivity.this,"请选择结束时间");
                                }else {
                                    // The fragment receives the dotted tags joined by
                                    // Tools.appendTime for changeUI, and the dash-formatted texts
                                    // for seletedData.
                                    transOrderListFragment.changeUI(Tools.appendTime(opStartTime.getTag().toString(),opEndTime.getTag().toString()),true);
                                    A.e("xxxxxtransOrderListFragment" + Tools.appendTime(opStartTime.getText().toString(),opEndTime.getText().toString()));
                                    transOrderListFragment.seletedData(opStartTime.getText().toString(),opEndTime.getText().toString());
                                    pvCustomTime.dismiss();
                                }
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        return pvCustomTime;
    }

    /**
     * Formats a date as year, month and day with Chinese unit characters between them.
     */
    private String getMockTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.US);
        return format.format(date);
    }

    /**
     * Parses a full yyyy-MM-dd HH:mm:ss timestamp and falls back to the current time when the text
     * does not parse.
     */
    private Date getDate(String datetime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        try {
            date = format.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private String getSimpleDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    private String getSimpleDate1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return format.format(date);
    }

    /**
     * Yields the date as yyyy-MM-dd followed by 00:00:00, the first second of that day;
     * getEndFormatDate appends 23:59:59 for the last second.
     */
    private String getStartFormatDate(Date date) {
        return String.format(Locale.US, "%s 00:00:00", dateFormat.format(date));
    }

    private String getEndFormatDate(Date date) {
        return String.format(Locale.US, "%s 23:59:59", dateFormat.format(date));
    }

    /**
     * Unlike the one-argument overload, this returns null when parsing fails.
     */
    private Date getDate(String datetime, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        Date date = null;
        try {
            date = format.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Computes the earliest date the picker allows. The year is forced to 2000, and lenient
     * Calendar arithmetic resolves the month; the day of month stays at today's. From April to
     * December (month 3 to 11), startMonth stays -3, which rolls back to October 1999. From
     * January to March, month becomes 12 to 14 and startMonth 9 to 11, which gives October to
     * December 2000.
     */
    private Date getDefaultQueryTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int startYear = 2000;
        int startMonth = -3;
        if (month < 3) {
            month += 12;
            startMonth = month - 3;
        }
        calendar.set(Calendar.YEAR, startYear);
        calendar.set(Calendar.MONTH, startMonth);
        return calendar.getTime();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }


    @Override
    public void onBackPressed() {
        // Back steps the pager one page toward the list before it falls through to the normal
        // finish.
        if (viewpager != null && viewpager.getCurrentItem() != 0) {
            viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showFragment(TransOrderRequestBean orderRequestBean) {
        if (viewpager.getCurrentItem() == 0) {
            viewpager.setCurrentItem(1);
            this.orderRequestBean = orderRequestBean;
        }
        initState();
        TradType("");
        BrandFilter("");
    }

    @Override
    public void showPickerView(TransOrderRequestBean orderRequestBean) {
        this.orderRequestBean = orderRequestBean;
        Calendar calendar = Calendar.getInstance();
        opStartTime.setTag(null);
        opEndTime.setTag(null);
        opEndTime.setText(getResources().getString(R.string.end_time));
        pvCustomTime.setDate(calendar);
        startAndEndTimeGroup.check(R.id.pickerview_custom_time_start_time);
        opStartTime.setText(getSimpleDate(calendar.getTime()));
        opStartTime.setTag(getSimpleDate1(calendar.getTime()));
        pvCustomTime.show();
    }

    /**
     * Copies the bean into the controls. Listeners are attached by now, so each check() can run
     * them and write the matching value back into the bean. An unknown transClass is reset to
     * "all" and written back as "". Amounts are restored only when both the minimum and the
     * maximum are set.
     */
    private void initState() {

        if (orderRequestBean != null) {
            if (TextUtils.isEmpty(orderRequestBean.getCardType())) {
                cardTypeGroup.check(R.id.option_trans_order_cardtype_all);
            } else if ("DEBIT_CARD".equals(orderRequestBean.getCardType())) {
                cardTypeGroup.check(R.id.option_trans_order_cardtype_debit_card);
            } else if ("CREDIT_CARD".equals(orderRequestBean.getCardType())) {
                cardTypeGroup.check(R.id.option_trans_order_cardtype_credit_card);
            }


            if ("all".equals(orderRequestBean.getLevel())) {
                transFromGroup.check(R.id.option_trans_order_transfrom_all);
            } else if ("self".equals(orderRequestBean.getLevel())) {
                transFromGroup.check(R.id.option_trans_order_transfrom_itself);
            } else if ("down".equals(orderRequestBean.getLevel())) {
                transFromGroup.check(R.id.option_trans_order_transfrom_lower_level);
            }

            if (TextUtils.isEmpty(orderRequestBean.getTranStatus())) {
                optionTransStausGroup.check(R.id.option_trans_staus_all);
            } else if ("SUCCESS".equals(orderRequestBean.getTranStatus())) {
                optionTransStausGroup.check(R.id.option_trans_staus_success);
            } else if ("FAIL".equals(orderRequestBean.getTranStatus())) {
                optionTransStausGroup.check(R.id.option_trans_staus_fall);
            } else if ("TRADED".equals(orderRequestBean.getTranStatus())) {
                // TRADED lives in the second status group, so checking it here makes that group's
                // listener clear the first group.
                optionTransStausGroup1.check(R.id.option_trans_staus_traded);
            }
            if (!TextUtils.isEmpty(orderRequestBean.getMinAmount()) && !TextUtils.isEmpty(orderRequestBean.getMaxAmount())) {
                startAmount.setText(orderRequestBean.getMinAmount());
                endAmount.setText(orderRequestBean.getMaxAmount());
            }
            if (TextUtils.isEmpty(orderRequestBean.getTransClass())) {
                option_trans_order_transtype_group.check(R.id.option_trans_order_transtype_all);
            } else if ("TH".equals(orderRequestBean.getTransClass())) {
                option_trans_order_transtype_group.check(R.id.option_trans_order_transtype_th);
            } else if ("YX".equals(orderRequestBean.getTransClass())) {
                option_trans_order_transtype_group.check(R.id.option_trans_order_transtype_ys);
            } else if ("YJ".equals(orderRequestBean.getTransClass())) {
                option_trans_order_transtype_group1.check(R.id.option_trans_order_transtype_systerm);
            } else {
                option_trans_order_transtype_group.check(R.id.option_trans_order_transtype_all);
                orderRequestBean.setTransClass("");
            }

            if (TextUtils.isEmpty(orderRequestBean.getTrCategory())) {
                option_trans_order_transmode_group.check(R.id.option_trans_order_transmode_all);
            } else if ("WX".equals(orderRequestBean.getTrCategory())) {
                option_trans_order_transmode_group1.check(R.id.option_trans_order_transmode_wx);
            } else if ("ZFB".equals(orderRequestBean.getTrCategory())) {
                option_trans_order_transmode_group1.check(R.id.option_trans_order_transmode_zfb);
            } else if ("YHK".equals(orderRequestBean.getTrCategory())) {
                option_trans_order_transmode_group.check(R.id.option_trans_order_transmode_pos);
            } else if ("YLSM".equals(orderRequestBean.getTrCategory())) {
                option_trans_order_transmode_group.check(R.id.option_trans_order_transmode_yl);
            }
        } else {
            // With no bean, only the defaults are shown; nothing is written, since every listener
            // would otherwise call a setter on a null bean.
            cardTypeGroup.check(R.id.option_trans_order_cardtype_all);
            transFromGroup.check(R.id.option_trans_order_transfrom_all);
            optionTransStausGroup.check(R.id.option_trans_staus_all);
            option_trans_order_transmode_group.check(R.id.option_trans_order_transmode_all);
            option_trans_order_transtype_group.check(R.id.option_trans_order_transtype_all);
        }
    }

    /**
     * Blanks the bean's filter fields, with level going back to "all". It does nothing when the
     * fragment has not supplied a bean yet.
     */
    private void clearSlected() {
        if (orderRequestBean != null) {
            orderRequestBean.setLevel("all");
            orderRequestBean.setCardType("");
            orderRequestBean.setMinAmount("");
            orderRequestBean.setMaxAmount("");
            orderRequestBean.setBrandCode("");
            orderRequestBean.setTranType("");
            orderRequestBean.setTransClass("");
            orderRequestBean.setTrCategory("");
        }
    }

    /**
     * Reads only card type, transaction source and the first status group; transaction class,
     * mode, TRADED status, trade type and brand are already in the bean from their listeners. A
     * status group left unchecked (because TRADED is selected) matches no case, so TRADED remains.
     * This method calls setters without a null check, so the bean must already be set.
     */
    private boolean checkParam() {

        // Both amounts are copied as raw text whenever either field has text. For example, start
        // "50" with end empty gives min "50" and max "".
        if (!TextUtils.isEmpty(startAmount.getText()) || !TextUtils.isEmpty(endAmount.getText())) {
            if (orderRequestBean != null) {
                orderRequestBean.setMinAmount(startAmount.getText().toString());
                orderRequestBean.setMaxAmount(endAmount.getText().toString());
            }
        }
        switch (cardTypeGroup.getCheckedRadioButtonId()) {
            case R.id.option_trans_order_cardtype_all:
                orderRequestBean.setCardType("");
                break;
            case R.id.option_trans_order_cardtype_debit_card:
                orderRequestBean.setCardType("DEBIT_CARD");
                break;
            case R.id.option_trans_order_cardtype_credit_card:
                orderRequestBean.setCardType("CREDIT_CARD");
                break;
            default:
                break;
        }

        switch (transFromGroup.getCheckedRadioButtonId()) {
            case R.id.option_trans_order_transfrom_all:
                orderRequestBean.setLevel("all");
                break;
            case R.id.option_trans_order_transfrom_itself:
                orderRequestBean.setLevel("self");
                break;
            case R.id.option_trans_order_transfrom_lower_level:
                orderRequestBean.setLevel("down");
                break;
        }

        switch (optionTransStausGroup.getCheckedRadioButtonId()) {
            case R.id.option_trans_staus_all:
                orderRequestBean.setTranStatus("");
                break;
            case R.id.option_trans_staus_success:
                orderRequestBean.setTranStatus("SUCCESS");
                break;
            case R.id.option_trans_staus_fall:
                orderRequestBean.setTranStatus("FAIL");
                break;
        }
        option_trans_order_transtype_group.getCheckedRadioButtonId();
        option_trans_order_transtype_group1.getCheckedRadioButtonId();
        return true;
    }

    private List<String> titleTag = new ArrayList<>();
    private TradTypeAdapter tradTypeAdapter;
    @BindView(R.id.gv_trad_type)
    GridView gvTradType;

    /**
     * Rebuilds the trade-type grid with a new adapter. It selects the position that matches the
     * bean's tranType, whose indices follow the order of getTradType: an empty value gives 0 and
     * PURCHASE_VOID gives 2. A code that is not known leaves the adapter's default selection.
     */
    public void TradType(String currentKeyWord) {
        tradTypeAdapter = new TradTypeAdapter(titleTag, this, currentKeyWord);

        //将其值到数据适配其中
        gvTradType.setAdapter(tradTypeAdapter);
        if (TextUtils.isEmpty(orderRequestBean.getTranType())) {
            tradTypeAdapter.setSelection(0);
        } else if ("PURCHASE".equals(orderRequestBean.getTranType())) {
            tradTypeAdapter.setSelection(1);
        } else if ("PURCHASE_VOID".equals(orderRequestBean.getTranType())) {
            tradTypeAdapter.setSelection(2);
        } else if ("PURCHASE_REFUND".equals(orderRequestBean.getTranType())) {
            tradTypeAdapter.setSelection(3);
        } else if ("PRE_AUTH_COMP".equals(orderRequestBean.getTranType())) {
            tradTypeAdapter.setSelection(4);
        } else if ("PRE_AUTH_COMP_VOID".equals(orderRequestBean.getTranType())) {
            tradTypeAdapter.setSelection(5);
        }
        tradTypeAdapter.notifyDataSetChanged();
        gvTradType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // A tap highlights the cell and maps its label back to a tranType code. Labels are
                // compared as exact strings, so they must match the entries added in getTradType.
                tradTypeAdapter.setSelection(position);
                tradTypeAdapter.notifyDataSetChanged();
                Log.e("gv_hot", titleTag.get(position));
                if (titleTag.get(position).equals("全部")) {
                    orderRequestBean.setTranType("");
                }
                if (titleTag.get(position).equals("消费")) {
                    orderRequestBean.setTranType("PURCHASE");
                }
                if (titleTag.get(position).equals("消费撤销")) {
                    orderRequestBean.setTranType("PURCHASE_VOID");
                }
                if (titleTag.get(position).equals("退货")) {
                    orderRequestBean.setTranType("PURCHASE_REFUND");
                }
                if (titleTag.get(position).equals("预授权完成")) {
                    orderRequestBean.setTranType("PRE_AUTH_COMP");
                }
                if (titleTag.get(position).equals("预授权完成撤销")) {
                    orderRequestBean.setTranType("PRE_AUTH_COMP_VOID");
                }
            }

        });
    }


    private List<String> brandFllterTag = new ArrayList<>();
    private TradTypeAdapter brandFilterAdapter;
    @BindView(R.id.gv_brand_filter)
    GridView gvBrandFilter;

    /**
     * Same pattern for brands: the bean's brandCode picks the position, in the order set by
     * getBrandFilter, and an empty value means "all".
     */
    public void BrandFilter(String currentKeyWord) {
        brandFilterAdapter = new TradTypeAdapter(brandFllterTag, this, currentKeyWord);

        //将其值到数据适配其中
        gvBrandFilter.setAdapter(brandFilterAdapter);
        if (TextUtils.isEmpty(orderRequestBean.getBrandCode())) {//默认是全部
            brandFilterAdapter.setSelection(0);
        } else if ("DIANPAY".equals(orderRequestBean.getBrandCode())) {//点付
            brandFilterAdapter.setSelection(1);
        } else if ("KSHUA".equals(orderRequestBean.getBrandCode())) {//开刷
            brandFilterAdapter.setSelection(2);
        } else if ("QUPAY-D".equals(orderRequestBean.getBrandCode())) {
            brandFilterAdapter.setSelection(3);
        } else if ("QUPAY-T".equals(orderRequestBean.getBrandCode())) {
            brandFilterAdapter.setSelection(4);
        }
        brandFilterAdapter.notifyDataSetChanged();
        gvBrandFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Maps the tapped brand label back to its brand code. The label strings must match
                // the ones added in getBrandFilter exactly.
                brandFilterAdapter.setSelection(position);
                brandFilterAdapter.notifyDataSetChanged();
                Log.e("gv_brandFllterTag", brandFllterTag.get(position));
                if (brandFllterTag.get(position).equals("全部")) {
                    orderRequestBean.setBrandCode("");
                }
                if (brandFllterTag.get(position).equals("点付")) {
                    orderRequestBean.setBrandCode("DIANPAY");
                }
                if (brandFllterTag.get(position).equals("开刷")) {
                    orderRequestBean.setBrandCode("KSHUA");
                }
                if (brandFllterTag.get(position).equals("趣付-电签版")) {
                    orderRequestBean.setBrandCode("QUPAY-D");
                }
                if (brandFllterTag.get(position).equals("趣付-传统POS")) {
                    orderRequestBean.setBrandCode("QUPAY-T");
                }
            }

        });
    }

    /**
     * * 订单类型
     */
    private void getTradType() {
        // Appends the labels without clearing the list first, so this must run only once; initView
        // is its only caller.
        titleTag.add("全部");
        titleTag.add("消费");
        titleTag.add("消费撤销");
        titleTag.add("退货");
        titleTag.add("预授权完成");
        titleTag.add("预授权完成撤销");
    }

    /**
     * * 品牌筛选
     */
    private void getBrandFilter() {
        // The order here fixes the positions that BrandFilter maps to brand codes (0 is all, 1 is
        // DIANPAY, and so on).
        brandFllterTag.add("全部");
        brandFllterTag.add("点付");
        brandFllterTag.add("开刷");
        brandFllterTag.add("趣付-电签版");
        brandFllterTag.add("趣付-传统POS");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard in case the amount fields still had focus when the activity was
        // destroyed.
        AppUtils.hideSoftKeyboard(this);
    }
}
