/*
 * Collects a user's real-name verification data (name, ID number, bank location, branch and card,
 * a mailing region, and a photo of the user holding the front of the ID card) and sends it to the
 * server as a file upload. onCreate binds the views, empties old photo folders and fetches any
 * saved record, which pre-fills the form. The address and branch pickers are started from onClick
 * and report back through onActivityResult, which stores their codes in fields or in the branch
 * view's tag. Submitting runs validateInput, then a confirm dialog, then submitRealName, whose
 * response opens face recognition, closes the screen, or shows the server's message. The picker
 * fields, the branch tag and identityCardImagePath are the state these steps share.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.CheckBankCardUtil;
import com.rennemex.dtbib.bases.utils.DataCleanManager;
import com.rennemex.dtbib.bases.utils.TakePhotoUtils;
import com.rennemex.dtbib.bases.utils.VerifyIdCard;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.log.PromptUtil;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.rennemex.dtbib.models.newrealname.FaceRecognitionAty;
import com.rennemex.dtbib.models.newrealname.network.reqmodel.ReqQueryRecommenderByICNoModel;
import com.rennemex.dtbib.models.newrealname.network.reqmodel.ReqRealNameInfoModel;
import com.rennemex.dtbib.models.newrealname.network.respmodel.RespCommitAuthenticationRealNameModel;
import com.rennemex.dtbib.models.newrealname.network.respmodel.RespRealNameInfoContentModel;
import com.rennemex.dtbib.models.newrealname.network.respmodel.RespRealNameInfoModel;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证页面
 */

public class RealNameAty extends TakePhotoActivity implements View.OnClickListener {

    /**
     * Extra key under which the address picker returns a string of the form name@code&name@code
     * (province first, city second). The same key serves both the bank-location request 1001 and
     * the mailing request 1004.
     */
    public static String bankAdressExtraKey = "bankAdress";

