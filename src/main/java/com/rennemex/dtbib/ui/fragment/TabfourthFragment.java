/*
 * Builds the user-center tab. init wires the presenters, pull-to-refresh, the cache-size label and
 * the real-name status, then fires the first account requests, whose callbacks fill the text
 * views. onClick routes taps to other screens, some only after a preparation check, and also
 * handles logout and cache clearing. The sms flag and masked phone number from the callbacks are
 * kept in fields and passed on when the real-name screen opens. In debug builds, three quick taps
 * on the avatar open an environment-switch dialog.
 */
package com.rennemex.dtbib.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.model.UserCodeModel;
import com.rennemex.dtbib.presenter.UserCenterInfoPresenter;
import com.rennemex.dtbib.presenter.UserCodePresenter;
import com.rennemex.dtbib.presenter.preview.UserCenterInfoView;
import com.rennemex.dtbib.presenter.preview.UserCodeView;
import com.rennemex.dtbib.bases.ui.activity.UIAboutDTB;
import com.rennemex.dtbib.ui.LoginActivity;
import com.rennemex.dtbib.ui.MineAccountActivity;
import com.rennemex.dtbib.ui.PasswordManageActivity;
import com.rennemex.dtbib.ui.RealNameResultActivity;
import com.rennemex.dtbib.ui.SmsSettingActivity;
import com.rennemex.dtbib.ui.SuggestionFeedbackActivity;
import com.rennemex.dtbib.ui.VersionExplain;
import com.rennemex.dtbib.ui.widget.CusPtrClassicFrameLayout;
import com.rennemex.dtbib.ui.widget.EnvironmentChangeDialog;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.DeleteCacheUtil;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.PhoneTools;
import com.rennemex.dtbib.utils.PrepareUtils;
import com.rennemex.dtbib.utils.Tools;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TabfourthFragment extends BaseFragment implements UserCenterInfoView,
        UserCodeView, EnvironmentChangeDialog.PopItemOnClickListener {
    @BindView(R.id.set_smsnumber_rl)
    View smsNumberRl;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.sms_number_tv)
    TextView smsNumberTv;
    private UserCenterInfoPresenter userCenterInfoPresenter;
    /**
     * Holds the already-masked number from getSmsNumberSuccess and is sent as the "mSmsNumber"
     * extra to RealNameResultActivity.
     */
    private String mSmsNumber;
    @BindView(R.id.user_mine_state)
    LinearLayout userState;
    @BindView(R.id.user_mine_default_cost)
    LinearLayout userMineDefaultCost;
    @BindView(R.id.mine_account)
    LinearLayout mineAccountLl;
    @BindView(R.id.rotate_header_list_view_frame)
    CusPtrClassicFrameLayout mRefreshLayout;
    @BindView(R.id.tv_delete_cache)
    TextView tvDeleteCache;
    @BindView(R.id.rl_delete_cache)
    LinearLayout rlDeleteCache;
    @BindView(R.id.tv_staus)
    TextView tvStaus;
    @BindView(R.id.user_mine_name)
    TextView userMineName;
    @BindView(R.id.user_mine_code)
    TextView userMineCode;
    /**
     * Set from the sms flag in onGetIsShow and sent as the "symShow" extra.
     */
    private boolean isSysShow;
    private EnvironmentChangeDialog environmentChangeDialog;
    /**
     * Filled only in debug builds, with three environment names, as the dialog's choices.
     */
    private List<String> envirromentList = new ArrayList<>();
    /**
     * Reset to 1 when a tap starts a new series and to 0 once the dialog opens.
     */
    private int times;//点击次数
    /**
     * Time in ms of the first tap in the current series. It starts at 0, so the very first tap
     * always starts a new series.
     */
    long preTime;
    private UserCodePresenter userCodePresenter;
    @BindView(R.id.user_center_state_lay1)
    LinearLayout user_center_state_lay1;
    @BindView(R.id.user_center_state_lay2)
    LinearLayout user_center_state_lay2;
    @BindView(R.id.user_center_state_tv1)
    TextView user_center_state_tv1;
    @BindView(R.id.user_mine_ima1)
    ImageView user_mine_ima1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_center, null);
        // Binding must come before init, which uses mRefreshLayout, tvDeleteCache and the status
        // views straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {
        if (AppUtils.isDebug()) {
            environmentChangeDialog = new EnvironmentChangeDialog(getActivity(), this);
            envirromentList.add("OFFLINE");
            envirromentList.add("GRAY");
            envirromentList.add("ONLINE");
            environmentChangeDialog.setmLis(envirromentList);
        }
        userCenterInfoPresenter = new UserCenterInfoPresenter();
        userCenterInfoPresenter.setView(this);
        userCodePresenter = new UserCodePresenter();
        userCodePresenter.setView(this);

        mRefreshLayout.setPullToRefresh(true);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Without a network the refresh indicator is ended at once, so the list never
                // stays in refreshing state.
                if (!Tools.isNetAvail(getActivity())) {
                    Tools.showToast(getActivity(), getResources().getString(R.string.network_err));
                    mRefreshLayout.refreshComplete();
                } else {
                    // The callback updates the real-name status and ends the refresh. The three
                    // account requests go out only when the returned value is true.
                    boolean completed = PrepareUtils.getInstance().isPrepareCompleted(data -> {
                        TabfourthFragment.this.setRealnameTextViewStatus(!PrepareUtils.getInstance().isNotAuth(data));
                        mRefreshLayout.refreshComplete();
                    });
                    if (completed) {
                        userCodePresenter.getUserCode();
                        userCenterInfoPresenter.getAccountInfo();
                        userCenterInfoPresenter.getIsShow();
                    }
                }

            }
        });


        // A failure to read the cache size is only printed, leaving the label with its layout
        // text.
        try {
            String totalCacheSize = DeleteCacheUtil.getTotalCacheSize(getActivity());
            tvDeleteCache.setText(totalCacheSize + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The status is set twice: now from the returned boolean, and again inside the callback
        // from the isNotAuth result. Each call to setRealnameTextViewStatus also requests the user
        // code.
        boolean completed = PrepareUtils.getInstance().isPrepareCompleted(data -> {
            setRealnameTextViewStatus(!PrepareUtils.getInstance().isNotAuth(data));
        });
        setRealnameTextViewStatus(completed);

        // getIsShow is not requested here; onResume sends it. The user code comes through
        // setRealnameTextViewStatus.
        userCenterInfoPresenter.getAgentSmsNumber();
        userCenterInfoPresenter.getAccountInfo();
    }

    @SuppressLint("ResourceType")
    @OnClick({R.id.mine_account, R.id.set_smsnumber_rl, R.id.user_mine_about_us, R.id.user_mine_default_cost,
            R.id.user_mine_version, R.id.user_mine_top_lay, R.id.user_mine_change_pwd,
            R.id.user_mine_ima, R.id.user_mine_yj, R.id.user_mine_logout, R.id.rl_delete_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_account:
                // Account and SMS settings open only when isPrepareCompleted() is true; the header
                // tap below uses isPrepareCompleted1() instead.
                boolean isCompleted = PrepareUtils.getInstance().isPrepareCompleted();
                if (isCompleted) {
                    NavigationController.getInstance().jumpTo(MineAccountActivity.class);
                }
                break;
            case R.id.set_smsnumber_rl:
                boolean isCompleted1 = PrepareUtils.getInstance().isPrepareCompleted();
                if (isCompleted1) {
                    NavigationController.getInstance().jumpTo(SmsSettingActivity.class);
                }
                break;
            case R.id.user_mine_about_us:
                NavigationController.getInstance().jumpTo(UIAboutDTB.class);
                break;
            case R.id.user_mine_change_pwd:
                NavigationController.getInstance().jumpTo(PasswordManageActivity.class);
                break;
            case R.id.user_mine_version:
                NavigationController.getInstance().jumpTo(VersionExplain.class);
                break;
            case R.id.user_mine_default_cost:
                // The toast is shown in place of opening a screen.
                Tools.showToast("功能将于近期上线...敬请期待...");
                break;
            case R.id.user_mine_top_lay:
                boolean isCompleted2 = PrepareUtils.getInstance().isPrepareCompleted1();
                if (isCompleted2) {
                    Intent intent = new Intent(getActivity(), RealNameResultActivity.class);
                    intent.putExtra("symShow", isSysShow);
                    intent.putExtra("mSmsNumber", mSmsNumber);
                    startActivity(intent);
                }
                break;
            case R.id.user_mine_ima:
                if (AppUtils.isDebug()) {
                    // The series must fit in 2000 ms from its first tap, because preTime is not
                    // moved by later taps. For example, taps at 10000, 10500 and 11000 ms give
                    // times 1 (a new series, with preTime set to 10000), then 2, then 3, which
                    // opens the dialog and resets times to 0.
                    times++;
                    long curTime = new Date().getTime();
                    if (curTime - preTime > 2000) {
                        preTime = curTime;
                        times = 1;
                        break;
                    }
                    if (times == 3) {
                        times = 0;
                        // The dialog may be missing, because init creates it only in debug builds;
                        // one created here gets no environment list.
                        if (environmentChangeDialog == null) {
                            environmentChangeDialog = new EnvironmentChangeDialog(getActivity(), this);
                        }
                        // Places the dialog at the bottom of the screen before it is shown.
                        environmentChangeDialog.getWindow().setGravity(Gravity.BOTTOM);
                        environmentChangeDialog.show();
                    }
                }
                break;
            case R.id.user_mine_yj:
                NavigationController.getInstance().jumpTo(SuggestionFeedbackActivity.class);
                break;
            case R.id.user_mine_logout:
                new MessageDialog.Builder(getActivity())
                        .setTitle(null)
                        .setMessage("您确定要退出登录吗")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setCancelable(false)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // On confirm, the app exits through AppUtils.exit and then
                                // LoginActivity starts; cancel does nothing.
                                AppUtils.exit(getActivity());
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.rl_delete_cache:
                // Clears the cache first, then reads the size again so the label shows what
                // remains.
                DeleteCacheUtil.clearAllCache(getActivity());
                String totalCacheSize = null;

                try {
                    totalCacheSize = DeleteCacheUtil.getTotalCacheSize(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvDeleteCache.setText(totalCacheSize + "");
                // Also removes the WebView database files webview.db and webviewCache.db from the
                // app's databases.
                getActivity().deleteDatabase("webview.db");
                getActivity().deleteDatabase("webviewCache.db");
                Tools.showToast(getActivity(), "缓存清理成功");
                break;
        }
    }

    //获取用户编号
    @Override
    public void getUserCodeSuccess(UserCodeModel moudel) {
        // cancleLoading runs on both success and failure of the user-code request.
        cancleLoading();
        userMineCode.setText(moudel.getAgentNo());
        userMineName.setText(moudel.getAgentName());
    }

    @Override
    public void getUserCodeFail(String code, String message) {
        cancleLoading();
    }


    //查询代理商机具通知短信接受手机号
    @Override
    public void getSmsNumberSuccess(String smsNumber) {

        // Both the label and mSmsNumber get the masked form from PhoneTools.hiddenPhoneNo, never
        // the raw number.
        smsNumberTv.setText(PhoneTools.hiddenPhoneNo(smsNumber));
        mSmsNumber = PhoneTools.hiddenPhoneNo(smsNumber);
    }

    @Override
    public void getUserCenterInfoFail(String code, String message) {

    }

    //用户账户信息
    @Override
    public void getUserCenterInfoSuccess(UserCenterMoudel moudel) {

    }

    @Override
    public void onGetAccountInfoSuccess(DataModel.AccountInfo accountInfo) {
        // The AccountInfo is kept as the view's tag while the text shows asterisks. onResume
        // re-masks the text whenever a tag is present.
        balanceTv.setTag(accountInfo);
        balanceTv.setText("******");
    }


    @Override
    public void onGetIsShow(DataModel.MinePageShowStatus showStatusModel) {
        //根据查询的status设置元素展示与否
        mineAccountLl.setVisibility(showStatusModel.account ? View.VISIBLE : View.GONE);

        // The account row shows only when the account flag is true, and the sms flag is stored for
        // the real-name screen.
        isSysShow = showStatusModel.sms;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter null check skips calls made before onCreateView has run init, because the
        // presenters are created there.
        if (isVisibleToUser && userCodePresenter != null) {
            boolean completed = PrepareUtils.getInstance().isPrepareCompleted();
            if (completed) {
                userCodePresenter.getUserCode();
                userCenterInfoPresenter.getIsShow();
            }
            boolean completed1 = PrepareUtils.getInstance().isPrepareCompleted(data -> {
                setRealnameTextViewStatus(!PrepareUtils.getInstance().isNotAuth(data));
            });
            // Uses the same double update as init: first from the returned boolean, then from the
            // callback.
            setRealnameTextViewStatus(completed1);
        }
    }

    @Override
    public void popItemOnClickListener(String stringbuilder) {
        switch (stringbuilder) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean completed = PrepareUtils.getInstance().isPrepareCompleted();
        // The show-status flags are requested again on every resume.
        userCenterInfoPresenter.getIsShow();
        if (balanceTv.getTag() != null) {
            balanceTv.setText("******");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userCenterInfoPresenter.destroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    /**
     * True shows the first status layout with the already-authenticated text and hides the image.
     * False shows the second layout with the not-authenticated text and the image.
     */
    private void setRealnameTextViewStatus(boolean isRealNameAuthed) {
        if (isRealNameAuthed) {
            user_center_state_lay1.setVisibility(View.VISIBLE);
            user_center_state_lay2.setVisibility(View.GONE);

            tvStaus.setText(this.getResources().getString(R.string.arealdy_auth));
            user_mine_ima1.setVisibility(View.GONE);
        } else {
            user_center_state_lay1.setVisibility(View.GONE);
            user_center_state_lay2.setVisibility(View.VISIBLE);
            user_center_state_tv1.setText(this.getResources().getString(R.string.no_authentication));
            user_mine_ima1.setVisibility(View.VISIBLE);
        }


        // Every status update also requests the user code, so callers must run after init has
        // created userCodePresenter.
        userCodePresenter.getUserCode();
    }

}
