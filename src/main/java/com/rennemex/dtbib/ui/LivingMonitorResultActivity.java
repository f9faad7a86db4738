/*
 * Runs a motion liveness check, then a server face comparison, and shows progress and outcome on
 * one screen. onCreate binds the views, sets the INIT state and launches MotionLivenessActivity
 * for a result. onActivityResult either shows the liveness failure reason, or uploads the first
 * captured frame for comparison, queries the real-name status and navigates by its step code.
 * Every visible outcome goes through setVisibilityOnLiveStatus, which toggles the loading area,
 * the failure description, and the retry and manual-audit rows. The comparison subscription is
 * kept in a field so onDestroy can unsubscribe it.
 */
package com.rennemex.dtbib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.ImageUtils;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.liveness.motion.MotionLivenessActivity;
import com.rennemex.liveness.motion.util.Settings;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivingMonitorResultActivity extends BaseThemeActivity {

    /**
     * States that setVisibilityOnLiveStatus maps to a fixed set of visibilities; INIT and
     * PROCESS_COMPARE produce the same layout.
     */
    private enum LiveStatus {
        INIT, LIVING_ERROR, PROCESS_COMPARE, COMPARE_SUCCESS, COMPARE_FAILED
    }

    /**
     * Request code for startActivityForResult. onActivityResult branches on resultCode only and
     * never compares against this value.
     */
    private static final int LIVING_REQ = 555;
    @BindView(R.id.living_photo_iv)
    ImageView livingPhotoIv;
    @BindView(R.id.auth_result_tv)
    TextView authResultTv;
    @BindView(R.id.auth_failed_desc_rl)
    RelativeLayout authFailedRl;
    @BindView(R.id.reauth_btn_rl)
    RelativeLayout reauthRl;
    @BindView(R.id.manual_audit_btn_rl)
    RelativeLayout manualAuditRl;

    private AgentMobileRepo agentMobileRepo;
    /**
     * Holds the comparison and status chain so onDestroy can cancel it; it is reassigned on each
     * successful liveness result.
     */
    private Subscription faceCompareSubscription;

    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.living_result_act_layout);
        ButterKnife.bind(this);
        init();
        // Runs on a fresh onCreate only, so the liveness activity is launched as soon as this
        // screen first appears. A recreated screen offers re-authentication instead.
        if (savedInstanceState == null) {
            startLivenessActivity();
        } else {
            setVisibilityOnLiveStatus(LiveStatus.LIVING_ERROR, "活体检测失败");
        }
    }

    private void init() {
        agentMobileRepo = new AgentMobileRepo();
        // Manual audit opens RealNameManualAuditActivity. Retry relaunches the liveness check with
        // freshly read extras.
        findViewById(R.id.manual_audit_btn).setOnClickListener(v -> NavigationController.getInstance().jumpTo(RealNameManualAuditActivity.class));
        findViewById(R.id.reauth_btn).setOnClickListener(v -> startLivenessActivity());
        // Must run after ButterKnife.bind, because setVisibilityOnLiveStatus writes to the bound
        // views.
        setVisibilityOnLiveStatus(LiveStatus.INIT, "验证中，请稍等");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Null until the first successful liveness result. Unsubscribing stops later callbacks
        // that would change the views of a destroyed activity.
        if (faceCompareSubscription != null) {
            faceCompareSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void startLivenessActivity() {
        // Voice prompts default to on when the "notice" preference has never been stored.
        boolean isOpenVoice = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("notice", true);   //是否开启活体检测语音提示
        Intent intent = new Intent(this, MotionLivenessActivity.class);
        // Difficulty and action sequence are read from Settings on each launch, so a retry uses
        // whatever the settings hold at that moment.
        intent.putExtra("extra_difficulty", Settings.INSTANCE.getDifficulty(getApplicationContext()));
        intent.putExtra("extra_voice", isOpenVoice);
        intent.putExtra("extra_sequences", Settings.INSTANCE.getSequencesInt(getApplicationContext()));
        startActivityForResult(intent, LIVING_REQ);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK starts the comparison; a cancel or any other code falls to the failure
        // branch below.
        if (resultCode == Activity.RESULT_OK) {

            setVisibilityOnLiveStatus(LiveStatus.PROCESS_COMPARE, "验证中，请稍等");

            // Uses the frame named 0.jpg under MotionLivenessActivity.RESULT_PATH. The same path
            // feeds both the uploaded string and the preview bitmap.
            String photoImgStr = MotionLivenessActivity.RESULT_PATH + "0.jpg";
            String photoStr = ImageUtils.bitmapPathToString(photoImgStr);
            livingPhotoIv.setImageBitmap(ImageUtils.decodeFile(photoImgStr));
            // faceCompare's response decides the branch. Success shows COMPARE_SUCCESS, makes the
            // toolbar navigation pop to the root and emits true. Failure shows COMPARE_FAILED and
            // emits an ApiException carrying the response data, which skips the status query
            // below.
            faceCompareSubscription = agentMobileRepo.faceCompare(photoStr)
                    .compose(ReactiveExecutor.asyncTransformer())
                    .flatMap(stringResponseDataWrapper ->
                            {
                                if (stringResponseDataWrapper.isSuccess()) {
                                    setVisibilityOnLiveStatus(LiveStatus.COMPARE_SUCCESS, "验证成功");
                                    appToolBar.setDefaultNavigate(v -> NavigationController.getInstance().popToRoot());
                                    return Observable.just(true);
                                } else {
                                    setVisibilityOnLiveStatus(LiveStatus.COMPARE_FAILED, "验证失败");
                                    return Observable.<Boolean>error(new ApiException("验证失败", stringResponseDataWrapper.data));
                                }
                            }
                    )
                    .observeOn(Schedulers.io())
                    .flatMap(b -> agentMobileRepo.getRealnameStatus())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.RealNameStatusData>>() {
                        @Override
                        public void onNext(ResponseDataWrapper<DataModel.RealNameStatusData> wrapper) {
                            super.onNext(wrapper);
                            // Without data there is no navigation, and the screen stays in
                            // COMPARE_SUCCESS.
                            if (wrapper.data == null) return;

                            final int Std = -5; //需填写银行卡、结算卡
                            // Step code -5 opens BindSettleCardActivity, 0 pops to the root, and
                            // any other code leaves the screen unchanged.
                            if (Std == wrapper.data.getStep().getCode()) {
                                A.d("准备跳转BindSettleCardActivity！");
                                NavigationController.getInstance().jumpTo(BindSettleCardActivity.class);
                            } else if (wrapper.data.getStep().getCode() == 0) {
                                //认证完成
                                NavigationController.getInstance().popToRoot();
                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);
                            // Puts the screen in the failure state when the chain ends in an
                            // ApiException, so the retry and manual-audit rows are shown.
                            setVisibilityOnLiveStatus(LiveStatus.COMPARE_FAILED, "验证失败");
                        }
                    });

        } else {
            String msg = "活体检测失败";
            // The default message stays when the intent is null, or when its REASON_KEYWORD extra
            // is missing or empty.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra(MotionLivenessActivity.REASON_KEYWORD))) {
                    msg = data.getStringExtra(MotionLivenessActivity.REASON_KEYWORD);
                }
            }
            setVisibilityOnLiveStatus(LiveStatus.LIVING_ERROR, msg);
        }
    }

    /**
     * Sets the tip text first. Each case then sets all four areas, so the result never depends on
     * the previous state. loading_rl is looked up on every call because it has no bound field.
     * COMPARE_SUCCESS hides it with INVISIBLE, which keeps its space; the other hiding cases use
     * GONE.
     */
    private void setVisibilityOnLiveStatus(LiveStatus liveStatus, String tipMsg) {
        authResultTv.setText(tipMsg);
        switch (liveStatus) {
            case INIT:
            case PROCESS_COMPARE:
                findViewById(R.id.loading_rl).setVisibility(View.VISIBLE);
                authFailedRl.setVisibility(View.GONE);
                reauthRl.setVisibility(View.GONE);
                manualAuditRl.setVisibility(View.GONE);
                break;
            case LIVING_ERROR:
                findViewById(R.id.loading_rl).setVisibility(View.GONE);
                authFailedRl.setVisibility(View.GONE);
                reauthRl.setVisibility(View.VISIBLE);
                manualAuditRl.setVisibility(View.GONE);
                break;
            case COMPARE_SUCCESS:
                findViewById(R.id.loading_rl).setVisibility(View.INVISIBLE);
                authFailedRl.setVisibility(View.GONE);
                reauthRl.setVisibility(View.GONE);
                manualAuditRl.setVisibility(View.GONE);
                break;
            case COMPARE_FAILED:
                findViewById(R.id.loading_rl).setVisibility(View.GONE);
                authFailedRl.setVisibility(View.VISIBLE);
                reauthRl.setVisibility(View.VISIBLE);
                manualAuditRl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
