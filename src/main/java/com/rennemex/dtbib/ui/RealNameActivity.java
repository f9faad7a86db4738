/*
 * Collects real-name verification data (account holder name, ID number, bank card, opening bank
 * and branch, opening area, postal address and an ID photo) into one RealNameRequesBean and
 * submits it through RealNamePresenter. RealNamePresenter answers through the view callbacks with
 * provinces when called with an empty code, with cities when called with a province code, and with
 * the submission result; BankInfoPresenter resolves the opening bank from the card number. A
 * single popup with a province picker and a city picker serves both the opening area and the
 * postal area, and areaType decides which one a selection updates. A Baidu location listener
 * writes coordinates and city into the bean and into AppArgs, and fills the detailed address only
 * when staus has armed it. Submitting runs setParameter before checkParameter, so the checks see
 * the current field text.
 */
package com.rennemex.dtbib.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.AppContext;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.model.AreaMoudel;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.model.SubBankMoudel;
import com.rennemex.dtbib.presenter.BankInfoPresenter;
import com.rennemex.dtbib.presenter.RealNamePresenter;
import com.rennemex.dtbib.presenter.preview.BankInfoView;
import com.rennemex.dtbib.presenter.preview.RealNameView;
import com.rennemex.dtbib.request.RealNameRequesBean;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.SubBankPop;
import com.rennemex.dtbib.ui.widget.areachose.DoubleSpinner;
import com.rennemex.dtbib.ui.widget.areachose.ScrollerObjectPicker;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.ImageUtils;
import com.rennemex.dtbib.utils.InputFilterUtils;
import com.rennemex.dtbib.utils.TakePictureManager;
import com.rennemex.dtbib.utils.Tools;
import com.rennemex.dtbib.utils.VerifyIdCard;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseThemeActivity implements View.OnClickListener,
        RealNameView, SubBankPop.onPopDissMiss, BankInfoView {
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    @BindView(R.id.real_name_bank_code)
    EditText bankCode;
    @BindView(R.id.real_name_open_bank_name)
    EditText bankName;
    @BindView(R.id.real_name_take_photo)
    ImageView photo1;
    @BindView(R.id.real_name_identitycard_no)
    EditText idCardNo;
    @BindView(R.id.real_name_location)
    ImageView locationIma;
    @BindView(R.id.real_name_xy)
    TextView realNameXy;
    @BindView(R.id.real_name_detailed_address)
    EditText detailedAddress;
    @BindView(R.id.real_name_open_area)
    TextView openAraea;
    @BindView(R.id.real_name_open_bank)
    TextView openBank;
    @BindView(R.id.real_name_sub_bank)
    TextView subBank;
    @BindView(R.id.real_name_expressage_area)
    TextView expressageArea;
    /**
     * Branch chooser; it reports the chosen branch back through onPopDissMiss, which this activity
     * implements.
     */
    private SubBankPop subBranchPop;
    private RealNamePresenter realNamePresenter;
    /**
     * The same list instance is handed to the parent picker, so picker index id maps directly to
     * provinceList.get(id) in its select listener.
     */
    private ArrayList<AreaMoudel> provinceList = new ArrayList<>();
    /**
     * Filled from the same list that getCitySuccess gives the sub picker, so a sub-picker index is
     * a valid index here.
     */
    private List<AreaMoudel> cityByCode = new ArrayList<>();
    //地区：  0 开户行 1 收货地址
    private int areaType;
    /**
     * Index 0 holds the chosen province name and index 1 the city name; the finish button shows
     * them concatenated, while the codes go to the bean.
     */
    private String[] openBankAdress = new String[2];
    /**
     * Same layout as openBankAdress, for the postal area; checkParameter requires both entries to
     * be non-empty.
     */
    private String[] postAddress = new String[2];
    private PopupWindow mDoubleWindow;
    private DoubleSpinner mDoubleChooser;
    private ScrollerObjectPicker mParentPicker, mSubPicker;
    private RealNameRequesBean realNameRequesBean;
    private RxPermissions permissions;
    private TakePictureManager takePictureManager;
    private BankInfoPresenter bankInfoPresenter;
    /**
     * Starts true and follows the agreement checkbox; checkParameter refuses submission when it is
     * false.
     */
    private boolean isAgree = true;
    /**
     * Address-fill state for the location listener: 0 means not requested, 1 means the user tapped
     * the location icon with no cached address and the next fix should fill detailedAddress, 2
     * means the fill was done or the fix failed.
     */
    private int staus = 0;
    /**
     * One-element array holding the latest district plus street text from the location listener;
     * location() returns its current contents.
     */
    final String[] mlocation = {""};
    /**
     * Receives fixes after location() registers it; onDestroy unregisters it and stops the
     * location service.
     */
    private BDAbstractLocationListener mBDAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The icon is disabled while a fix is awaited, so it is re-enabled first on every
            // callback, including the failure return below.
            locationIma.setEnabled(true);
            // A null fix or location type 167 ends the pending fill (staus 2) and leaves AppArgs
            // and the bean untouched.
            if (location == null || location.getLocType() == 167) {
                staus = 2;
                return;
            }
            String district = location.getDistrict();
            String street = location.getStreet();
            // Missing parts become empty strings, so a fix with district "A" and no street gives
            // "A".
            mlocation[0] = (district == null ? "" : district) + (street == null ? "" : street);
            // The district decides the fill: with a district, a pending fill uses the fresh text
            // and is marked done; without one, a pending fill falls back to the cached AppArgs
            // address, read before the overwrite below, and staus stays 1.
            if (location.getDistrict() != null) {
                if (staus == 1) {
                    staus = 2;
                    detailedAddress.setText(mlocation[0]);
                }
            } else {
                if (staus == 1 && !TextUtils.isEmpty(AppArgs.getAddress())) {
                    detailedAddress.setText(AppArgs.getAddress());
                }
            }
            // Every non-failed fix refreshes the shared AppArgs values, so the cached address
            // checked in the location click reflects the latest fix, even when the district is
            // missing and the text is empty.
            AppArgs.setAddress(mlocation[0]);
            AppArgs.setLatitude("" + location.getLatitude());
            AppArgs.setLongitude("" + location.getLongitude());
            AppArgs.setLocationData(location.getLatitude() + "|" + location.getLongitude());
            AppArgs.setCityCode(location.getCity());
            // Overwrites the seed values location() put into the bean with the real
            // latitude|longitude pair and city.
            realNameRequesBean.setCoordinate(location.getLatitude() + "|" + location.getLongitude());
            realNameRequesBean.setAreaCode(location.getCity());
        }
    };

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_name);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Both toolbar navigation actions hide the soft keyboard and close the screen without
        // submitting.
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(RealNameActivity.this);
                finish();
            }
        });
        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(RealNameActivity.this);
                finish();
            }
        });
        // Presenters and the request bean are created before location() and the picker listeners,
        // which write into the bean.
        realNamePresenter = new RealNamePresenter();
        realNamePresenter.setView(this);
        bankInfoPresenter = new BankInfoPresenter();
        bankInfoPresenter.setView(this);
        realNameRequesBean = new RealNameRequesBean();
        permissions = new RxPermissions(this);
        takePictureManager = new TakePictureManager(this);
        // Loads the province list; getProvinceSuccess writes to mParentPicker, which initPopWindow
        // below creates.
        realNamePresenter.getArea("");
        subBranchPop = new SubBankPop(this, this);
        subBranchPop.setFocusable(true);
        subBranchPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        subBranchPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initPopWindow();
        //屏蔽空格
        InputFilterUtils.setEditTextInhibitInputSpaChat(bankName);
        // Starts location updates at screen start and seeds the bean's coordinate and area code
        // from cached values.
        location();
    }

    @OnCheckedChanged(R.id.real_name_cb)
    public void radioButtonCheckChange(boolean isChecked) {
        if (isChecked) {
            isAgree = true;
        } else {
            isAgree = false;
        }
    }

    /**
     * Any edit to the card number after an opening bank was resolved clears the resolved bank and
     * branch data and resets both labels, so bank and branch must be fetched and chosen again for
     * the new number.
     */
    @OnTextChanged(value = R.id.real_name_bank_code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged1(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(realNameRequesBean.getOpenBankNo())) {
            realNameRequesBean.setOpenBankNo("");
            openBank.setClickable(true);
            openBank.setText(getString(R.string.click_get));
            realNameRequesBean.setOpenBankName("");
            realNameRequesBean.setAlliedBankCode("");
            realNameRequesBean.setSabkCode("");
            subBank.setText("请选择开户支行");
        }

    }

    @OnTextChanged(value = R.id.real_name_open_bank, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            int counts = s.toString().length();
        }
    }

    /**
     * Drops a leading "·" from the holder name; setText fires this listener again, so "··AB" loses
     * one dot per pass and ends as "AB".
     */
    @OnTextChanged(value = R.id.real_name_open_bank_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangedNmae(CharSequence s, int start, int before, int count) {
        if (bankName.getText().toString().startsWith("·")) {
            try {
                bankName.setText(bankName.getText().toString().substring(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.real_name_open_area, R.id.real_name_expressage_area, R.id.real_name_submit,
            R.id.real_name_location, R.id.real_name_open_bank, R.id.real_name_sub_bank, R.id
            .real_name_take_photo, R.id.real_name_xy})
    @Override
    public void onClick(View v) {
        // Also receives the popup's finish and cancel buttons, because initPopWindow registers
        // this activity as their click listener.
        switch (v.getId()) {
            case R.id.real_name_expressage_area:
                // With no provinces loaded, the tap only reloads them behind a loading indicator
                // and returns, so the picker opens on a later tap.
                if (provinceList.size() <= 0) {
                    showLoading();
                    realNamePresenter.getArea("");
                    return;
                }
                areaType = 1;
                showArea(v);
                break;
            case R.id.real_name_location:
                // Requires the whole location permission group; with location services off the
                // user is sent to settings, otherwise a cached address fills the field at once or
                // staus 1 arms the listener to fill it.
                XXPermissions.with(this).permission(Permission.Group.LOCATION)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    if (!isLocServiceEnable(RealNameActivity.this)) {
                                        toLocService();
                                    } else {
                                        // Disabled while waiting for a fix; the cached-address
                                        // branch re-enables it immediately because no fix is
                                        // awaited.
                                        locationIma.setEnabled(false);
                                        if (!TextUtils.isEmpty(AppArgs.getAddress())) {
                                            detailedAddress.setText(AppArgs.getAddress());
                                            locationIma.setEnabled(true);
                                        } else {
                                            staus = 1;
                                        }
                                    }
                                } else {
                                    Tools.showToast(RealNameActivity.this, "部分权限未正常授予,可能会影响您的使用");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                Tools.showToast(RealNameActivity.this, "被永久拒绝授权，请手动授予权限");
                                XXPermissions.gotoPermissionSettings(RealNameActivity.this);
                            }
                        });
                break;
            case R.id.real_name_open_area:
                if (provinceList.size() <= 0) {
                    showLoading();
                    realNamePresenter.getArea("");
                    return;
                }
                areaType = 0;
                showArea(v);
                break;
            case R.id.real_name_open_bank:
                // A card number must be present and at least 14 characters before the bank lookup;
                // the label is made unclickable until getBankInfoSuccess or getBankInfoFail
                // re-enables it.
                if (TextUtils.isEmpty(bankCode.getText())) {
                    Tools.showToast(this, "请输入银行卡号");
                    return;
                }
                if (bankCode.getText().toString().length() < 14) {
                    Tools.showToast(this, "请输入正确的银行卡号");
                    return;
                }
                bankInfoPresenter.getBankInfo(bankCode.getText().toString());
                openBank.setClickable(false);
                break;
            case R.id.real_name_sub_bank:
                // The branch list needs the bank code from getBankInfoSuccess, and uses the
                // opening city code chosen in the area picker.
                if (TextUtils.isEmpty(realNameRequesBean.getOpenBankNo())) {
                    Tools.showToast(this, "请先获取开户行");
                    return;
                }
                subBranchPop.setRequest(realNameRequesBean.getOpenBankNo(), realNameRequesBean
                                .getOpenBankName(),
                        realNameRequesBean.getOpenBankPlaceCity());
                subBranchPop.showBottom();
                break;
            case R.id.real_name_submit:
                // setParameter copies the field text into the bean first, because checkParameter
                // validates the bean's postal address.
                setParameter();
                if (checkParameter()) {
                    showLoading();
                    realNamePresenter.realName(realNameRequesBean);
                }
                break;
            case R.id.real_name_take_photo:
                //拉起相机
                takePhoto();
                // Disabled until the camera flow ends; every outcome path in takePhoto re-enables
                // it.
                photo1.setEnabled(false);
                break;
            case R.id.real_name_xy:
                // Opens the user agreement page from AppConfig.FRONT_ENDPOINT in WebShowActivity.
                Intent intent = new Intent(this, WebShowActivity.class);
                intent.putExtra("url", AppConfig.FRONT_ENDPOINT + "agentmobile/html/agreement" +
                        ".html");
                intent.putExtra("crossStaus", "Y");
                startActivity(intent);
                break;
            case R.id.tv_double_choose_cancel:
                // Cancel clears both province and city for the current mode, including the
                // opening-place codes in the bean, without touching the displayed text.
                if (areaType == 0) {
                    openBankAdress[0] = "";
                    realNameRequesBean.setOpenBankPlaceProvince("");
                } else {
                    postAddress[0] = "";
                }
                if (areaType == 0) {
                    openBankAdress[1] = "";
                    realNameRequesBean.setOpenBankPlaceCity("");
                } else {
                    postAddress[1] = "";
                }
                cancleAreaPop();
                break;
            case R.id.tv_double_choose_finish:
                // Finish shows province name plus city name, for example "A" and "B" give "AB";
                // the codes were already stored by the picker listeners.
                if (areaType == 0) {
                    openAraea.setText(openBankAdress[0] + openBankAdress[1]);
                } else {
                    expressageArea.setText(postAddress[0] + postAddress[1]);
                }
                cancleAreaPop();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one toLocService uses when opening the location settings. When
        // location is then enabled, the fill is re-armed and location is requested again.
        if (requestCode == 1 && isLocServiceEnable(this)) {
            locationIma.setEnabled(false);
            staus = 1;
            location();
        }
        // Forwarded on every result so TakePictureManager can handle the camera result started in
        // takePhoto.
        takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    //初始化选择城市的PopWindow
    public void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_double_choose, null);
        mDoubleWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT, false);
        mDoubleWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_double_choose_finish).setOnClickListener(this);
        view.findViewById(R.id.tv_double_choose_cancel).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_double_choose_title)).setText("请选择开户省市");
        mDoubleChooser = (DoubleSpinner) view.findViewById(R.id.dp_date_picker);
        mParentPicker = mDoubleChooser.getParentPicker();
        mSubPicker = mDoubleChooser.getSubPicker();
        mParentPicker.setData(provinceList);
        mParentPicker.setOnSelectListener(new ScrollerObjectPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text, String showId) {
                // Stores the province for the current mode, with its code only for the opening
                // place, then requests its cities, which arrive in getCitySuccess.
                if (areaType == 0) {
                    openBankAdress[0] = provinceList.get(id).getName();
                    realNameRequesBean.setOpenBankPlaceProvince(provinceList.get(id).getCode());
                } else {
                    postAddress[0] = provinceList.get(id).getName();
                }
                realNamePresenter.getArea(provinceList.get(id).getCode());
            }

            @Override
            public void selecting(int id, String text, String showId) {
            }
        });
        mSubPicker.setOnSelectListener(new ScrollerObjectPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text, String showId) {
                // Indexes cityByCode, so it relies on the sub picker showing the list most
                // recently delivered to getCitySuccess.
                if (areaType == 0) {
                    openBankAdress[1] = cityByCode.get(id).getName();
                    realNameRequesBean.setOpenBankPlaceCity(cityByCode.get(id).getCode());
                } else {
                    postAddress[1] = cityByCode.get(id).getName();
                }
            }

            @Override
            public void selecting(int id, String text, String showId) {
            }
        });
    }

    /**
     * Asks for camera and storage permissions together; RxPermissions emits true only when all are
     * granted, and only then is the camera started.
     */
    private void takePhoto() {
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // The result comes back through onActivityResult, which forwards it to
                    // TakePictureManager, so the callback listener set just after this call is in
                    // place before any result arrives.
                    takePictureManager.startTakeWayByCarema(false);
                    takePictureManager.setTakePictureCallBackListener(new TakePictureManager
                            .takePictureCallBackListener() {
                        @Override
                        public void successful(boolean originalPath, boolean fromCamera,
                                               final File outFile, Uri uri) {
                            // Decodes the captured file on an io thread and handles the bitmap on
                            // the main thread; a null file yields a null bitmap, which is reported
                            // as a cancelled photo.
                            Observable.unsafeCreate(new Observable.OnSubscribe<Bitmap>() {
                                @Override
                                public void call(Subscriber<? super Bitmap> subscriber) {
                                    if (outFile != null) {
                                        subscriber.onNext(ImageUtils.decodeFile(outFile.getPath()));
                                    } else {
                                        subscriber.onNext(null);
                                    }
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread
                                    ()).subscribe(new Action1<Bitmap>() {
                                @Override
                                public void call(Bitmap bitmap) {
                                    photo1.setEnabled(true);
                                    if (bitmap != null) {
                                        photo1.setImageBitmap(bitmap);
                                        // Shows the full image, then writes a compressed copy
                                        // under the app base directory; that copy's path is what
                                        // the bean submits.
                                        compressPicture(outFile.getPath(), AppArgs.getBaseDir()
                                                + "tpsidentityCardFile1.jpg");
                                    } else {
                                        Tools.showToast(RealNameActivity.this, "取消拍照");
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    photo1.setEnabled(true);
                                    Tools.showToast(RealNameActivity.this, "获取照片失败01");
                                }
                            });
                        }

                        @Override
                        public void failed(int errorCode, List<String> deniedPermissions) {
                            photo1.setEnabled(true);
                            Tools.showToast(RealNameActivity.this, "获取照片失败02");
                        }
                    });
                } else {
                    photo1.setEnabled(true);
                    Tools.showToast(RealNameActivity.this, "未开启权限，请前往设置开启");
                }
            }
        });
    }

    /**
     * Closes the area popup only if it exists and is showing.
     */
    private void cancleAreaPop() {
        if (mDoubleWindow != null && mDoubleWindow.isShowing()) {
            mDoubleWindow.dismiss();
        }
    }

    /**
     * Replaces the province data and resets the picker, then clears the stored province and city
     * of the current mode, since any earlier choice may not match the new list.
     */
    @Override
    public void getProvinceSuccess(List<AreaMoudel> list) {
        cancleLoading();
        provinceList.clear();
        provinceList.addAll(list);
        mParentPicker.setData(provinceList);
        mParentPicker.setDefault(0);
        if (areaType == 0) {
            openBankAdress[0] = "";
            realNameRequesBean.setOpenBankPlaceProvince("");
        } else {
            postAddress[0] = "";
        }
        if (areaType == 0) {
            openBankAdress[1] = "";
            realNameRequesBean.setOpenBankPlaceCity("");
        } else {
            postAddress[1] = "";
        }
    }

    @Override
    public void getProvinceFail(String erroCode, String errorMsg) {
        cancleLoading();
        Tools.showToast(this, errorMsg);
    }

    @Override
    public void getCitySuccess(List<AreaMoudel> list) {
        cityByCode.clear();
        cityByCode.addAll(list);
        mSubPicker.setData(list);
        mSubPicker.setDefault(0);
    }

    @Override
    public void getCityFail(String erroCode, String errorMsg) {
        Tools.showToast(this, errorMsg);
    }

    @Override
    public void realNameSuccess() {
        Tools.showToast(this, "实名认证成功");
        finish();
    }

    @Override
    public void realNameFail(String erroCode, String errorMsg) {
        cancleLoading();
        Tools.showToast(this, errorMsg);
    }

    @Override
    public void getBankInfoSuccess(BankMoudel bankMoudel) {
        realNameRequesBean.setOpenBankNo(bankMoudel.getBankCode());
        openBank.setClickable(true);
        openBank.setText(bankMoudel.getBankName());
    }

    @Override
    public void getBankInfoFail(String erroCode, String errorMsg) {
        realNameRequesBean.setOpenBankNo("");
        openBank.setText("点击获取");
        openBank.setClickable(true);
        Tools.showToast(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity's listener and stops the shared location utility so fixes no
        // longer reach this destroyed screen.
        AppContext.locationUtils.unregisterListener(mBDAbstractLocationListener);
        AppContext.locationUtils.stop();
        realNamePresenter.destroy();
        bankInfoPresenter.destroy();
    }

    /**
     * Rewinds both pickers to index 0 before showing; stored selections for the mode are kept
     * until a new selection, cancel or province reload.
     */
    private void showArea(View v) {
        mSubPicker.setDefault(0);
        mParentPicker.setDefault(0);
        mDoubleWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onPopDissMiss(int id, SubBankMoudel subBankMoudel) {
        realNameRequesBean.setOpenBankName(subBankMoudel.getName());
        realNameRequesBean.setAlliedBankCode(subBankMoudel.getCode());
        realNameRequesBean.setSabkCode(subBankMoudel.getClearingBankCode());
        subBank.setText(subBankMoudel.getName());
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast; true means the
     * bean can be submitted.
     */
    private boolean checkParameter() {
        // The holder name needs at least two characters and must not start or end with "·".
        if (TextUtils.isEmpty(bankName.getText()) || bankName.length() < 2) {
            Tools.showToast(this, "开户名不规范");
            return false;
        }
        if (bankName.getText().toString().startsWith("·")) {
            Tools.showToast(this, "开户名不规范");
            return false;
        }
        if (bankName.getText().toString().endsWith("·")) {
            Tools.showToast(this, "开户名不规范");
            return false;
        }
        if (TextUtils.isEmpty(idCardNo.getText().toString())) {
            Tools.showToast(this, "请输入身份证号");
            return false;
        }
        // At least 10 characters are needed before the birth date substring below; an 18-character
        // number takes indices 6 to 13.
        if (idCardNo.getText().toString().length() < 10) {
            Tools.showToast(this, "请输入正确的身份证号");
            return false;
        }
        // 身份证号中第 7 位到倒数第 5 位为出生日期
        if (AppUtils.getMinAges(AppUtils.StrToDate(idCardNo.getText().toString().substring(6,
                idCardNo.getText().toString().length() - 4)), this) < 18 || AppUtils.getMaxAges
                (AppUtils.StrToDate(idCardNo.getText().toString().substring(6, idCardNo.getText()
                        .toString().length() - 4))) > 70) {
            // The number is rejected when the minimum age from the birth date is under 18 or the
            // maximum age is over 70.
            Tools.showToast(this, "请使用18至70岁公民身份证件");
            return false;
        }
        // A lowercase "x" is turned into "X" before verification, and the field is rewritten with
        // the uppercase form when it verifies.
        if (idCardNo.getText().toString().indexOf("x") != -1) {
            String idCard = idCardNo.getText().toString();
            idCard = idCard.replace("x", "X");
            if (!VerifyIdCard.verify(idCard)) {
                Tools.showToast(this, "身份证号不规范");
                return false;
            } else {
                idCardNo.setText(idCard);
            }
        } else {
            if (TextUtils.isEmpty(idCardNo.getText()) || !(VerifyIdCard.verify(idCardNo.getText()
                    .toString()))) {
                Tools.showToast(this, "身份证号不规范");
                return false;
            }
        }
        // Both codes come from the opening-area picker listeners and are cleared by cancel or a
        // province reload.
        if (TextUtils.isEmpty(realNameRequesBean.getOpenBankPlaceProvince()) || TextUtils.isEmpty
                (realNameRequesBean.getOpenBankPlaceCity())) {
            Tools.showToast(this, "请选择开户地");
            return false;
        }
        // Submission accepts a card number of 13 or more characters, while the bank lookup click
        // requires 14.
        if (TextUtils.isEmpty(bankCode.getText()) || bankCode.getText().toString().length() < 13) {
            Tools.showToast(this, "银行卡号不规范");
            return false;
        }
        if (TextUtils.isEmpty(realNameRequesBean.getOpenBankNo())) {
            Tools.showToast(this, "请点击获取开户行信息");
            return false;
        }
        if (TextUtils.isEmpty(realNameRequesBean.getSabkCode()) || TextUtils.isEmpty
                (realNameRequesBean.getAlliedBankCode())) {
            Tools.showToast(this, "请点击获取支行信息");
            return false;
        }
        // Only the postal province and city names are checked here, as no codes are kept for the
        // postal address.
        if (TextUtils.isEmpty(postAddress[0]) || TextUtils.isEmpty(postAddress[1])) {
            Tools.showToast(this, "请选择快递省市");
            return false;
        }
        if (TextUtils.isEmpty(detailedAddress.getText().toString())) {
            Tools.showToast(this, "快递详细地址有误");
            return false;
        }
        // AppUtils.isChinese decides whether the detailed address text is accepted.
        if (!TextUtils.isEmpty(detailedAddress.getText().toString()) && !AppUtils.isChinese
                (detailedAddress.getText().toString())) {
            Tools.showToast(this, "请规范填写街道门牌号");
            return false;
        }
        // Checks the combined text built by setParameter, area label plus detailed address, which
        // must be at least 5 characters.
        if (TextUtils.isEmpty(realNameRequesBean.getPostAddress()) ||
                realNameRequesBean.getPostAddress().length() < 5) {
            Tools.showToast(this, "快递地址有误");
            return false;
        }
        // Set only after compressPicture has written the compressed file, and cleared when
        // compression fails.
        if (TextUtils.isEmpty(realNameRequesBean.getIdentityCardFile1())) {
            Tools.showToast(this, "请上传开户人身份证正面照片");
            return false;
        }
        if (!isAgree) {
            Tools.showToast(this, "请阅读并同意用户协议");
            return false;
        }
        return true;
    }

    /**
     * Seeds the bean's coordinate and area code from cached AppArgs values, or from fixed values
     * "aaa|bbb" and "000" when none are cached, then registers the listener and starts location;
     * any exception there is printed and ignored.
     */
    private String location() {
        if (TextUtils.isEmpty(AppArgs.getLocationData())) {
            realNameRequesBean.setCoordinate("aaa|bbb");
        } else {
            realNameRequesBean.setCoordinate(AppArgs.getLocationData());
        }
        if (TextUtils.isEmpty(AppArgs.getCityCode())) {
            realNameRequesBean.setAreaCode("000");
        } else {
            realNameRequesBean.setAreaCode(AppArgs.getCityCode());
        }
        try {
            AppContext.locationUtils.registerListener(mBDAbstractLocationListener);
            AppContext.locationUtils.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fixes arrive asynchronously, so this returns whatever text the listener stored last,
        // empty before the first fix.
        return mlocation[0];
    }

    /**
     * Resizes the source image with 768 and 1024, writes it to savaPath with the arguments 50 and
     * 200 on an io thread, then records savaPath in the bean on the main thread.
     */
    private void compressPicture(final String filePath, final String savaPath) {
        A.i("-----   " + savaPath);
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Tools.compressBmpToFile(Tools.compressImgResize(filePath, 768, 1024), 50, 200,
                        savaPath);
                subscriber.onNext(savaPath);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                Action1<String>() {
            @Override
            public void call(String string) {
                realNameRequesBean.setIdentityCardFile1(savaPath);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On any compression error the photo path is cleared so checkParameter asks for
                // the photo again.
                realNameRequesBean.setIdentityCardFile1("");
            }
        });
    }

    /**
     * Copies name, ID number and card number from the fields, and builds the postal address as
     * area label text followed by the detailed address.
     */
    private void setParameter() {
        realNameRequesBean.setName(bankName.getText().toString());
        realNameRequesBean.setIdentityCardId(idCardNo.getText().toString());
        realNameRequesBean.setBankAccountId(bankCode.getText().toString());
        realNameRequesBean.setPostAddress(expressageArea.getText().toString() + detailedAddress
                .getText().toString());
    }

    /**
     * 判断定位服务是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager
                .GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager
                .NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Asks the user to turn on location; confirming opens the system location settings with
     * request code 1, and cancelling does nothing.
     */
    public void toLocService() {
        new MessageDialog.Builder(RealNameActivity.this)
                .setTitle("提示")
                .setMessage("为了更好的服务您,此功能需要您打开位置信息")
                .setConfirm("确定")
                .setCancel("取消")
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent callPhoneIntent = new Intent(android.provider.Settings
                                .ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(callPhoneIntent, 1);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

}
