package com.rennemex.dtbib.ui;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppContext;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.dialog.UpdateDialog;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.MainMsgMoudel;
import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.model.SystemMsgMoudel;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;
import com.rennemex.dtbib.model.UpdateVersionModel;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.presenter.MsgMainPresenter;
import com.rennemex.dtbib.presenter.SystermMsgPresenter;
import com.rennemex.dtbib.presenter.UpdateVersionPresenter;
import com.rennemex.dtbib.presenter.preview.MainMsgView;
import com.rennemex.dtbib.presenter.preview.SystermMsgView;
import com.rennemex.dtbib.presenter.preview.UpdateVersionView;
import com.rennemex.dtbib.ui.fragment.TabHomeFragment;
import com.rennemex.dtbib.ui.fragment.TabSecondFragment;
import com.rennemex.dtbib.ui.fragment.TabfourthFragment;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.PhoneTools;
import com.rennemex.dtbib.utils.PrepareUtils;
import com.rennemex.dtbib.utils.StatusBarUtil;
import com.rennemex.dtbib.utils.ThreadUtil;
import com.rennemex.dtbib.utils.Tools;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action0;

/**
 * Home screen with three tabs. It also checks for updates, fetches messages to set the unread dot,
 * keeps the location listener running, and asks for runtime permissions on every resume.
 */
public class MainActivity extends BaseThemeActivity implements UpdateVersionView, EasyPermissions.PermissionCallbacks, SystermMsgView, MainMsgView {

    private DataModel.RealNameStatusData realNameStatusData;

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    RxPermissions permissions;

    private int startTab = 2;
    private int star = 0;

    private String[] tabText;
    private int[] normalIcon;
    private int[] selectIcon;
    private UpdateVersionPresenter updateVersionPresenter;
    private SystermMsgPresenter systermMsgPresenter;
    private AgentMobileRepo agentMobileRepo;
    private MsgMainPresenter msgMainPresenter;

    long preTime;

