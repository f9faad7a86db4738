/*
 * Lets the user pick an ID-holding photo from the camera or the album and submit it for manual
 * real-name audit. Tapping the image opens a bottom popup with two rows, and the row chosen in
 * popItemOnClickListener starts the matching TakePictureManager flow. When the picker returns,
 * onActivityResult shows a loading state and passes the result to TakePictureManager on a new
 * thread. The callback decodes the file there, stores it as a string in idHandStr, and posts back
 * to the main thread to hide the loading state and show the photo. The submit button sends
 * idHandStr through manualAudit and, on success, opens the result screen with status "auditing".
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.MainBrandPop;
import com.rennemex.dtbib.utils.DataMap;
import com.rennemex.dtbib.utils.ImageUtils;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.TakePictureManager;
import com.rennemex.dtbib.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the popup listener so that the two-row sheet built in init reports the tapped row
 * back to this activity.
 */
public class RealNameManualAuditActivity extends BaseThemeActivity implements MainBrandPop.PopItemOnClickListener {

	@BindView(R.id.id_hold_iv)
	ImageView idHoldIv;

	@BindView(R.id.ok_btn)
	TextView submitBtn;

	/**
	 * Assigned in init after the click listeners are registered; the listeners only read it when
	 * clicked, so it is set by then.
	 */
	private AgentMobileRepo agentMobileRepo;

	private MainBrandPop mainBrandPop;

	/**
	 * Encoded photo; null until a picked file decodes, and the submit button refuses to send while
	 * it is empty.
	 */
	private String idHandStr;

	TakePictureManager takePictureManager;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.manual_audit_layout);
		// Binding must come before init, because init attaches listeners to the bound views and
		// would hit null fields otherwise.
		ButterKnife.bind(this);
		init();
	}

	private void init() {

		idHoldIv.setOnClickListener(view -> {
			// A new list and popup are built on every tap; the codes "01" and "02" are the ones
			// popItemOnClickListener compares against.
			ArrayList<BrandMoudel> mLis = new ArrayList<BrandMoudel>();
			mLis.add(new BrandMoudel("01", "拍照", "00"));
			mLis.add(new BrandMoudel("02", "从手机相册选择", "00"));
			mainBrandPop = new MainBrandPop(this, RealNameManualAuditActivity.this);
			mainBrandPop.getWindow().setGravity(Gravity.BOTTOM);
			mainBrandPop.show();
			mainBrandPop.setmLis(mLis);
		});

		submitBtn.setOnClickListener(view -> {
			// TextUtils.isEmpty treats both null and "" as missing, so the user sees the upload
			// prompt until a photo has decoded.
			if (!TextUtils.isEmpty(idHandStr)) {
				agentMobileRepo.manualAudit(idHandStr)
						.compose(ReactiveExecutor.asyncTransformer())
						.subscribe(new DefaultSubscriber<ResponseDataWrapper<String>>(true) {
							@Override
							public void onNext(ResponseDataWrapper<String> responseDataWrapper) {
								super.onNext(responseDataWrapper);
								// Navigation happens only when the wrapper reports success; on any
								// other response this screen stays open.
								if (responseDataWrapper.isSuccess()){
									NavigationController.getInstance().jumpTo(RealNameAuditResultActivity.class,new DataMap().putDatas("status","auditing"));
								}
							}
						});
			} else {
				Tools.showToast("请上传照片");
			}
		});

		agentMobileRepo = new AgentMobileRepo();
		takePictureManager = new TakePictureManager(this);

		takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
			@Override
			public void successful(boolean bl, boolean isCrop, File file, Uri uri) {
				// Decoding and encoding the image run off the main thread; the view changes
				// further down are posted to the main looper.
				new Thread(() -> {
					Bitmap bitmap = null;
					if (file != null) {
						bitmap = ImageUtils.decodeFile(file.getPath());
					}
					// idHandStr changes only when decoding succeeds, so a failed pick keeps any
					// photo string set earlier.
					if (bitmap != null) {
						A.d("calling onActivityResult  2222222-------------------------------------------------------------");
						idHandStr = ImageUtils.bitmapToString(bitmap);
					}
					Bitmap finalBitmap = bitmap;
					Handler handler = new Handler(Looper.getMainLooper());
					handler.post(() -> {
						// Matches the showLoading in onActivityResult; this runs on every
						// successful callback, whether or not a bitmap came out.
						cancleLoading();
						if (finalBitmap != null) {
							A.d("calling onActivityResult  3333333-------------------------------------------------------------");
							BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), finalBitmap); //创建bitmapdrawble对象
							idHoldIv.setBackground(bitmapDrawable);
						} else {
							// Reached when there was no file or decoding returned null.
							Tools.showToast(RealNameManualAuditActivity.this, "取消拍照");
						}
					});
				}).start();
			}

			@Override
			public void failed(int errno, List<String> error) {
				Handler handler = new Handler(Looper.getMainLooper());
				// On failure only the loading state is cleared; the image and idHandStr stay as
				// they were.
				handler.post(() -> cancleLoading());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		A.d("calling onActivityResult  1111-------------------------------------------------------------");
		// Shown before the hand-off; the successful and failed callbacks above each clear it.
		showLoading();

		// The manager runs on a worker thread, so its callbacks can arrive off the main thread;
		// that is why both callbacks post their UI work to the main looper.
		new Thread(() -> takePictureManager.attachToActivityForResult(requestCode, resultCode, data)).start();

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void popItemOnClickListener(BrandMoudel data, int positon) {
		// The popup is closed before the camera or album is launched.
		mainBrandPop.cancel();
		// "01" is the camera row added in init; any other code, here only "02", opens the album.
		if ("01".equals(data.getBrandCode())) {
			takePictureManager.startTakeWayByCarema(true);

		} else {
			takePictureManager.startTakeWayByAlbum(true);
		}
	}

	@Override
	public int statueBarColorRes() {
		return 0;
	}
}
