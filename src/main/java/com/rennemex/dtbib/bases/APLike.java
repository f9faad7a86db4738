/*
 * Application delegate, built on Tinker's DefaultApplicationLike, that starts the app's shared
 * services. On creation it opens four private preference files, copies saved session and device
 * values from the "app-param" file into static fields, and starts the image loader, Bugly,
 * TalkingData and JPush. Static getters return those in-memory copies, while each setter updates
 * its field and writes the same key back, so fields and file stay matched. Every static save or
 * load method needs onCreate to have opened the preference handles first. onBaseContextAttached
 * runs earlier and installs MultiDex and then the Tinker patch loader.
 */
package com.rennemex.dtbib.bases;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.location.service.LocationService;
import com.rennemex.dtbib.bases.utils.AuthImageDownloaderUtil;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.bases.utils.log.PromptUtil;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespGetDomainByPhoneNoDataModel;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.tendcloud.tenddata.TCAgent;

@SuppressWarnings("ALL")
public class APLike extends DefaultApplicationLike {
    //登录Msg接收通知
    public static final String LOGIN_RECEVICE_KEY = "rececice";
    /**
     * Name of the preference file behind sp. It is not final, so its value at the time onCreate
     * runs decides which file is opened.
     */
    public static String SHOWALL = "showall";
    private static final String KEY_INTRO_SHOW = "keyIntroShow";
    /**
     * Used only by the two intro-page flag methods.
     */
    private static SharedPreferences sp;
    /**
     * Read from key "jpushRegistId" in onCreate. It stays an empty string when nothing was stored.
     */
    private static String jpushRegistId = "";

    /**
     * Set by the instance constructor. onCreate and the SDK setup use it to reach the Android
     * context.
     */
    public static Application application;

    // 照片的原始资源
    public static byte[] ePicData = null;

    // 审核拒绝原因
    public static String audiRejectReason;

    static public LocationService locationService;

    /**
     * Holds the three domain strings written by saveDomain.
     */
    private static SharedPreferences domainSp;
    private static SharedPreferences fingerprintSp;
    /**
     * The single model that every loadDomain call fills and returns, so all callers share one
     * object.
     */
    private static RespGetDomainByPhoneNoDataModel domain;

    /**
     * The "app-param" file. Each persisted field has a short key here, for example loginStatus
     * under "ls" and locateData under "ld".
     */
    private static SharedPreferences defConfigSp;

    public static String homeUpdateTime;//页面刷新时间