    String[] params = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.palette_white);
        //申请权限
        permissions = new RxPermissions(this);

        // Runs before setContentView so the inflated layout uses whatever density this sets.
        AppUtils.setCustomDensity(this, getApplication());
        // Initialised before the layout and tab fragments are created, because Fresco views need
        // it initialised before they inflate.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(getApplicationContext());

        setContentView(R.layout.home);
        // Must follow setContentView, because the binding looks up navigationBar in the inflated
        // view tree. Before this line the field is null.
        ButterKnife.bind(this);

        //定位地址置空
        AppArgs.setAddress("");
        getPhoneInfo();

        // Text, icons and fragments are matched by index and must keep the same length and order.
        // Index 1 is the message tab.
        tabText = new String[]{"首页", "消息", "我的"};
        normalIcon = new int[]{R.drawable.icon_tab_honepage_nor2x, R.drawable.icon_tab_message_nor2x, R.drawable.icon_tab_uesr_nor2x};
        selectIcon = new int[]{R.drawable.icon_tab_honepage_pre2x, R.drawable.icon_tab_message_pre2x, R.drawable.icon_tab_uesr_pre2x};
        //自定义fragment
        fragments.add(new TabHomeFragment());
        fragments.add(new TabSecondFragment());
        fragments.add(new TabfourthFragment());

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .addLayoutRule(1)
                .normalTextColor(Color.parseColor("#666666"))         //Tab未选中状态字体颜色
                .selectTextColor(Color.parseColor("#EF4113"))       //Tab选中状态字体颜色
                .addLayoutBottom(100)
                .onTabClickListener((view, position) -> {
                    // A click on the message tab re-posts "again_loading_interface" only after
                    // preparation is complete, and only for user types other than "3", "4" and
                    // "6".
                    if (PrepareUtils.getInstance().isPrepareCompleted()) {
                        if (!(AppArgs.getUserType().equals("3") || AppArgs.getUserType().equals("4") || AppArgs.getUserType().equals("6"))) {
                            if (position == 1) {
                                LiveEventBus.get().with("again_loading_interface").post(true);
                            }
                        }
                    }
                    return false;
                })        //Tab点击事件     return true   拦截事件      不允许切换
                .anim(Anim.BounceIn)                                     //添加Tab点击动画
                .build();

        updateVersionPresenter = new UpdateVersionPresenter();
        updateVersionPresenter.setView(this);
        /**
         *  检查更新
         */
        updateVersionPresenter.getUpdateVersion();

        /**
         * 获取消息列表
         */
        systermMsgPresenter = new SystermMsgPresenter();
        systermMsgPresenter.setView(this);
        systermMsgPresenter.getSystermMsgListNew("1");

        msgMainPresenter = new MsgMainPresenter();
        msgMainPresenter.setView(this);

        location();
        PrepareUtils.getInstance().isPrepareCompleted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a permission revoked in settings is asked for again.
        // Location restarts only when every entry in params is granted.
        if (EasyPermissions.hasPermissions(this, params)) {
            location();
        } else {
            EasyPermissions.requestPermissions(this, "需要必要权限，请开启权限继续使用", 100, params);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // preTime starts at 0, so the first press always shows the toast. A second press
            // within 2000 ms closes the activity, for example at 1500 ms after the first. At 2500
            // ms it only resets the timer.
            if (System.currentTimeMillis() - preTime <= 2000) {
                finish();
            } else {
                preTime = System.currentTimeMillis();
                Tools.showToast(this, "再按一次退出程序！");
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getUpdateVersionSuccess(UpdateVersionModel model) {
        /**
         * 弹出更新提示界面
         */
        if (model.getAppUpdateType().equals("O")) {
            /**
             * 可更新
             */
            new UpdateDialog.Builder(MainActivity.this)
                    // 版本名
                    .setVersionName(model.getAppNewVer())
                    // 文件大小
                    .setFileSize("15M")
                    // 是否强制更新
                    .setForceUpdate(false)
                    // 更新日志
                    .setUpdateLog(model.getAppUpdateContent())
                    // 下载 URL
                    .setDownloadUrl(model.getAppUpdateURL())
                    .show();

        } else if (model.getAppUpdateType().equals("F")) {
            /**
             * 强制更新
             */
            new UpdateDialog.Builder(MainActivity.this)
                    // 版本名
                    .setVersionName(model.getAppNewVer())
                    // 文件大小
                    .setFileSize("15M")
                    // 是否强制更新
                    .setForceUpdate(true)
                    // 更新日志
                    .setUpdateLog(model.getAppUpdateContent())
                    // 下载 URL
                    .setDownloadUrl(model.getAppUpdateURL())
                    .show();
        }
    }

    final String[] mlocation = {""};
    /**
     * When a fix is received, the address, coordinates and city are written to AppArgs. If
     * getLocType is 167, every stored value is left unchanged.
     */
    private BDAbstractLocationListener mBDAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                if (bdLocation.getLocType() == 167) {
                    // 当前无位置信息
                } else {
                    String district = (bdLocation.getDistrict() == null ? "" : bdLocation.getDistrict()) + (bdLocation.getStreet() == null ? "" : bdLocation.getStreet());
                    mlocation[0] = district;
                    AppArgs.setAddress(mlocation[0]);
                    AppArgs.setLatitude(bdLocation.getLatitude() + "");
                    AppArgs.setLongitude(bdLocation.getLongitude() + "");
                    AppArgs.setCityCode(bdLocation.getCity());
                    // Stored as "latitude|longitude", for example "31.23|121.47".
                    AppArgs.setLocationData(bdLocation.getLatitude() + "|" + bdLocation.getLongitude());
                }
            }
        }
    };

    /**
     * Returns whatever the listener has stored so far. This is "" until a located result has
     * arrived.
     */
    public String location() {
        AppContext.locationUtils.registerListener(mBDAbstractLocationListener);
        AppContext.locationUtils.start();
        return mlocation[0];

    }

    @Override
    public void getUpdateVersionFail(String code, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位client
        AppContext.locationUtils.unregisterListener(mBDAbstractLocationListener);
        AppContext.locationUtils.stop();

        updateVersionPresenter.destroy();
    }

    /**
     * EasyPermissions calls this when every permission of request code 100 has been granted.
     */
    @AfterPermissionGranted(100)
    private void checkPerm() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要读写本地权限", 100, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("缺少必要权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void getMsgSuccess(List<NewSystemMsgMoudel> newSystemMsgMoudel) {
        try {
            int id = newSystemMsgMoudel.get(newSystemMsgMoudel.size() - 1).getId();
            AppArgs.setMsgId(String.valueOf(id));
            msgMainPresenter.getMainMsg(String.valueOf(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMainMsgSuccess(MainMsgMoudel mainMsgMoudel) {
        // For user types "3", "4" and "6" the dot is drawn on tab 1. For every other type it goes
        // on tab 2. A dot appears when either unread count is above zero.
        if (AppArgs.getUserType().equals("3") || AppArgs.getUserType().equals("4") || AppArgs.getUserType().equals("6")) {
            if (mainMsgMoudel.getBulletinCount().getUnreadBulletinCount() > 0 || Tools.stringToInt(mainMsgMoudel.getUnReadMsg()) > 0) {
                navigationBar.setHintPoint(1, true);
            } else {
                navigationBar.clearHintPoint(1);
            }
        } else {
            if (mainMsgMoudel.getBulletinCount().getUnreadBulletinCount() > 0 || Tools.stringToInt(mainMsgMoudel.getUnReadMsg()) > 0) {
                navigationBar.setHintPoint(2, true);
            } else {
                navigationBar.clearHintPoint(2);
            }
        }
    }

    @Override
    public void getMainMsgFail(String code, String msg) {

    }

    @Override
    public void getMsgMoreSuccess(List<SystemMsgMoudel> moudel) {
    }

    @Override
    public void getMsgFail(String code, String msg) {

    }

    @Override
    public void getSystermMsgDetailSuccess(SystermMsgDetailMoudel moudel) {
    }

    @Override
    public void getSystermMsgDetailFail(String code, String msg) {

    }

    /**
     * Returns null until onCreate has bound the view.
     */
    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    private void getPhoneInfo() {
        // Runs only when no phone info is stored, or the stored value is "unknow". It is read on
        // the IO thread so the main thread is not blocked, and the result is saved for later
        // launches.
        if ("unknow".equals(AppArgs.getPhoneInfo())||TextUtils.isEmpty(AppArgs.getPhoneInfo())) {
            ThreadUtil.runOnIoThread(new Action0() {
                @Override
                public void call() {
                    String phoneInfo = PhoneTools.getPhoneInfo(MainActivity.this);
                    AppArgs.setPhoneInfo(phoneInfo);
                }
            });
        } else {
            A.i("PhoneInfo---" + AppArgs.getPhoneInfo());
        }

    }

}
