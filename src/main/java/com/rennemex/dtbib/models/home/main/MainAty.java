/*
 * Runs the home screen, which has a title bar, a swipe-to-refresh layout, an auto-playing image
 * banner and a WebView whose page calls back into native code. On resume or refresh, when a
 * network type is known, it asks the presenter for main info, the notice count and the pop-up
 * list, and on resume only for advertisements. The presenter answers through the ViewCallback
 * methods, and most of them stop the refresh spinner. Actions from the web page arrive in
 * execLocalMethod, which checks the shared real-name status for some actions before dispatching to
 * page launchers. Location updates run between onStart and onStop on a service shared through
 * APLike.
 */
package com.rennemex.dtbib.models.home.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.location.listener.LocationListener;
import com.rennemex.dtbib.bases.location.service.LocationService;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.network.NetworkUtil;
import com.rennemex.dtbib.bases.utils.webUtils.WebJSInterface;
import com.rennemex.dtbib.models.home.network.respmodel.ADInfo;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeNumModel;
import com.rennemex.dtbib.models.home.ui.dialog.RealNameDialog;
import com.rennemex.dtbib.models.home.ui.dialog.ShareDialog;
import com.rennemex.dtbib.models.home.ui.view.ImageCycleView;
import com.rennemex.dtbib.models.home.utils.AnnouncementUtil;
import com.rennemex.dtbib.models.home.utils.BannerUtil;
import com.rennemex.dtbib.models.home.utils.HomeSudokuUtil;
import com.rennemex.dtbib.models.message.ui.dialog.PopListDialog;
import com.rennemex.dtbib.models.newrealname.ui.activity.RealNameAty;
import com.rennemex.dtbib.models.transbringup.TransBringUpActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Takes four callback roles: swipe refresh, business calls from the web page, presenter results,
 * and banner image loading and clicks.
 */
