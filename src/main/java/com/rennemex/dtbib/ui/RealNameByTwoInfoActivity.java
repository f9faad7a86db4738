/*
 * Lets a user complete real-name authentication by scanning both sides of an ID card, entering
 * name, ID number, phone and SMS code, and submitting them. onCreate binds the views and calls
 * init, which wires the click handlers, starts the OCR engine and sends two requests that prefill
 * the form from earlier server data and from the phone settings. A scan opens WCameraActivity for
 * a result. onActivityResult fills the text fields from the recognised card and uploads the
 * images, and each successful upload records a server image path in frontPath, backPath or
 * personPhotoPath. The submit handler needs all three paths, valid field input and the agreement
 * checkbox before it calls realnameAuth.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.idcard.TFieldID;
import com.idcard.TRECAPI;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.enums.PhotoTypes;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.utils.DataMap;
import com.rennemex.dtbib.utils.IDCardUtil;
import com.rennemex.dtbib.utils.ImageUtils;
import com.rennemex.dtbib.utils.MessageSendCounter;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.Tools;
import com.turui.android.activity.WCameraActivity;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;

public class RealNameByTwoInfoActivity extends BaseThemeActivity {
    @BindView(R.id.id_front_iv)
    ImageView frontIv;
    @BindView(R.id.id_back_iv)
    ImageView backIv;
    @BindView(R.id.vc_et)
    EditText vcEt;
    @BindView(R.id.person_name_et)
    EditText personNameEt;
    @BindView(R.id.person_id_et)
    EditText personIdEt;
    @BindView(R.id.user_sms_et)
    EditText userSmsEt;
    @BindView(R.id.send_vc_btn)
    TextView sendVcBtn;
    @BindView(R.id.btn_ok)
    TextView okBtn;
    @BindView(R.id.real_name_xy)
    TextView readMeTv;
    @BindView(R.id.real_name_person_auth)
    TextView person_auth_tv;

    /**
     * Request codes for the two scans; onActivityResult uses them to tell which card side a result
     * belongs to.
     */
    private static final int ID_FRONT = 600;
    private static final int ID_BACK = 688;
    /**
     * Result code handed to the camera screen through EngineConfig.setResultCode; only results
     * carrying it are read back.
     */
    private static final int OCR_RET = 699;
    /**
     * Server-side image paths, not local files: set from the status request or from a successful
     * upload, and all three must be non-empty before submit.
     */
    private String frontPath;
    private String backPath;
    private String personPhotoPath;
    /**
     * Mirrors the agreement checkbox; submit is refused while it is false.
     */
    private boolean isAgree;
    private MessageSendCounter timer;
    private AgentMobileRepo agentMobileRepo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_auth);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The counter is built on the send button itself and is started by the send handler;
        // onDestroy cancels it.
        timer = new MessageSendCounter(sendVcBtn);
        agentMobileRepo = new AgentMobileRepo();
        // The name field keeps the Chinese-only filter from Tools plus the standard length cap, so
        // typing or pasting beyond 15 characters is cut at 15.
        personNameEt.setFilters(new InputFilter[]{Tools.getChineseInputFilter(), new InputFilter.LengthFilter(15)});
        // Each image view starts a scan with its own request code, which picks the tip image and
        // decides how the result is handled.
        frontIv.setOnClickListener((v) -> scan(ID_FRONT));
        backIv.setOnClickListener((v) -> scan(ID_BACK));

        // Opens the agreement page under FRONT_ENDPOINT in WebShowActivity, passing the extra
        // display flags as string values.
        readMeTv.setOnClickListener((v) -> {
            NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap<>()
                    .putDatas("url", AppConfig.FRONT_ENDPOINT + "agentmobile/html/agreement.html")
                    .putDatas("crossStaus", "Y")
                    .putDatas("brandShow", "false"));
        });

        // The phone number is checked before the countdown starts, so an invalid number neither
        // starts the timer nor sends a request; the response is not inspected beyond the base
        // subscriber.
        sendVcBtn.setOnClickListener((v) -> {
            if (!Tools.isMobileNo(userSmsEt.getText().toString())) {
                Tools.showToast("请输入正确的手机号!");
                return;
            }
            timer.start();

            this.agentMobileRepo.sendRealNameAuthVerifyCode(userSmsEt.getText().toString())
                    .compose(ReactiveExecutor.asyncTransformer())
                    .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsData>>() {
                        @Override
                        public void onNext(ResponseDataWrapper<DataModel.SmsData> stringResponseDataWrapper) {
                            super.onNext(stringResponseDataWrapper);
                        }
                    });
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure with a toast;
                // personPhotoPath is only set by a front-side upload or the status request, so its
                // own message asks for the front side again.
                if (TextUtils.isEmpty(frontPath)) {
                    Tools.showToast("请上传身份证人像面!");
                    return;
                }
                if (TextUtils.isEmpty(backPath)) {
                    Tools.showToast("请上传身份证国徽面!");
                    return;
                }
                if (TextUtils.isEmpty(personPhotoPath)) {
                    Tools.showToast("请重新上传身份证人像面!");
                    return;
                }

                if (!IDCardUtil.isIDCard(personIdEt.getText().toString())) {
                    Tools.showToast("请输入正确的身份证号码!");
                    return;
                }
                if (!Tools.isMobileNo(userSmsEt.getText().toString())) {
                    Tools.showToast("请输入正确的手机号!");
                    return;
                }
                // Only a minimum length is enforced: "12345" is rejected, while "123456" and
                // "1234567" both go on to the server.
                if (vcEt.getText().toString().length() < 6) {
                    Tools.showToast("请输入6位验证码!");
                    return;
                }
                if (!isAgree) {
                    Tools.showToast(RealNameByTwoInfoActivity.this, "请阅读并同意用户协议");
                    return;
                }
                // The loading indicator is dismissed in the two error callbacks; on success the
                // flow moves on to LivingMonitorResultActivity.
                showLoading();
                agentMobileRepo.realnameAuth(personIdEt.getText().toString(), personNameEt.getText().toString(), vcEt.getText().toString(), userSmsEt.getText().toString())
                        .compose(ReactiveExecutor.asyncTransformer())
                        .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel>>(true) {
                            @Override
                            public void onNext(ResponseDataWrapper<DataModel> stringResponseDataWrapper) {
                                super.onNext(stringResponseDataWrapper);
                                if (stringResponseDataWrapper.isSuccess()) {
                                    NavigationController.getInstance().jumpTo(LivingMonitorResultActivity.class);
                                }
                            }

                            @Override
                            public void onApiError(ApiException exception) {
                                super.onApiError(exception);
                                cancleLoading();
                            }

                            @Override
                            public void onCommonError(Throwable throwable) {
                                super.onCommonError(throwable);
                                cancleLoading();
                            }
                        });
            }
        });

        person_auth_tv.setOnClickListener(v -> {
            // The typed name and ID number are joined into a JSON string by concatenation; with
            // name N and number M the param is {"userName":"N","idCard":"M"}.
            NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap<>()
                    .putDatas("url", AppConfig.ALLIANCE_SOURCE + "dtb/index.html#/personInfo_agreement")
                    .putDatas("param", "{\"userName\":\"" + personNameEt.getText().toString() + "\",\"idCard\":\"" + personIdEt.getText().toString() + "\"}")
            );
        });

        // The engine is assigned here during onCreate, before any tap can reach scan, which passes
        // it to EngineConfig.
        initOCREngine();

        // Prefills the form from an earlier attempt; nothing is filled unless the response is a
        // success with data.
        agentMobileRepo.getRealnameStatus()
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.RealNameStatusData>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.RealNameStatusData> stringResponseDataWrapper) {
                        super.onNext(stringResponseDataWrapper);
                        if (stringResponseDataWrapper.isSuccess() && stringResponseDataWrapper.data != null) {
                            // Storing the path as well as showing the image is what lets the
                            // submit checks pass without a new scan.
                            if (!TextUtils.isEmpty(stringResponseDataWrapper.data.realNameData.idcardFrontImgPath)) {
                                downloadPhoto(stringResponseDataWrapper.data.realNameData.idcardFrontImgPath, frontIv);
                                frontPath = stringResponseDataWrapper.data.realNameData.idcardFrontImgPath;

                            }
                            if (!TextUtils.isEmpty(stringResponseDataWrapper.data.realNameData.idcardBackImgPath)) {
                                downloadPhoto(stringResponseDataWrapper.data.realNameData.idcardBackImgPath, backIv);
                                backPath = stringResponseDataWrapper.data.realNameData.idcardBackImgPath;
                            }
                            if (!TextUtils.isEmpty(stringResponseDataWrapper.data.realNameData.idPhotoImgPath)) {
                                personPhotoPath = stringResponseDataWrapper.data.realNameData.idPhotoImgPath;
                            }
                            if (!TextUtils.isEmpty(stringResponseDataWrapper.data.realNameData.personIdNo)) {
                                personIdEt.setText(stringResponseDataWrapper.data.realNameData.personIdNo);
                                // Moves the cursor to the end of the inserted text; the same is
                                // done for the name below.
                                Selection.setSelection(personIdEt.getText(), personIdEt.getText().length());
                            }
                            if (!TextUtils.isEmpty(stringResponseDataWrapper.data.realNameData.personName)) {
                                personNameEt.setText(stringResponseDataWrapper.data.realNameData.personName);
                                Selection.setSelection(personNameEt.getText(), personNameEt.getText().length());
                            }

                        } else {
                            // Reached when the request reports failure or carries no data; the
                            // form is left as it is.
                            Tools.showToast("获取实名认证信息失败!");
                        }
                    }
                });

        // When the account has a verified mobile (validMobile), the phone field is locked to
        // smsMobile; otherwise it stays editable, and nothing changes on an unsuccessful response.
        agentMobileRepo.getSmsNumber()
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsSettingData>>(true) {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.SmsSettingData> stringResponseDataWrapper) {
                        super.onNext(stringResponseDataWrapper);
                        if (stringResponseDataWrapper.isSuccess()) {
                            if (stringResponseDataWrapper.data.validMobile) {
                                userSmsEt.setEnabled(false);
                                userSmsEt.setText(stringResponseDataWrapper.data.smsMobile);
                            } else {
                                userSmsEt.setEnabled(true);
                            }
                        }
                    }
                });

    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    @OnCheckedChanged(R.id.real_name_box)
    public void radioButtonCheckChange(boolean isChecked) {
        // Tracks the checkbox state; the effect is isAgree = isChecked.
        if (isChecked) {
            this.isAgree = true;
        } else {
            this.isAgree = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only for the two scan request codes together with OCR_RET; any other
        // result code is ignored, and so is a null intent.
        if ((requestCode == ID_FRONT || requestCode == ID_BACK) && resultCode == OCR_RET) {
            if (data == null) {
                return;
            }
            Bundle dataBundle = data.getExtras();
            InfoCollection tInfos = (InfoCollection) dataBundle.getSerializable("info");
            // Only a result whose code is 200 is used; the captured frame is copied into a new
            // immutable RGB_565 bitmap before display and saving.
            if (tInfos != null && tInfos.getCode() == 200) {
                Bitmap nowBitmap = WCameraActivity.takeBitmap.copy(Bitmap.Config.RGB_565, false);
                if (requestCode == ID_FRONT) {
                    String standardName = tInfos.getFieldString(TFieldID.NAME);
                    // A front result without a recognised name is dropped entirely: no fields
                    // filled, no image shown, nothing uploaded.
                    if (!TextUtils.isEmpty(standardName)) {
                        personNameEt.setText(standardName);
                        String idStandardNum = tInfos.getFieldString(TFieldID.NUM);
                        personIdEt.setText(idStandardNum);
                        Selection.setSelection(this.personNameEt.getText(), this.personNameEt.getText().length());
                        Selection.setSelection(this.personIdEt.getText(), this.personIdEt.getText().length());

                        frontIv.setBackground(new BitmapDrawable(getResources(), nowBitmap));
                        // The front side yields two uploads, the full card image and
                        // WCameraActivity.smallBitmap, which become frontPath and personPhotoPath
                        // once the server answers.
                        String picPath = ImageUtils.saveJPGE_After(nowBitmap, null, 95);
                        String picPathPerson = ImageUtils.saveJPGE_After(WCameraActivity.smallBitmap, null, 95);
                        uploadPhoto(picPath, PhotoTypes.IDCARD_FRONT);
                        uploadPhoto(picPathPerson, PhotoTypes.IDCARD_PERSON_PHOTO);
                    }
                } else {
                    String period = tInfos.getFieldString(TFieldID.PERIOD);
                    // The back side is accepted only when a validity period was read from it.
                    if (!TextUtils.isEmpty(period)) {
                        backIv.setBackground(new BitmapDrawable(getResources(), nowBitmap));
                        String picPath = ImageUtils.saveJPGE_After(nowBitmap, null, 95);
                        uploadPhoto(picPath, PhotoTypes.IDCARD_BACK);
                    }
                }
            }
        }
    }

    /**
     * Converts the saved file to a string with ImageUtils and sends it with the enum constant's
     * name as the photo type. On success the returned imgPath replaces the matching path field; on
     * failure a toast asks for a re-upload and the previous path, possibly from the status
     * request, stays in place.
     */
    private void uploadPhoto(String photoPath, PhotoTypes type) {
        String photoBase64Str = ImageUtils.bitmapPathToString(photoPath);
        this.agentMobileRepo.uploadIdCardPhoto(type.name(), photoBase64Str)
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.UploadImgData>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.UploadImgData> stringResponseDataWrapper) {
                        super.onNext(stringResponseDataWrapper);
                        if (!stringResponseDataWrapper.isSuccess()) {
                            Tools.showToast("上传图片失败，请重新上传!");
                        } else {
                            if (type.equals(PhotoTypes.IDCARD_FRONT)) {
                                frontPath = stringResponseDataWrapper.data.imgPath;
                            } else if (type.equals(PhotoTypes.IDCARD_BACK)) {
                                backPath = stringResponseDataWrapper.data.imgPath;
                            } else if (type.equals(PhotoTypes.IDCARD_PERSON_PHOTO)) {
                                personPhotoPath = stringResponseDataWrapper.data.imgPath;
                            }
                        }
                    }
                });

    }

    /**
     * Fetches a stored image by its server path and, on success, decodes the returned string into
     * a bitmap that becomes the view's background; failures leave the view unchanged.
     */
    private void downloadPhoto(String imgPath, ImageView iv) {
        agentMobileRepo.downloadIdCardPhoto(imgPath)
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<String>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<String> stringResponseDataWrapper) {
                        super.onNext(stringResponseDataWrapper);
                        if (stringResponseDataWrapper.isSuccess()) {
                            iv.setBackground(new BitmapDrawable(RealNameByTwoInfoActivity.this.getResources(), ImageUtils.base64Str2Bitmap(stringResponseDataWrapper.data)));
                        }
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating the send button after the activity is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

    public TRECAPI engine;

    /**
     * Starts the OCR engine with this activity and the engine's own time key; any status other
     * than TR_OK is shown as a toast with the status name, and the activity carries on regardless.
     */
    private void initOCREngine() {
        engine = new TRECAPIImpl();
        TStatus initEngine = engine.TR_StartUP(RealNameByTwoInfoActivity.this, engine.TR_GetEngineTimeKey());

        A.d("OCR expired time : " + engine.TR_GetUseTimeString());
        if (initEngine != TStatus.TR_OK) {
            Tools.showToast("图像识别模块异常!错误原因:" + initEngine.name());
            A.d("图像识别模块异常!错误原因:" + initEngine.name());
        }

    }

    private void scan(int requestCode) {
        Intent it = new Intent(RealNameByTwoInfoActivity.this, WCameraActivity.class);
        // Configures the camera screen for the TIDCARD2 engine in scan mode with OCR_RET as its
        // result code; the tip image type is IDCARD_PORTRAIT for ID_FRONT and IDCARD_EMBLEM
        // otherwise.
        EngineConfig config = new EngineConfig(engine, TengineID.TIDCARD2);
        config.setEngingModeType(EngineConfig.EngingModeType.SCAN);
        config.setShowModeChange(false);
        config.setbMattingOfIdcard(false);
        config.setCheckCopyOfIdcard(false);
        config.setOpenSmallPicture(true);
        config.setDecodeInRectOfTakeMode(true);
        config.setSaveToData(true);
        config.setResultCode(OCR_RET);
        it.putExtra(EngineConfig.class.getSimpleName(), config);
        config.setTipBitmapType(requestCode == ID_FRONT ?
                EngineConfig.TipBitmapType.IDCARD_PORTRAIT : EngineConfig.TipBitmapType.IDCARD_EMBLEM);
        startActivityForResult(it, requestCode);
    }

}
