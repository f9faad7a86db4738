/*
 * Collects and submits real-name verification data: name, ID number, a photo of the ID front, a
 * bank branch and card number, and a mailing address. onCreate wires the views and asks the
 * presenter for stored info. showRealNameInfo prefills the form and requests provinces,
 * showProvinces fills both province dropdowns, and each province selection asks the presenter for
 * cities, which showCities routes back to the dropdown whose view id was sent. Typing in the
 * branch field drives the branch search. Submission goes through a confirm dialog, validateInputs,
 * presenter.submit and handleSubmitResult, which may open FaceRecognitionAty.
 */
package com.rennemex.dtbib.models.newrealname;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.ui.activity.ActivityHelper;
import com.rennemex.dtbib.bases.ui.activity.ActivityStateChecker;
import com.rennemex.dtbib.bases.utils.CheckBankCardUtil;
import com.rennemex.dtbib.bases.utils.DataCleanManager;
import com.rennemex.dtbib.bases.utils.TakePhotoUtils;
import com.rennemex.dtbib.bases.utils.VerifyIdCard;
import com.rennemex.dtbib.bases.utils.log.PromptUtil;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

public class RealNameActivity extends TakePhotoActivity implements View.OnClickListener, ActivityStateChecker, RealNameContract.RealNameView {