public class MainAty extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener,
		WebJSInterface.DoBusiness, MainContract.ViewCallback, ImageCycleView.ImageCycleListener {

	@BindView(R.id.sub_main_lb)
	ImageCycleView bannerView;

	@BindView(R.id.sub_main_fre)
	SwipeRefreshLayout mSwipeLayout;

	@BindView(R.id.msg_notice)
	View msgNotice;

	@BindView(R.id.sub_main_wv)
	WebView webView;

	@BindView(R.id.h_left_tv)
	TextView titlLeft;

	@BindView(R.id.txt_title_content)
	TextView titleContent;

	@BindView(R.id.img_social_share)
	ImageView titleRight;

	/**
	 * Set in onCreate, so it points at the most recently created instance. Cleared in onDestroy.
	 */
	public static MainAty instance;
	public RespNoticeNumModel noticeNumModel;
	private WebJSInterface webJsInterface;
	private SharedPreferences announcementPrefs;
	private SharedPreferences bannerPrefs;
	private MainContract.Presenter presenter;
	private PopListDialog popListDialog;
	private LocationService locationService;
	private LocationListener locationListener;//定位的监听类
	private ShareDialog shareDialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_main);
		instance = this;
		setPresenter(new MainPresenter(this));
		// Binding must follow setContentView, since it looks up views in that layout, and must
		// precede initViews, which uses the bound fields.
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		titlLeft.setVisibility(View.GONE);
		titleContent.setText("主页");
		titleRight.setImageResource(R.drawable.main_msg);
		titleRight.setVisibility(View.VISIBLE);
		// The announcement and banner helpers are singletons that receive their preference stores
		// here, before setCacheBannerView fills the banner.
		announcementPrefs = getSharedPreferences(AnnouncementUtil.getInstance().announcementName, MODE_PRIVATE);
		AnnouncementUtil.getInstance().init(announcementPrefs);
		bannerPrefs = getSharedPreferences("YouMi_bannerJson", MODE_PRIVATE);
		BannerUtil.getInstance().init(bannerPrefs);
		BannerUtil.getInstance().setCacheBannerView(bannerView, this);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.red, R.color.red, R.color.red, R.color.red);
		webJsInterface = new WebJSInterface(this);
		webJsInterface.initParams(webView);
		// Registers this activity as the bridge's DoBusiness handler, so page calls are routed to
		// execLocalMethod.
		webJsInterface.setDoBusiness(this);
	}

	@OnClick(R.id.img_social_share)
	public void viewOnclikde(View view) {
		if (view.getId() == R.id.img_social_share) {
			// The dialog is created and shown on the first tap and reused afterwards, and each
			// later tap toggles it between shown and dismissed.
			if (shareDialog == null) {
				shareDialog = new ShareDialog(this, new ArrayList<>(), null);
				shareDialog.show();
			} else {
				if (shareDialog.isShowing()) {
					shareDialog.dismiss();
				} else {
					shareDialog.show();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		HomeSudokuUtil.getInstance().setCacheSudokuPath();
		// A network type of "unknown" is treated as offline, so nothing is requested and the
		// spinner is switched off.
		if (!"unknown".equals(NetworkUtil.getNetWorkType(this))) {
			// The spinner is turned on before the requests so that the callbacks can clear it, and
			// whichever callback arrives first ends it.
			mSwipeLayout.setRefreshing(true);
			// Autoplay starts here and stops in onPause, so it runs only while the activity is in
			// the foreground.
			bannerView.startAutoPlay();
			requestMainInfo();
			requestNoticeNum();
			resetRefresh();
			requestPopList();
			presenter.requestAdvertise();
		} else {
			mSwipeLayout.setRefreshing(false);
		}
	}

	private void resetRefresh() {
	}

	private void requestPopList() {
		presenter.requestPopList();
	}

	private void requestNoticeNum() {
		presenter.requestNoticeNum();
	}

	private void requestMainInfo() {
		presenter.requestMainInfo();
	}

	/**
	 * Serves both as the swipe listener and, through the view binding, as the click handler of
	 * rl_msg_dialog. Unlike onResume, it neither restarts the banner nor requests advertisements.
	 */
	@OnClick(R.id.rl_msg_dialog)
	@Override
	public void onRefresh() {
		HomeSudokuUtil.getInstance().setCacheSudokuPath();
		if (!"unknown".equals(NetworkUtil.getNetWorkType(this))) {
			mSwipeLayout.setRefreshing(true);
			requestMainInfo();
			requestNoticeNum();
			resetRefresh();
			requestPopList();
		} else {
			if (mSwipeLayout.isRefreshing()) {
				mSwipeLayout.setRefreshing(false);
			}
		}
	}

	@Override
	public void loadImage(String imgUrl, ImageView imageView) {
		ImageLoader.getInstance().displayImage(imgUrl, imageView);
	}

	@Override
	public void onItemClick(ADInfo info, int position, View imageView) {
		// Banner taps open the ad page only when a network type is known; otherwise a toast is
		// shown.
		if (!"unknown".equals(NetworkUtil.getNetWorkType(this))) {
			BannerUtil.startYouMiBannerPage(info);
		} else {
			Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void openWithBrowser(String s, String s1) {

	}

	@Override
	public void execLocalMethod(String methodName, String arg1) {
		// Actions are matched by substring, so the first branch whose text occurs in methodName
		// wins. For example, a name containing both menu_flag and sign_list goes to dynamicMemu.
		if (!"unknown".equals(NetworkUtil.getNetWorkType(this))) {
			if (!TextUtils.isEmpty(methodName)) {
				methodName = methodName.trim();
				// Until real-name status is SUCCESS, these actions open the real-name dialog
				// instead. Because this check comes first, the add_customer and find_customer
				// branches below are reached only after SUCCESS.
				if (!APLike.realNameStatus.equals("SUCCESS") && (methodName.contains("add_customer") || methodName.contains("find_customer") || methodName.contains("商户查询")
						|| methodName.contains("资质补充"))) {
					// The default text applies to every status other than SUCCESS, AUDITING and
					// SUBMISSION, and only for those other statuses does the button open
					// RealNameAty. With AUDITING, for example, the button shows the waiting text
					// and just dismisses the dialog.
					String buttonText = "立即实名认证";
					if (APLike.realNameStatus.equals("AUDITING")) {
						buttonText = "认证审核中，请您耐心等待!";
					}
					if (APLike.realNameStatus.equals("SUBMISSION")) {
						buttonText = "未进行活体检测，请进行活体检测!";
					}
					final RealNameDialog dialog = RealNameDialog.create(this);
					dialog.show();
					final Button btnCertifi = (Button) dialog.findViewById(R.id.dialog_btn);
					// If the dialog layout has no dialog_btn, the dialog still shows but no action
					// is attached.
					if (btnCertifi != null) {
						btnCertifi.setText(buttonText);
						btnCertifi.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// The status is read again at click time, so a change while the
								// dialog is open affects what the button does.
								if (!APLike.realNameStatus.equals("SUBMISSION") && !APLike.realNameStatus.equals("AUDITING")) {
									startActivity(new Intent(MainAty.this, RealNameAty.class));
								}
							}
						});
					}
				} else if (methodName.contains("menu_flag")) {
					HomeSudokuUtil.dynamicMemu(methodName);
					return;
				} else if (methodName.contains("add_customer")) {//新增商户
					HomeSudokuUtil.startPage("新增商户", "newMerchant.html");
				} else if (methodName.contains("find_customer")) {//商户查询
					HomeSudokuUtil.startPage("商户查询", "merchantQuery.html");
				} else if (methodName.contains("sign_list")) {//商户签约列表
					HomeSudokuUtil.startPageByWVA("协议签订", "sign/toSignCustomerList");
				} else if (methodName.contains("java|web") || methodName.contains("java|weball")) {
					HomeSudokuUtil.startPage(methodName);
				}else if(methodName.contains("creditTrade")){
					startActivity(new Intent(this, TransBringUpActivity.class));
				}
			}
		} else {
			Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		//定位
		locationListener = new LocationListener();
		locationService = APLike.locationService;
		locationService.registerListener(locationListener);
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());
		locationService.start();
	}

	@Override
	protected void onStop() {
		locationService.unregisterListener(locationListener);
		locationService.stop();
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		bannerView.stopAutoPlay();
		if (popListDialog != null && popListDialog.isShowing()) {
			popListDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// A newer MainAty may already have replaced instance in its own onCreate, and clearing
		// only when it still points here keeps that newer reference intact.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	public void setPresenter(MainContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onNoticeNumLoaded(ResponseModel.NoticeNumModel noticeNumModel) {
		mSwipeLayout.setRefreshing(false);
		// The count arrives as a string. For example, "3" shows the badge, while "0" or "" hides
		// it.
		if (!TextUtils.isEmpty(noticeNumModel.content.totalCount) && Integer.parseInt(noticeNumModel.content.totalCount) > 0) {
			msgNotice.setVisibility(View.VISIBLE);
		} else {
			msgNotice.setVisibility(View.GONE);
		}
	}

	@Override
	public void onMainInfoLoaded(ResponseModel.MainInfoModel mainInfoModel) {
		mSwipeLayout.setRefreshing(false);
		// The response content is not read here; the page is simply reloaded from
		// AppConfig.MAIN_URL.
		webView.loadUrl(AppConfig.MAIN_URL);
	}

	@Override
	public void onFindPopListLoaded(ResponseModel.FindPopListModel findPopListModel) {
		mSwipeLayout.setRefreshing(false);
		// Any dialog still showing is dismissed before the reference is replaced, so at most one
		// pop list is on screen; onPause dismisses it as well.
		if (popListDialog != null && popListDialog.isShowing()) {
			popListDialog.dismiss();
		}
		popListDialog = new PopListDialog(this, findPopListModel.data);
		popListDialog.show();
	}

	@Override
	public void onAdvertiseLoaded() {
		// Repeats the call from initViews once the advertisement request has completed, refilling
		// the banner from what BannerUtil now holds.
		BannerUtil.getInstance().setCacheBannerView(bannerView, this);
	}

	@Override
	public void onLoadFinished(String url, String methodName) {
		// Finishing a page load also ends the spinner, alongside the presenter callbacks.
		mSwipeLayout.setRefreshing(false);
	}

}
