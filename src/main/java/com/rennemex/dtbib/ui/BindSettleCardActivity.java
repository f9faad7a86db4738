/*
 * Collects the details needed to bind a settlement bank card (holder name, ID number, card number,
 * opening province and city, phone and SMS code), validates them, and submits them through
 * AgentMobileRepo after a confirmation dialog. When the card number is longer than 15 characters,
 * MyHandler looks up the bank after a short delay and keeps the result in selectBank; shorter
 * input clears that result. The province/city popup is built once in initPopWindow and filled
 * lazily: provinces load on the first area click, and each province choice reloads its cities
 * through loadSubPicker. The chosen names and city code are kept in openBankAdress and
 * openBankAdressCode, and the OK button checks them before submitting.
 */
package com.rennemex.dtbib.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.model.AreaMoudel;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.network.repo.BankInfoRepo;
import com.rennemex.dtbib.network.repo.RealNameRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.areachose.DoubleSpinner;
import com.rennemex.dtbib.ui.widget.areachose.ScrollerObjectPicker;
import com.rennemex.dtbib.utils.IDCardUtil;
import com.rennemex.dtbib.utils.MessageSendCounter;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class BindSettleCardActivity extends BaseThemeActivity {

    @BindView(R.id.real_name_open_bank_name)
    EditText bankName;
    @BindView(R.id.real_name_identitycard_no)
    EditText idCardNoEt;
    @BindView(R.id.real_name_open_area)
    TextView openAraea;
    @BindView(R.id.real_name_bank_code)
    EditText bankCode;
    @BindView(R.id.real_name_open_bank)
    TextView openBank;
    @BindView(R.id.user_sms_et)
    EditText userSmsEt;
    @BindView(R.id.send_vc_btn)
    TextView sendVcBtn;
    @BindView(R.id.vc_et)
    EditText vcEt;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    /**
     * Created in onCreate: agentMobileRepo sends the SMS and the final binding request,
     * bankInfoRepo resolves the card number, and realNameRepo loads the area lists.
     */
    AgentMobileRepo agentMobileRepo;
    BankInfoRepo bankInfoRepo;
    RealNameRepo realNameRepo;
    /**
     * Countdown attached to the send-code button; it starts on each valid send and is cancelled in
     * onDestroy.
     */
    MessageSendCounter timer;

    /**
     * Starts empty, so the first area click fetches provinces; that fetch replaces it with the
     * server list, and later clicks reuse it. Its indexes match the parent picker's ids because
     * both are set from the same list.
     */
    List<AreaMoudel> provinceList = new ArrayList<>();

    private DoubleSpinner mDoubleChooser;
    private ScrollerObjectPicker mParentPicker, mSubPicker;
    private PopupWindow mDoubleWindow;
    /**
     * Result of the last bank lookup. It is null until a lookup succeeds and is reset to null
     * whenever the card field drops to 15 characters or fewer, so the OK button treats non-null as
     * a bank resolved for a long enough number.
     */
    private BankMoudel selectBank;
    /**
     * Index 0 holds the chosen province name and index 1 the city name. Both, together with
     * openBankAdressCode (the city's code), must be non-empty to submit, and cancelling the popup
     * blanks all three.
     */
    private String[] openBankAdress = new String[2];
    private String openBankAdressCode;
    /**
     * Cities of the currently loaded province, in the same order as the sub picker, so an
     * endSelect id can index it directly. The same instance is cleared and refilled on each load.
     */
    private List<AreaMoudel> cityByCode = new ArrayList<AreaMoudel>();
    /**
     * Created on the main thread in onCreate, so its delayed lookups run there and can update the
     * views.
     */
    private MyHandler mainHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settle_card_layout);
        ButterKnife.bind(this);
        bankName.setFilters(new InputFilter[]{Tools.getChineseInputFilter()});
        agentMobileRepo = new AgentMobileRepo();
        bankInfoRepo = new BankInfoRepo();
        realNameRepo = new RealNameRepo();
        timer = new MessageSendCounter(sendVcBtn);
        mainHandler = new MyHandler();
        // Toolbar back calls NavigationController.popToRoot, the same call made after a successful
        // binding.
        appToolBar.setDefaultNavigate(v -> NavigationController.getInstance().popToRoot());

        openAraea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First click: fetch the top-level list with an empty code, seed the parent picker
                // at index 0, then load that province's cities. The popup only appears once the
                // city list arrives.
                if (provinceList == null || provinceList.size() == 0) {
                    realNameRepo.getArea("")
                            .compose(ReactiveExecutor.asyncTransformer())
                            .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<AreaMoudel>>>() {
                                @Override
                                public void onNext(ResponseDataWrapper<List<AreaMoudel>> listResponseDataWrapper) {
                                    super.onNext(listResponseDataWrapper);
                                    provinceList = listResponseDataWrapper.data;
                                    mParentPicker.setData(provinceList);
                                    mParentPicker.setDefault(0);
                                    openBankAdress[0] = provinceList.get(0).getName();
                                    showPicker(openAraea, provinceList.get(0).getCode());
                                }
                            });
                } else {
                    // Later clicks skip the province fetch but still reset the parent wheel and
                    // the stored province to the first entry and reload its cities, so an earlier
                    // choice is not restored when the popup reopens.
                    mParentPicker.setDefault(0);
                    openBankAdress[0] = provinceList.get(0).getName();
                    showPicker(view, provinceList.get(0).getCode());
                }
            }
        });

        // A tap runs the lookup at once, without the 500 ms delay, but only when the card number
        // is longer than 15 characters; otherwise the tap does nothing.
        openBank.setOnClickListener(v -> {
            if (bankCode.getText().toString().length() > 15)
                mainHandler.sendEmptyMessage(1);
        });

        bankCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // debounce the bank lookup while the card number is being typed
                if (s.length() > 15) {
                    // Example: typing the 16th digit queues a lookup for 500 ms later. A 17th
                    // digit typed within that time removes it and queues a new one, so only the
                    // number left after a 500 ms pause is looked up.
                    mainHandler.removeMessages(1);
                    mainHandler.sendEmptyMessageDelayed(1, 500);
                } else {
                    // At 15 characters or fewer the previous result is discarded, so a bank found
                    // for an earlier number cannot be submitted.
                    selectBank = null;
                    openBank.setText("");
                }

            }
        });

        sendVcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The phone is checked first, so an invalid number neither sends an SMS nor starts
                // the countdown.
                if (!Tools.isMobileNo(userSmsEt.getText().toString())) {
                    Tools.showToast("请输入手机号码");
                    return;
                }

                // The countdown starts before the request is sent, and nothing here stops it if
                // the request fails.
                timer.start();

                agentMobileRepo.sendSmsBindSettleCard(userSmsEt.getText().toString())
                        .compose(ReactiveExecutor.asyncTransformer())
                        .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsData>>(true) {
                            @Override
                            public void onNext(ResponseDataWrapper<DataModel.SmsData> smsDataResponseDataWrapper) {
                                super.onNext(smsDataResponseDataWrapper);
                            }
                        });
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in a fixed order and stop at the first failure with a toast: ID
                // present, holder name present and at least two characters, ID valid, area chosen,
                // bank resolved, phone valid.
                if (TextUtils.isEmpty(idCardNoEt.getText().toString())) {
                    Tools.showToast("请输入身份证号");
                    return;
                }

                if (TextUtils.isEmpty(bankName.getText().toString())) {
                    Tools.showToast("开户名不能为空");
                    return;
                } else {
                    if (bankName.getText().length() < 2) {
                        Tools.showToast("开户名需要大于一个字符");
                        return;
                    }
                }

                // IDCardUtil receives 18 and 70, the same bounds quoted in the failure toast.
                if (!IDCardUtil.isIDCard(idCardNoEt.getText().toString(), 18, 70)) {
                    Tools.showToast("请使用18至70岁公民身份证件");
                    return;
                }

                // All three area values must be non-empty. The empty branch means the check
                // passed, and any gap falls through to the toast. A cancelled popup ends up here
                // because it blanks all three.
                if (!TextUtils.isEmpty(openBankAdressCode) && !TextUtils.isEmpty(openBankAdress[0]) && !TextUtils.isEmpty(openBankAdress[1])) {


                } else {
                    Tools.showToast("请选择开户地");
                    return;
                }


                // Example: a 16-digit card number whose lookup has not returned yet, or has
                // failed, leaves selectBank null and stops here.
                if (selectBank == null) {
                    Tools.showToast("请先获取银行");
                    return;
                }

                if (!Tools.isMobileNo(userSmsEt.getText().toString())) {
                    Tools.showToast("请输入手机号码");
                    return;
                }

                // Location comes from AppArgs; when that is empty, a fixed two-part string joined
                // by "|" is sent instead. It is read once per OK click, before the dialog opens.
                String input = TextUtils.isEmpty(AppArgs.getLocationData()) ? "aaa" + "|" + "bbb" : AppArgs.getLocationData();

                MessageDialog.Builder builder = new MessageDialog.Builder(BindSettleCardActivity.this);
                builder.setTitle("确认提交？")
                        .setMessage("认证信息将用于发放各种活动奖励以及返现奖金，请确认您已经正确填写你本人的真实信息")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setCancelable(true)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The text fields are read when Confirm is pressed rather than
                                // when validation ran.
                                agentMobileRepo.agentBindSettleCard(
                                        userSmsEt.getText().toString(),
                                        bankName.getText().toString(),
                                        idCardNoEt.getText().toString(),
                                        selectBank.getBankCode(),
                                        selectBank.getBankName(),
                                        openBankAdress[0],
                                        openBankAdress[1],
                                        bankCode.getText().toString(),
                                        openBankAdressCode,
                                        input,
                                        vcEt.getText().toString())
                                        .compose(ReactiveExecutor.asyncTransformer())
                                        .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel>>(true) {
                                            @Override
                                            public void onNext(ResponseDataWrapper<DataModel> dataModelResponseDataWrapper) {
                                                super.onNext(dataModelResponseDataWrapper);

                                                // Only onNext is overridden, so the screen closes
                                                // only after a successful response; otherwise it
                                                // stays open with the input kept.
                                                NavigationController.getInstance().popToRoot();
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });

        // Builds the popup and assigns mParentPicker and mSubPicker, which the area click and its
        // callbacks use; onCreate reaches this before any click can be handled.
        initPopWindow();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and any queued lookup so neither fires against a destroyed screen.
        timer.cancel();
        mainHandler.removeMessages(1);
        super.onDestroy();
    }

    // looks up the bank for the entered card number
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // msg.what is ignored, so any message triggers a lookup. The card number is read at
            // handling time, so a delayed message uses the latest text rather than the text when
            // it was queued.
            super.handleMessage(msg);
            bankInfoRepo.getBankInfo(bankCode.getText().toString())
                    .compose(ReactiveExecutor.asyncTransformer())
                    .subscribe(new DefaultSubscriber<ResponseDataWrapper<BankMoudel>>(true) {
                        @Override
                        public void onNext(ResponseDataWrapper<BankMoudel> bankMoudelResponseDataWrapper) {
                            super.onNext(bankMoudelResponseDataWrapper);
                            // The response data becomes the selected bank and its name is shown,
                            // replacing any earlier result.
                            selectBank = bankMoudelResponseDataWrapper.data;
                            openBank.setText(bankMoudelResponseDataWrapper.data.getBankName());
                        }
                    });
        }
    }

    public void initPopWindow() {
        //视图加载器
        View layout = LayoutInflater.from(this).inflate(
                R.layout.dialog_double_choose, null, false);

        // Created once and reused on every area click; it covers the whole screen and is not
        // focusable.
        mDoubleWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        mDoubleWindow.setOutsideTouchable(true);
        layout.findViewById(R.id.tv_double_choose_finish)
                .setOnClickListener(view -> {
                    // Finish shows the province and city names joined with no separator, e.g. "A"
                    // and "B" give "AB"; the city code stays in openBankAdressCode.
                    openAraea.setText(openBankAdress[0] + openBankAdress[1]);
                    mDoubleWindow.dismiss();
                });
        layout.findViewById(R.id.tv_double_choose_cancel)
                .setOnClickListener(view -> {
                    // Cancel clears the names and the code, so the OK button refuses until an area
                    // is chosen again.
                    openBankAdress[0] = "";
                    openBankAdress[1] = "";
                    openBankAdressCode = "";
                    openAraea.setText(openBankAdress[0] + openBankAdress[1]);
                    mDoubleWindow.dismiss();
                });
        ((TextView) layout.findViewById(R.id.tv_double_choose_title))
                .setText("请选择开户省市");
        mDoubleChooser = (DoubleSpinner) layout.findViewById(R.id.dp_date_picker);
        mParentPicker = mDoubleChooser.getParentPicker();
        mSubPicker = mDoubleChooser.getSubPicker();

        // provinceList is still the empty initial list here; the first area click replaces it and
        // sets the picker data again.
        mParentPicker.setData(provinceList);
        mParentPicker.setOnSelectListener(new ScrollerObjectPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text, String text2) {

            }

            @Override
            public void endSelect(int id, String text, String text2) {
                // Only the province name changes here. City name and code are reset to the first
                // city when the new city list arrives.
                openBankAdress[0] = provinceList.get(id).getName();
                // The popup is already showing, so loadSubPicker only refreshes the city wheel and
                // resets the stored city.
                loadSubPicker(openAraea, provinceList.get(id).getCode());
            }
        });

        mSubPicker.setOnSelectListener(new ScrollerObjectPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text, String text2) {
            }

            @Override
            public void endSelect(int id, String text, String text2) {
                // The id indexes cityByCode, which holds the same list the sub picker was given,
                // so the name and code come from the same city.
                openBankAdress[1] = cityByCode.get(id).getName();
                openBankAdressCode = cityByCode.get(id).getCode();
            }
        });
    }

    /**
     * Opening the popup is left to loadSubPicker, which shows it once the first province's cities
     * arrive.
     */
    private void showPicker(View view, String provinceCode) {
        loadSubPicker(view, provinceCode);
    }

    private void loadSubPicker(View view, String code) {
        realNameRepo.getArea(code)
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<AreaMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<AreaMoudel>> listResponseDataWrapper) {
                        super.onNext(listResponseDataWrapper);
                        // The city list is swapped before the wheel is updated, so an endSelect on
                        // the new wheel indexes the new cities.
                        cityByCode.clear();
                        cityByCode.addAll(listResponseDataWrapper.data);
                        mSubPicker.setData(listResponseDataWrapper.data);
                        // setDefault only moves the wheel, so the stored city is set to the first
                        // city here as well; endSelect changes it later.
                        mSubPicker.setDefault(0);
                        // An empty city list leaves the name and code blank, which the OK check
                        // rejects.
                        openBankAdress[1] = cityByCode.isEmpty() ? "" : cityByCode.get(0).getName();
                        openBankAdressCode = cityByCode.isEmpty() ? "" : cityByCode.get(0).getCode();

                        // The same method serves the first open and later province changes; if the
                        // popup is already up, it is not shown again.
                        if (!mDoubleWindow.isShowing()) {
                            mDoubleWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