    @BindView(R.id.smrz_name)
    EditText nameEt;
    @BindView(R.id.smrz_sfz)
    EditText idCardEt;
    @BindView(R.id.smrz_kddz)
    EditText detailedAdressEt;
    @BindView(R.id.et_branch_bank)
    TextView branchBankAdrtxt;
    @BindView(R.id.smrz_card_num)
    EditText bankCardNumEt;
    @BindView(R.id.smrz_khm)
    TextView openingNameTxt;
    @BindView(R.id.smrz_ima_zm)
    ImageView frontIdCardImg;
    @BindView(R.id.smrz_sfz_layout)
    LinearLayout frontIdCardLLyt;
    @BindView(R.id.sp_realname_courier_province)
    Spinner expressProvinceSp;
    @BindView(R.id.sp_realname_courier_city)
    Spinner expressCitySp;
    @BindView(R.id.real_sp_khh_1)
    Spinner bankProvinceSp;
    @BindView(R.id.real_sp_khh_2)
    Spinner bankCitySp;
    @BindView(R.id.smrz_btn_send2)
    Button submitBtn;
    @BindView(R.id.agreement_ly)
    LinearLayout agreementLLyt;
    @BindView(R.id.branchBankLv)
    ListView branchBankLv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.cb)
    CheckBox agreementCb;
    /**
     * Created in initSpinnerListeners; listeners and callbacks here dereference it, so it must be
     * set before any of them fire.
     */
    private RealNameContract.RealNamePresenter presenter;

    /**
     * Set by showRealNameInfo; showProvinces, showCities and the submit call all read it, so those
     * paths depend on the stored info having loaded.
     */
    private ResponseModel.RealNameInfoModel.RealNameInfoVO realNameInfo;
    /**
     * Holds either the local compressed path from a capture or the server-side identityCardFile1
     * value from prefill; validateInputs requires it non-empty.
     */
    private String frontIdPath;
    /**
     * Kept in a field so the branch list's item click can detach and reattach this same watcher.
     */
    private TextWatcher branchBankWatcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_real_name_layout);
        ButterKnife.bind(this);

        // Must run before anything touches presenter, because setPresenter is called inside it.
        initSpinnerListeners();

        // Only a warning; the form still loads when no location data is present.
        if (TextUtils.isEmpty(APLike.getLocateData())) {
            Toast.makeText(this, "定位失败，请检查gps及网络是否开启", Toast.LENGTH_SHORT).show();
        }

        ((TextView) findViewById(R.id.h_header_title)).setText(getString(R.string.smrz_titile));
        findViewById(R.id.h_left_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.h_left_tv).setOnClickListener(this);
        PromptUtil.getInstance(this).init(this);
        TakePhotoUtils.getInstance().init(getTakePhoto());

        // Deletes earlier photo temp files before any new capture is taken.
        clearDataCache();

        // Fires on both gaining and losing focus: the account holder label copies the name, and a
        // non-empty ID number either passes VerifyIdCard and goes to presenter.checkIdCard or
        // shows a format-error message.
        nameEt.setOnFocusChangeListener((v, hasFocus) -> {
            openingNameTxt.setText(String.valueOf(nameEt.getText()));
            if (!TextUtils.isEmpty(String.valueOf(idCardEt.getText()))) {
                if (VerifyIdCard.verify(String.valueOf(idCardEt.getText()))) {
                    presenter.checkIdCard(idCardEt.getText().toString());
                } else {
                    PromptUtil.getInstance(this).showLong("身份证格式错误");
                }
            }
        });


        branchBankWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit schedules its own search 500 ms later with the codes and text read at that
            // moment; earlier scheduled searches still run.
            @Override
            public void afterTextChanged(Editable s) {
                // The suggestion list is reopened on every edit, including one that empties the
                // field.
                branchBankLv.setVisibility(View.VISIBLE);
                // Both bank dropdowns need a selected item here, since .code is read directly off
                // getSelectedItem.
                String city = ((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) bankCitySp.getSelectedItem()).code,
                        province = ((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) bankProvinceSp.getSelectedItem()).code;
                // Search branches in the selected city, or in the province when no city code is set
                (new Handler()).postDelayed(() -> presenter.searchBranchBanks(TextUtils.isEmpty(city) ? province : city, s.toString()), 500);
            }
        };
        branchBankAdrtxt.addTextChangedListener(branchBankWatcher);

        frontIdCardImg.setOnClickListener(this);
        frontIdCardLLyt.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        agreementLLyt.setOnClickListener(this);


        // All four dropdowns start with empty adapters; showProvinces and showCities later clear
        // and refill these same ArrayAdapter instances, which is why they cast getAdapter back
        // instead of setting new adapters.
        bankProvinceSp.setAdapter(new ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>()));
        bankCitySp.setAdapter(new ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>()));

        expressProvinceSp.setAdapter(new ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>()));
        expressCitySp.setAdapter(new ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>()));

        // Each GetBranchBankModel is shown in the list by its toString.
        branchBankLv.setAdapter(new ArrayAdapter<ResponseModel.GetBranchBankModel>(this, android.R.layout.simple_list_item_1, new ArrayList<>()));
        // The picked model becomes the text view's tag, which validateInputs checks and submit
        // sends; the watcher is removed around setText so writing the name does not start another
        // search and reopen the list.
        branchBankLv.setOnItemClickListener((parent, view, position, id) -> {
            branchBankAdrtxt.setTag(parent.getAdapter().getItem(position));
            branchBankAdrtxt.removeTextChangedListener(branchBankWatcher);
            branchBankAdrtxt.setText(parent.getAdapter().getItem(position).toString());
            branchBankAdrtxt.addTextChangedListener(branchBankWatcher);
            branchBankLv.setVisibility(View.GONE);
        });
        // Starts the load chain: stored info, then provinces, then cities through the spinner
        // listeners.
        presenter.loadRealNameInfo();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSpinnerListeners() {
        setPresenter(new RealNamePresenterImpl(this));

        // Province selections load cities for the matching city dropdown; city selections only
        // store the chosen item as the spinner's tag.
        bankProvinceSp.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                onBankProvinceSelected(parent, view, position, id);
            }
        });

        bankCitySp.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                tagBankCitySelected(parent, view, position, id);
            }
        });

        // Attached to the express province dropdown, so it loads express cities for the chosen
        // province.
        expressProvinceSp.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                onExpressCitySelected(parent, view, position, id);
            }
        });

        expressCitySp.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                tagExpressCitySelected(parent, view, position, id);
            }
        });
    }

    final void onBankProvinceSelected(AdapterView parent, View view, int position, long id) {
        // Selections are ignored until the adapter holds more than one item, so an empty or
        // single-entry province list never requests cities.
        if (parent.getAdapter().getCount() > 1) {
            Object item = parent.getAdapter().getItem(position);
            if (item != null) {
                parent.setTag(parent.getAdapter().getItem(position));
                // The city spinner's view id goes with the request so showCities can find the
                // target dropdown again with findViewById.
                presenter.loadCities(((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) item).code, bankCitySp.getId());
            }
        }
    }

    static final void tagBankCitySelected(AdapterView parent, View view, int position, long id) {
        parent.setTag(parent.getAdapter().getItem(position));
    }

    /**
     * Same rule as the bank province handler, but the request targets the express city dropdown.
     */
    final void onExpressCitySelected(AdapterView parent, View view, int position, long id) {
        if (parent.getAdapter().getCount() > 1) {
            Object item = parent.getAdapter().getItem(position);
            if (item != null) {
                parent.setTag(parent.getAdapter().getItem(position));
                presenter.loadCities(((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) item).code, expressCitySp.getId());
            }
        }
    }

    static final void tagExpressCitySelected(AdapterView parent, View view, int position, long id) {
        parent.setTag(parent.getAdapter().getItem(position));
    }

    @Override
    public void onClick(View v) {
        // Both the ID photo image and its surrounding layout start a camera capture.
        switch (v.getId()) {
            case R.id.smrz_sfz_layout:
            case R.id.smrz_ima_zm:
                TakePhotoUtils.getInstance().onPickFromCaptureOrGallery(getTakePhoto(), TakePhotoUtils.TYPE_CAPTURE);
                break;
            case R.id.agreement_ly:
                Intent intent = new Intent(this, AddCommercialAty.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", AppConfig.WEB_BASE_URL + "html/agreement.html");
                startActivity(intent);
                break;
            case R.id.smrz_btn_send2:
                showSubmitConfirmDialog();
                break;
        }
    }

    void clearDataCache() {
        // Removes the photo library's cache folder under the app cache directory and the pay_temp
        // folder on external storage.
        DataCleanManager.cleanDatAassignCache(getCacheDir().getAbsolutePath() + "/takephoto_cache");
        DataCleanManager.cleanDatAassignCache(Environment.getExternalStorageDirectory() + "/pay_temp/");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Replaces any prefilled server value, so the new local photo is what submit sends as the
        // front image.
        frontIdPath = result.getImage().getCompressPath();
        Glide.with(this).load(result.getImage().getCompressPath()).into(frontIdCardImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        PromptUtil.getInstance(this).show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Validation runs only after the user confirms, so an invalid form closes the dialog and shows
     * the first failing check's message.
     */
    private void showSubmitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认提交？");
        builder.setMessage("认证信息将用于发放各种活动奖励以及返现奖金，请确认您已正确填写你本人的真实信息。");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (validateInputs()) {
                // The address argument joins the express province name, city name and detail text
                // with no separator, e.g. names A and B with detail C give ABC; both the current
                // front path and the stored identityCardFile1 are sent.
                presenter.submit(
                        nameEt.getText().toString(),
                        idCardEt.getText().toString(),
                        (ResponseModel.GetBranchBankModel) branchBankAdrtxt.getTag(),
                        ((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) bankProvinceSp.getSelectedItem()).code,
                        ((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) bankCitySp.getSelectedItem()).code,
                        bankCardNumEt.getText().toString(),
                        ((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) expressProvinceSp.getSelectedItem()).name + ((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) expressCitySp.getSelectedItem()).name + detailedAdressEt.getText().toString(),
                        frontIdPath,
                        realNameInfo.identityCardFile1);
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own message: name,
     * ID present, ID format, branch picked, card number present, card number check, front photo,
     * agreement box.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(String.valueOf(nameEt.getText()))) {
            PromptUtil.getInstance(this).showLong("请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(String.valueOf(idCardEt.getText()))) {
            PromptUtil.getInstance(this).showLong("请输入身份证号码");
            return false;
        } else if (!VerifyIdCard.verify(String.valueOf(idCardEt.getText()))) {
            PromptUtil.getInstance(this).showLong("身份证格式错误");
            return false;
        } else if (branchBankAdrtxt.getTag() == null || TextUtils.isEmpty(String.valueOf(branchBankAdrtxt.getTag()))) {
            PromptUtil.getInstance(this).showLong("请选择支行");
            return false;
        } else if (TextUtils.isEmpty(String.valueOf(bankCardNumEt.getText()))) {
            PromptUtil.getInstance(this).showLong("请填写银行卡号");
            return false;
        } else if (!CheckBankCardUtil.checkBankCard(String.valueOf(bankCardNumEt.getText()))) {
            PromptUtil.getInstance(this).showLong("银行卡号填写有误");
            return false;
        } else if (TextUtils.isEmpty(frontIdPath)) {
            PromptUtil.getInstance(this).showLong("请上传本人正面手持身份证正面照片");
            return false;
        } else if (!agreementCb.isChecked()) {
            PromptUtil.getInstance(this).showLong("请同意'递推宝(i版)用户使用协议'");
            return false;
        }
        return true;
    }

    public void setPresenter(RealNameContract.RealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRealNameInfo(ResponseModel.RealNameInfoModel.RealNameInfoVO realNameInfo) {
        presenter.loadProvinces();
        // showProvinces and showCities compare against this object to preselect the stored bank
        // location.
        this.realNameInfo = realNameInfo;
        nameEt.setText(this.realNameInfo.name);
        idCardEt.setText(this.realNameInfo.identityCardId);
        detailedAdressEt.setText(this.realNameInfo.postAddress);
        bankCardNumEt.setText(this.realNameInfo.bankAccountId);
        openingNameTxt.setText(this.realNameInfo.name);
        // The stored server value counts as an uploaded photo, so validateInputs passes without a
        // new capture.
        frontIdPath = realNameInfo.identityCardFile1.concat("");
        // The stored image is loaded through the web getImg endpoint with identityCardFile1 as its
        // url parameter.
        Glide.with(this).load(AppConfig.WEB_BASE_URL + "getImg?url=" + realNameInfo.identityCardFile1).into(frontIdCardImg);
    }

    @Override
    public void showProvinces(List<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> addrModels) {
        ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> bankProvinceAdp = (ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>) bankProvinceSp.getAdapter(),
                expressProvinceAdp = (ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>) expressProvinceSp.getAdapter();

        // Both province dropdowns are cleared and filled with the same list of items.
        bankProvinceAdp.clear();
        expressProvinceAdp.clear();

        bankProvinceAdp.addAll(addrModels);
        expressProvinceAdp.addAll(addrModels);

        bankProvinceAdp.notifyDataSetChanged();
        expressProvinceAdp.notifyDataSetChanged();

        // Preselects the first bank province whose code or name equals the stored
        // openBankPlaceProvince; with no match the spinner keeps its current selection.
        for (int i = 0; i < addrModels.size(); i++) {
            ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO item = addrModels.get(i);
            if (item.code.equals(realNameInfo.openBankPlaceProvince) || item.name.equals(realNameInfo.openBankPlaceProvince)) {
                bankProvinceSp.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void showCities(List<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> addrModels, int whichDropDown) {
        // whichDropDown is the spinner view id passed to loadCities, so this one method fills
        // either the bank or the express city dropdown.
        ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO> bankCityAdp = (ArrayAdapter<ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO>) ((Spinner) findViewById(whichDropDown)).getAdapter();
        bankCityAdp.clear();
        bankCityAdp.addAll(addrModels);
        bankCityAdp.notifyDataSetChanged();

        // Preselection applies only to the bank city dropdown and only when this condition on
        // openBankPlaceCity holds; a city then matches by code or by openBankPlaceCityNM.
        if (whichDropDown == bankCitySp.getId() && ((ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO) bankProvinceSp.getSelectedItem()).code.equals(realNameInfo.openBankPlaceCity)) {
            for (int i = 0; i < addrModels.size(); i++) {
                ResponseModel.OpeningBankProvinceAdrModel.OpeningBankProvinceVO item = addrModels.get(i);
                if (item.code.equals(realNameInfo.openBankPlaceCity) || item.name.equals(realNameInfo.openBankPlaceCityNM)) {
                    bankCitySp.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Replaces the suggestions in place; the list's visibility is left to the branch watcher and
     * the item click.
     */
    @Override
    public void showBranchBanks(List<ResponseModel.GetBranchBankModel> branchBanks) {
        ((ArrayAdapter<ResponseModel.GetBranchBankModel>) branchBankLv.getAdapter()).clear();
        ((ArrayAdapter<ResponseModel.GetBranchBankModel>) branchBankLv.getAdapter()).addAll(branchBanks);
        ((ArrayAdapter<ResponseModel.GetBranchBankModel>) branchBankLv.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void handleSubmitResult(String result) {
        // "0" marks the data as submitted and opens FaceRecognitionAty with the entered name and
        // ID number; "1001" sets success and closes this screen; any other value is shown to the
        // user as the message text.
        if ("0".equals(result)) {
            APLike.realNameStatus = "SUBMISSION";
            Intent intent = new Intent(this, FaceRecognitionAty.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", nameEt.getText().toString());
            bundle.putString("idcard", idCardEt.getText().toString());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("1001".equals(result)) {
            APLike.realNameStatus = "SUCCESS";
            PromptUtil.getInstance(this).showLong("实名认证成功");
            finish();
        } else {
            PromptUtil.getInstance(this).showLong(result);
        }
    }

    @Override
    public boolean isActive() {
        // Reports whether this activity is still alive, as decided by ActivityHelper.isAlive.
        return ActivityHelper.isAlive(this);
    }

    /**
     * Supplies an empty onNothingSelected so the four spinner listeners only have to implement
     * onItemSelected.
     */
    interface SpinnerSelectionListener extends AdapterView.OnItemSelectedListener {
        @Override
        default void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