    /**
     * Record returned by loadRealNameInfo. It stays null when that load fails or returns a
     * non-zero code, and submitRealName compares its stored photo path to decide whether to upload
     * again.
     */
    RespRealNameInfoContentModel realNameInfo;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.idCardEt)
    EditText idCardEt;
    @BindView(R.id.openingBankAdrTxt)
    TextView obAdrtxt;
    @BindView(R.id.branchBankAdrTxt)
    TextView branchBankAdrtxt;
    @BindView(R.id.openingNameTxt)
    TextView openingNameTxt;
    @BindView(R.id.bankCardNumEt)
    EditText bankCardNumEt;
    @BindView(R.id.expressAdrTxt)
    TextView expressAdrtxt;
    @BindView(R.id.detailedAdressEt)
    EditText detailedAdressEt;
    @BindView(R.id.frontIdCardLLyt)
    LinearLayout frontIdCardLLyt;
    @BindView(R.id.frontIdCardImg)
    ImageView frontIdCardImg;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    @BindView(R.id.agreementLLyt)
    LinearLayout agreementLLyt;
    @BindView(R.id.agreementCb)
    CheckBox agreementCb;

    /**
     * Bank-location values from the 1001 picker result or from the saved record. validateInput
     * requires both codes, and SearchBranchAty receives the city code when it is set, else the
     * province code.
     */
    private String openingProvinceCode;
    private String openingCityCode;
    private String openingProvinceName;
    private String openingCityName;

    /**
     * Mailing region from the 1004 picker. Only the names reach the request, joined into
     * postAddress; the codes serve only as the region-chosen check in validateInput.
     */
    private String expressProvinceCode;
    private String expressCityCode;
    private String expressProvinceName;
    private String expressCityName;

    /**
     * Photo path: a local compressed file after takeSuccess, or the server path from the saved
     * record, which submitRealName recognises so it can skip a second upload.
     */
    private String identityCardImagePath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code matches a startActivityForResult call in onClick. Unknown codes, and
        // results that come back without data, change nothing.
        switch (requestCode) {
            case 1001:
                if (data != null &&//获取省市
                        data.getExtras() != null &&
                        data.getExtras().getString(bankAdressExtraKey).contains("&")
                        ) {
                    // For example "A@11&B@1101" splits on & into "A@11" and "B@1101", and each
                    // part splits on @ into the name [0] and the code [1].
                    String[] adressInfo = data.getExtras().getString(bankAdressExtraKey).split("&");
                    openingProvinceName = adressInfo[0].split("@")[0];
                    openingProvinceCode = adressInfo[0].split("@")[1];
                    openingCityName = adressInfo[1].split("@")[0];
                    openingCityCode = adressInfo[1].split("@")[1];
                    obAdrtxt.setText(openingProvinceName + " , " + openingCityName);
                }
                break;
            case 1003:
                if (data != null &&//获取开户支行
                        data.getExtras() != null) {
                    // The branch name is shown as text, while the three identifiers go into the
                    // tag below.
                    branchBankAdrtxt.setText(data.getExtras().getString("branch_name"));
                    String branch_code;
                    String clearingbankcode;
                    String total_bank_Code;
                    branch_code = data.getExtras().getString("branch_code");
                    clearingbankcode = data.getExtras().getString("clearingbankcode");
                    total_bank_Code = data.getExtras().getString("total_bank_Code");
                    // Packs the identifiers as branch_code|clearingbankcode|total_bank_Code.
                    // submitRealName splits this on |, and validateInput treats a null or empty
                    // tag as no branch chosen.
                    branchBankAdrtxt.setTag(branch_code + "|" + clearingbankcode + "|" + total_bank_Code);
                }
                break;
            case 1004:
                if (data != null &&//获取快递信息
                        data.getExtras() != null
                        && data.getExtras().getString(bankAdressExtraKey).contains("&")) {
                    // Same name@code&name@code format as the 1001 result, but stored as the
                    // mailing region.
                    String[] expressInfo = data.getExtras().getString(bankAdressExtraKey).split("&");
                    this.expressProvinceName = expressInfo[0].split("@")[0];
                    this.expressProvinceCode = expressInfo[0].split("@")[1];
                    this.expressCityName = expressInfo[1].split("@")[0];
                    this.expressCityCode = expressInfo[1].split("@")[1];
                    expressAdrtxt.setText(expressProvinceName + " , " + expressCityName);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aty_realname_layout);

        LogUtil.e("fk", "RealNameAty onCreate  经纬度 " + APLike.getLocateData() + "   地区 "
                + APLike.getAdress());

        // A missing location only warns. Submitting still sends whatever APLike returns as the
        // coordinate and area.
        if(TextUtils.isEmpty( APLike.getLocateData() )){
            Toast.makeText(RealNameAty.this, "定位失败，请检查gps及网络是否开启", Toast.LENGTH_SHORT).show();
        }

        ((TextView) findViewById(R.id.h_header_title)).setText(getString(R.string.smrz_titile));
        findViewById(R.id.h_left_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.h_left_tv).setOnClickListener(this);

        PromptUtil.getInstance(this).init(this);

        // Binding must come before the listeners below and before the info response fills the
        // views, or the view fields are still null.
        ButterKnife.bind(this);

        // Gives the shared photo helper this activity's TakePhoto instance before any capture can
        // be started from onClick.
        TakePhotoUtils.getInstance().init(getTakePhoto());

        clearCaches();

        loadRealNameInfo();

        // Runs on both gaining and losing focus. It copies the name into the account-holder label
        // and, when an ID number is present, either queries the server with it or prompts that its
        // format is wrong.
        nameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean is) {
                openingNameTxt.setText(String.valueOf(nameEt.getText()));

                if (!TextUtils.isEmpty(String.valueOf(idCardEt.getText()))){
                    if (VerifyIdCard.verify(String.valueOf(idCardEt.getText()))) queryRecommender();
                    else PromptUtil.getInstance(RealNameAty.this).showLong("身份证格式错误");
                }
            }
        });

        obAdrtxt.setOnClickListener(this);
        branchBankAdrtxt.setOnClickListener(this);
        expressAdrtxt.setOnClickListener(this);
        frontIdCardLLyt.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        agreementLLyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.openingBankAdrTxt:
                // Result comes back in onActivityResult under 1001.
                startActivityForResult(new Intent(this, OpeningBankProvinceAdressAty.class), 1001);
                break;
            case R.id.branchBankAdrTxt:
                // Blocks only when both codes are empty, so with just a province code the branch
                // search is limited to the province.
                if (TextUtils.isEmpty(openingProvinceCode) && TextUtils.isEmpty(openingCityCode)) {
                    PromptUtil.getInstance(this).showLong("请先选择开户行地址");
                } else {
                    Intent intent1 = new Intent(RealNameAty.this, SearchBranchAty.class);
                    if (!TextUtils.isEmpty(openingCityCode)) {
                        intent1.putExtra("total_area_Code", openingCityCode);
                    } else {
                        intent1.putExtra("total_area_Code", openingProvinceCode);
                    }
                    startActivityForResult(intent1, 1003);
                }
                break;
            case R.id.expressAdrTxt:
                intent = new Intent(this, OpeningBankProvinceAdressAty.class);
                // Marks the shared picker as the mailing-address variant; its result comes back
                // under 1004.
                intent.putExtra("key_express", "value_express");
                startActivityForResult(intent, 1004);
                break;
            case R.id.frontIdCardLLyt:
                // The picked photo arrives in takeSuccess or takeFail.
                TakePhotoUtils.getInstance().onPickFromCaptureOrGallery(getTakePhoto(), TakePhotoUtils.TYPE_CAPTURE);
                break;
            case R.id.agreementLLyt:
                intent = new Intent(this, AddCommercialAty.class);
                intent.putExtra("title", "用户协议");
                // Opens the agreement page from the server in AddCommercialAty, passing the title
                // and URL as extras.
                intent.putExtra("url", AppConfig.BASE_URL + "html/agreement.html");
                startActivity(intent);
                break;
            case R.id.submitBtn:
                // The request is sent only if every check passes and the user taps the dialog's
                // positive button.
                if (validateInput()) showSubmitConfirm();
                break;
            case R.id.h_left_tv:
                finish();
                break;
        }
    }

    /**
     * Deletes the TakePhoto cache folder inside the app cache directory and the pay_temp folder on
     * external storage, so leftover images from earlier sessions are removed before a new capture.
     */
    void clearCaches() {
        DataCleanManager.cleanDatAassignCache(getCacheDir().getAbsolutePath() + "/takephoto_cache");
        DataCleanManager.cleanDatAassignCache(Environment.getExternalStorageDirectory() + "/pay_temp/");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // A local path never equals the saved server path, so a newly taken photo is always added
        // to the upload.
        identityCardImagePath = result.getImage().getCompressPath();
        Glide.with(this).load(result.getImage().getCompressPath()).into(frontIdCardImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

        // Shows the library's failure message; the previous path and preview are kept.
        PromptUtil.getInstance(this).show(msg, 0);
    }


    //提交时 弹窗确认
    private void showSubmitConfirm() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("确认提交？");
        builder.setMessage("认证信息将用于发放各种活动奖励以及返现奖金，请确认您已正确填写你本人的真实信息。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                submitRealName();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }

    /**
     * Checks fields in form order and stops at the first failure with a single prompt. The
     * detailed mailing address is not checked and may be empty.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(String.valueOf(nameEt.getText()))) {
            PromptUtil.getInstance(this).showLong("请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardEt.getText()))) {
            PromptUtil.getInstance(this).showLong("请输入身份证号码");
            return false;
        }
        if (!VerifyIdCard.verify(String.valueOf(idCardEt.getText()))) {
            PromptUtil.getInstance(this).showLong("身份证格式错误");
            return false;
        }
        if (TextUtils.isEmpty(openingProvinceCode)) {
            PromptUtil.getInstance(this).showLong("请选择开户行省");
            return false;
        }
        if (TextUtils.isEmpty(openingCityCode)) {
            PromptUtil.getInstance(this).showLong("请选择开户行市");
            return false;
        }
        // After a saved record loads, the tag is "", so this check makes the user pick the branch
        // again before submitting.
        if (branchBankAdrtxt.getTag() == null || TextUtils.isEmpty(String.valueOf(branchBankAdrtxt.getTag()))) {
            PromptUtil.getInstance(this).showLong("请选择支行");
            return false;
        }
        if (TextUtils.isEmpty(String.valueOf(bankCardNumEt.getText()))) {
            PromptUtil.getInstance(this).showLong("请填写银行卡号");
            return false;
        }
        // Runs the card-number check only after the non-empty check above, so an empty field gets
        // the "fill in" prompt instead.
        if (!CheckBankCardUtil.checkBankCard(String.valueOf(bankCardNumEt.getText()))) {
            PromptUtil.getInstance(this).showLong("银行卡号填写有误");
            return false;
        }
        if (TextUtils.isEmpty(expressProvinceCode)) {
            PromptUtil.getInstance(this).showLong("请填写快递省");
            return false;
        }
        if (TextUtils.isEmpty(expressCityCode)) {
            PromptUtil.getInstance(this).showLong("请填写快递市");
            return false;
        }
        // Met either by a new photo or by the server path restored from the saved record.
        if (TextUtils.isEmpty(identityCardImagePath)) {
            PromptUtil.getInstance(this).showLong("请上传本人正面手持身份证正面照片");
            return false;
        }
        if (!agreementCb.isChecked()) {
            PromptUtil.getInstance(this).showLong("请同意'递推宝(i版)用户使用协议'");
            return false;
        }
        return true;
    }

    private void submitRealName() {
        // Every value read here has passed validateInput, so the branch tag holds three
        // |-separated parts and the mailing names are set.
        RequestModel.RealNameModel realNameModel = new RequestModel.RealNameModel();

        realNameModel.setLoginKey(APLike.getLoginKey());
        realNameModel.setName(String.valueOf(nameEt.getText()));
        realNameModel.setIdentityCardId(String.valueOf(idCardEt.getText()));
        realNameModel.setOpenBankName(String.valueOf(branchBankAdrtxt.getText()));
        // Tag order is branch_code|clearingbankcode|total_bank_Code, so index 2 fills the bank
        // number, index 0 the allied code and index 1 the sabk code.
        realNameModel.setOpenBankNo(String.valueOf(branchBankAdrtxt.getTag()).split("\\|")[2]);
        realNameModel.setAlliedBankCode(String.valueOf(branchBankAdrtxt.getTag()).split("\\|")[0]);
        realNameModel.setSabkCode(String.valueOf(branchBankAdrtxt.getTag()).split("\\|")[1]);

        realNameModel.setOpenBankPlaceProvince(openingProvinceCode);
        realNameModel.setOpenBankPlaceCity(openingCityCode);
        realNameModel.setBankAccountId(String.valueOf(bankCardNumEt.getText()));
        // Joined without separators: names P and C with detail D give "PCD".
        realNameModel.setPostAddress(expressProvinceName + expressCityName + detailedAdressEt.getText());
        realNameModel.setAreaCode(APLike.getAdress());
        realNameModel.setCoordinate(APLike.getLocateData());

        // Reuse the already uploaded photo when it was not replaced
        Map<String, String> files = new HashMap<>();
        // When the photo is unchanged, the server path is set on the model and the files map stays
        // empty. Otherwise the local path is queued under identityCardFile1 and sent as a file.
        if (realNameInfo != null && TextUtils.equals(identityCardImagePath, realNameInfo.getIdentityCardFile1()))
            realNameModel.setIdentityCardFilePath1(realNameInfo.getIdentityCardFile1());
        else files.put("identityCardFile1", identityCardImagePath);

        realNameModel.setFilesPath(files);

        // false keeps the request dialog visible during the upload. Each of the three sends in
        // this class sets this shared flag before sending.
        OkHttpUtil.getInstance().setHideRequestDialog(false);
        try {
            OkHttpUtil.getInstance().sendRequest("uploadfile", RealNameAty.this, realNameModel, AppConfig.BASE_URL + "recommender/commitAuthenticationRealName2", new RequestCallback<RespCommitAuthenticationRealNameModel>() {
                @Override
                public void success(Request request, RespCommitAuthenticationRealNameModel o) {
                    handleSubmitResponse(request, o);
                }

                public void handleSubmitResponse(Request request, RespCommitAuthenticationRealNameModel o) {

                    // "0": status becomes SUBMISSION and face recognition opens with the name and
                    // ID while this screen stays open. "1001": status becomes SUCCESS and the
                    // screen closes. Any other code: the server's showMsg is shown.
                    if ("0".equals( o.getResponseCode() )){
                        APLike.realNameStatus = "SUBMISSION";
                        Intent intent = new Intent(RealNameAty.this, FaceRecognitionAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", nameEt.getText().toString());
                        bundle.putString("idcard", idCardEt.getText().toString());
                        intent.putExtras(bundle);
                        RealNameAty.this.startActivity(intent);
                    }else if ("1001".equals( o.getResponseCode() )){
                        APLike.realNameStatus = "SUCCESS";
                        PromptUtil.getInstance(RealNameAty.this).showLong( "实名认证成功" );
                        RealNameAty.this.finish();
                    }else {
                        PromptUtil.getInstance(RealNameAty.this).showLong(o.getShowMsg());
                    }

                }

                @Override
                public void fail(Request requestan, String errorMsg) {
                    // Any transport failure shows the generic network error, whatever errorMsg
                    // says.
                    PromptUtil.getInstance(RealNameAty.this).showLong(RealNameAty.this.getString(R.string.erro_net));
                }
            }, files);
        }catch (Exception ex){
            PromptUtil.getInstance(this).showLong(getString(R.string.erro_net));
        }
    }

    /**
     * Fetches the saved record, passing the login key both in the model and in the URL query. Code
     * 0 fills the form and the shared fields; a non-zero code shows the server message; a null
     * body shows the network error.
     */
    private void loadRealNameInfo() {
        ReqRealNameInfoModel infoModel = new ReqRealNameInfoModel();
        infoModel.setLoginkey(APLike.getLoginKey());

        try {
            OkHttpUtil.getInstance().setHideRequestDialog(false);
            OkHttpUtil.getInstance().sendRequest("Get", RealNameAty.this, infoModel, AppConfig.BASE_URL + "recommender/getRealNameInfo?loginKey=" + APLike.getLoginKey(), new RequestCallback<RespRealNameInfoModel>() {
                @Override
                public void success(Request request, RespRealNameInfoModel o) {
                    handleInfoResponse(request, o);
                }

                public void handleInfoResponse(Request request, RespRealNameInfoModel o) {
                    if (o!= null && "0".equals(o.getResponseCode())){
                        realNameInfo = o.getContent();
                        nameEt.setText(realNameInfo.getName());
                        idCardEt.setText(realNameInfo.getIdentityCardId());
                        // Only the codes are restored; the label is built from the record's NM
                        // values, and submitRealName sends only codes.
                        openingProvinceCode = realNameInfo.getOpenBankPlaceProvince();
                        openingCityCode = realNameInfo.getOpenBankPlaceCity();
                        if (!TextUtils.isEmpty(realNameInfo.getOpenBankPlaceProvince()))
                            obAdrtxt.setText(realNameInfo.getOpenBankPlaceProvinceNM() + " , " + realNameInfo.getOpenBankPlaceCityNM());
                        // An empty tag fails validateInput's branch check, so a restored form must
                        // have its branch picked again even though the branch name is shown.
                        branchBankAdrtxt.setTag("");
                        bankCardNumEt.setText(realNameInfo.getBankAccountId());
                        detailedAdressEt.setText(realNameInfo.getPostAddress());
                        branchBankAdrtxt.setText(realNameInfo.getOpenBankName());
                        openingNameTxt.setText(realNameInfo.getName());
                        // Keeps the server path so submitRealName can recognise an unchanged
                        // photo; the preview loads through the getImg endpoint.
                        identityCardImagePath = realNameInfo.getIdentityCardFile1();
                        Glide.with(RealNameAty.this).load(AppConfig.BASE_URL + "getImg?url=" + realNameInfo.getIdentityCardFile1()).into(frontIdCardImg);
                    }else if( o != null ){
                        PromptUtil.getInstance(RealNameAty.this).showLong(o.getShowMsg());
                    }else {
                        PromptUtil.getInstance(RealNameAty.this).showLong(RealNameAty.this.getString(R.string.erro_net));
                    }
                }

                @Override
                public void fail(Request requestan, String errorMsg) {
                    PromptUtil.getInstance(RealNameAty.this).showLong(RealNameAty.this.getString(R.string.erro_net));
                }
            });
        }catch (Exception ex){
            PromptUtil.getInstance(this).showLong(getString(R.string.erro_net));
        }
    }

    /**
     * Sends the ID number to the recommender lookup with the request dialog hidden. Only a
     * non-zero responseCode or a body that cannot be parsed produces a prompt; a success shows
     * nothing.
     */
    private void queryRecommender() {
        try{
            ReqQueryRecommenderByICNoModel recommenderReq = new ReqQueryRecommenderByICNoModel();
            recommenderReq.setLoginkey(APLike.getLoginKey());
            recommenderReq.setIdentityNo(String.valueOf( idCardEt.getText() ));

            OkHttpUtil.getInstance().setHideRequestDialog(true);
            OkHttpUtil.getInstance().sendRequest("Post", RealNameAty.this, recommenderReq, AppConfig.BASE_URL + "recommender/queryRecommenderByICNo", new RequestCallback<String>() {
                @Override
                public void success(Request request, String o) {
                    parseQueryResponse(request, o);
                }

                public void parseQueryResponse(Request request, String o){
                    try {
                        // optString returns "" for a missing key, so a body without responseCode
                        // counts as non-zero and shows showMsg, which may be empty.
                        JSONObject jsonObject = new JSONObject(o);
                        String responseCode = jsonObject.optString("responseCode");
                        String showMsg = jsonObject.optString("showMsg");
                        if (!"0".equals(responseCode)) {
                            PromptUtil.getInstance(RealNameAty.this).showLong(showMsg);
                        }
                    } catch (JSONException e) {
                        PromptUtil.getInstance(RealNameAty.this).showLong(RealNameAty.this.getString(R.string.erro_net));
                    }
                }

                @Override
                public void fail(Request requestan, String errorMsg) {
                    PromptUtil.getInstance(RealNameAty.this).showLong(RealNameAty.this.getString(R.string.erro_net));
                }
            });
        }catch (Exception ex) {
            PromptUtil.getInstance(this).showLong(getString(R.string.erro_net));
        }
    }

}