    private static String locateData;//定位信息
    private static int displayWidth;//屏幕像素宽度
    private static int displayHeight;//屏幕像素高度
    private static String devUniqueID;//设备唯一
    /**
     * Public, so assigning it directly changes memory only, while setLoginStatus also saves it.
     */
    public static boolean loginStatus;//是否登陆
    private static String loginKey;//登陆信息
    private static String userType;//用户类型
    public static String menuAddress;
    public static String realNameStatus;
    public static String orderNo;//风险查询的交易号
    public static String amount;//风险查询的交易金额
    public static boolean isRefMain;
    public static String userName;//用户姓名
    private static String versioncode;//更新版本号
    private static String adrass;//地址
    private static String pageIndex;
    public static boolean isOpenfxcx;//是否开通风险查询
    public APLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Although written through this, the field is static, so the most recently built
        // delegate's Application is the one the static helpers use.
        this.application = application;
    }

	/**
     * ApplicationLike的所有生命周期都需要实现为非静态的
     */
    @Override
    public void onCreate() {
        // Base Tinker setup runs before any of this class's own initialization.
        super.onCreate();
        // 界面栈从此开始记录（NavigationController 靠生命周期回调跟踪界面）
        NavigationController.getInstance();

        // 创建通用的定位
        locationService = new LocationService(application.getApplicationContext());

        // These handles must be opened before any static save or load method runs, because those
        // methods dereference them without a null check.
        domainSp = application.getSharedPreferences("domain", Context.MODE_PRIVATE);

        sp = application.getSharedPreferences(SHOWALL, Context.MODE_PRIVATE);

        fingerprintSp = application.getSharedPreferences("fingerprint", Context.MODE_PRIVATE);

        defConfigSp = application.getSharedPreferences("app-param", Context.MODE_PRIVATE);
        // Restores the saved values. On first launch the defaults leave empty strings, a width and
        // height of 0, and false flags.
        jpushRegistId = defConfigSp.getString("jpushRegistId","");
        locateData = defConfigSp.getString("ld","");
        displayWidth = defConfigSp.getInt("displayWidth",0);
        displayHeight = defConfigSp.getInt("displayHeight",0);
        devUniqueID = defConfigSp.getString("dui","");
        loginStatus = defConfigSp.getBoolean("ls",false);
        loginKey = defConfigSp.getString("lk","");
        userType = defConfigSp.getString("us","");
        realNameStatus = defConfigSp.getString("reln","");
        userName = defConfigSp.getString("usn","");
        versioncode = defConfigSp.getString("vsn","");
        adrass = defConfigSp.getString("adss","");
        pageIndex = defConfigSp.getString("pi","");

        homeUpdateTime = defConfigSp.getString("homeUpdateTime","");

        orderNo = defConfigSp.getString("on","");
        amount = defConfigSp.getString("amount","");

        isOpenfxcx = defConfigSp.getBoolean("opfxcx",false);

        initImageloader();
        initBugly();
        initTalkingData();

        // 打开debug模式
        JPushInterface.setDebugMode(true);
        // 初始化
        JPushInterface.init(application.getApplicationContext());

        PromptUtil.promptType(1);
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageloader() {
        // 初始化imageloader
        // 无图片的情况下默认显示的图片
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_stub)
                .showImageForEmptyUri(R.drawable.icon_empty)
                .showImageOnFail(R.drawable.icon_error).cacheInMemory(true)
                .cacheOnDisc(true).build();

        // LIFO loads the most recently requested image first. Loader threads run at NORM_PRIORITY
        // - 2, which is 3. Only one decoded size per image URI stays in memory, and disc cache
        // files are named by the MD5 hash of the URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                application.getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new AuthImageDownloaderUtil(getApplication())).build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 初始化Bugly
     */
    private void initBugly() {
        // Patches are fetched and applied without asking, and the user gets no prompt to restart
        // afterwards.
        Beta.canAutoDownloadPatch = true;//自动下载补丁
        Beta.canAutoPatch = true;//自动补丁
        Beta.canNotifyUserRestart = false;
        // The last argument, false, turns off Bugly debug mode.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 初始化TalkingData
     */
    private void initTalkingData(){
        // SDK logging is switched off before init, and uncaught-exception reporting is switched on
        // after it.
        TCAgent.LOG_ON = false;
        // App ID: 在TalkingData创建应用后，进入数据报表页中，在“系统设置”-“编辑应用”页面里查看App ID。
        // 渠道 ID: 是渠道标识符，可通过不同渠道单独追踪数据。
        TCAgent.init(application.getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", "Android端");
        TCAgent.setReportUncaughtExceptions(true);
    }


    // 存储域名数据
    public static void saveDomain(RespGetDomainByPhoneNoDataModel domain) {

        // Needs a non-null domain. The write goes through apply, which updates the in-memory
        // preferences at once, so a following loadDomain already sees the new values.
        SharedPreferences.Editor editor = domainSp.edit();
        editor.putString("agentmobileDomain", domain.getAgentmobileDomain());
        editor.putString("allianceDomain", domain.getAllianceDomain());
        editor.putString("h5Domain", domain.getH5Domain());
        editor.apply();
    }


    // 获取域名数据
    public static RespGetDomainByPhoneNoDataModel loadDomain() {

        // Creates the model only once, then refills it from domainSp on every call, using the
        // AppConfig defaults for keys never saved.
        if (domain == null) {
            domain = new RespGetDomainByPhoneNoDataModel();
        }
        domain.setAgentmobileDomain(domainSp.getString("agentmobileDomain", AppConfig.DEFAULT_AGENTMOBILE_DOMAIN));
        domain.setAllianceDomain(domainSp.getString("allianceDomain", AppConfig.DEFAULT_ALLIANCE_DOMAIN));
        domain.setH5Domain(domainSp.getString("h5Domain", AppConfig.DEFAULT_H5_DOMAIN));

        return domain;
    }

    // 存储指纹数据
    public static void savefingerprint(String fingerprintIsable) {

        SharedPreferences.Editor editor = fingerprintSp.edit();
        editor.putString("fingerprint_key", fingerprintIsable);
        editor.apply();
    }

    // 获取指纹数据
    public static String loadFingerprint() {
        // Returns "OFF" until savefingerprint has stored a value.
        String fingerprintIsables = fingerprintSp.getString("fingerprint_key", "OFF");
        return fingerprintIsables;
    }

    public static String getJpushRegistId() {
        return jpushRegistId;
    }

    public static String getHomeUpdateTime() {
        return homeUpdateTime;
    }

    /**
     * Like the other commit setters, it updates the static field first and then calls commit,
     * which writes the file synchronously and blocks the calling thread until it finishes.
     */
    public static void setHomeUpdateTime(String homeUpdateTime) {
        APLike.homeUpdateTime = homeUpdateTime;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("homeUpdateTime",homeUpdateTime);
        editor.commit();
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static void setDisplayWidth(int displayWidth) {
        APLike.displayWidth = displayWidth;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putInt("displayWidth",displayWidth);
        editor.commit();
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static void setDisplayHeight(int displayHeight) {
        APLike.displayHeight = displayHeight;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putInt("displayHeight",displayHeight);
        editor.commit();
    }

    public static String getDevUniqueID() {
        return devUniqueID;
    }

    public static void setDevUniqueID(String devUniqueID) {
        APLike.devUniqueID = devUniqueID;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("dui",devUniqueID);
        editor.commit();
    }

    public static boolean isLoginStatus() {
        return loginStatus;
    }

    public static void setLoginStatus(boolean loginStatus) {
        APLike.loginStatus = loginStatus;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putBoolean("ls",loginStatus);
        editor.commit();
    }

    public static void setLoginKey(String loginKey) {
        APLike.loginKey = loginKey;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("lk",loginKey);
        editor.commit();
    }

    public static String getLoginKey() {
        return loginKey;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        APLike.userType = userType;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("us",userType);
        editor.commit();
    }

    public static void setLocateData(String locateData) {
        APLike.locateData = locateData;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("ld",locateData);
        editor.commit();
    }

    public static String getLocateData() {
        return locateData;
    }

    // 注销登录
    public static void logOut() {
        // Clears the login key, login status, user type and location, and overwrites the stored
        // domains with a fresh model's values. User name, order number, amount and the other saved
        // fields keep their values.
        APLike.setLoginKey("");
        APLike.setLoginStatus(false);
        APLike.setUserType("");
        APLike.setLocateData("");
        APLike.saveDomain(new RespGetDomainByPhoneNoDataModel());
    };

    public static void setUserName(String userName) {
        APLike.userName = userName;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("usn",userName);
        editor.commit();
    }

    public static String getUserName() {
        return userName;
    }

    //获取版本号
    public static String getversonCode() {
        // Returns the versionName, not the versionCode, of the package of the activity that
        // NavigationController reports as current, so a current activity must exist. It returns
        // null when the package is not found.
        PackageManager mPm = NavigationController.getInstance().getCurrentActivity().getPackageManager();
        PackageInfo mPi = null;
        String versonName = "";
        try {
            mPi = mPm.getPackageInfo(NavigationController.getInstance().getCurrentActivity().getPackageName(), 0);
            // 版本号
            versonName = mPi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
        return versonName;
    }

    public static void setAdress(String adress) {
        // This setter, setPageIndex, setRiskQuery and setAmount use apply instead of commit, which
        // updates memory at once and writes the file in the background.
        APLike.adrass= adress;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("adss",adress);
        editor.apply();
    }

    public static String getAdress() {
        return adrass;
    }

    public static String getPageIndex() {
        return pageIndex;
    }

    public static void setPageIndex(String pageIndex) {
        APLike.pageIndex = pageIndex;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("pi",pageIndex);
        editor.apply();
    }

    public static void setRiskQuery(boolean isOpenfxcx) {
        APLike.isOpenfxcx = isOpenfxcx;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putBoolean("opfxcx",isOpenfxcx);
        editor.apply();
    }

    public static void setOrderNo(String orderNo) {
        APLike.orderNo = orderNo;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("on",orderNo);
        editor.commit();
    }

    public static void setAmount(String amount) {
        APLike.amount = amount;
        SharedPreferences.Editor editor = defConfigSp.edit();
        editor.putString("amount",amount);
        editor.apply();
    }

    /**
     * 首次安装的时候介绍页是否显示过
     */
    public static boolean checkIntroPager(boolean isShown) {
        // apply updates the in-memory preferences immediately, so the read below returns the value
        // just stored; for example, checkIntroPager(true) returns true.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_INTRO_SHOW, isShown);
        editor.apply();
        return checkIntroPager();
    }

    public static boolean checkIntroPager() {
        // Stays false until a flag has been stored through the overload above.
        return sp.getBoolean(KEY_INTRO_SHOW, false);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        // super and MultiDex.install run before installTinker, so classes kept in secondary dex
        // files can be loaded by then.
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        //installPatch调用（必须在应用自定义的Application类里调用，并且最好马上调用，不要有其他代码耗时的代码在其前面，如有，请务必放在installPatch后）
        Beta.installTinker(this);
    }
}
