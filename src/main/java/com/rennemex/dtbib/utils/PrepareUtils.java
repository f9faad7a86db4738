/*
 * Gates user actions behind two account checks: real-name verification and a forced password
 * change. A shared singleton caches the real-name status and password status. isPrepareCompleted
 * returns true only when both are cached and satisfied. Otherwise it fetches what is missing in
 * the background and prompts the user with a dialog, or, in the "1" variant, navigates straight to
 * the verification screen. An optional callback receives the real-name status once and is then
 * cleared. clearPrepareDatas drops both caches so the next check fetches again.
 */
package com.rennemex.dtbib.utils;

import android.app.Dialog;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.BindSettleCardActivity;
import com.rennemex.dtbib.ui.ChangePwdActivity;
import com.rennemex.dtbib.ui.RealNameAuditResultActivity;
import com.rennemex.dtbib.ui.RealNameByTwoInfoActivity;

/**
 * 实名制信息提示、跳转预处理
 */
public class PrepareUtils {
    /**
     * Created eagerly, so every caller shares the same cached statuses and dialog flag.
     */
    private static PrepareUtils instance = new PrepareUtils();

    private AgentMobileRepo agentMobileRepo = new AgentMobileRepo();

    /**
     * A null value means not fetched yet, and the code treats that as not passed.
     */
    private DataModel.QueryPwdStatus queryPwdStatus;
    private DataModel.RealNameStatusData realNameStatusData;

    private PrepareCallback prepareCallback;
    /**
     * Prevents stacking prompt dialogs. It is set when a dialog is shown and reset when that
     * dialog is dismissed.
     */
    private boolean isShowDialog;

    private PrepareUtils() {
    }

    public static PrepareUtils getInstance() {
        return instance;
    }

    /**
     * Stores the callback before checking. In the password branch the callback is not fired and
     * stays stored for a later call.
     */
    public boolean isPrepareCompleted(PrepareCallback prepareCallback) {
        this.prepareCallback = prepareCallback;
        return isPrepareCompleted();
    }

    /**
     * Right after clearPrepareDatas this always returns false: the real-name status is fetched
     * first, then the password status, and true comes only on a later call.
     */
    public boolean isPrepareCompleted() {
        if (isNotAuth(realNameStatusData)) {
            // 请求并显示实名制状态
            agentMobileRepo.getRealnameStatus().compose(ReactiveExecutor.asyncTransformer()).subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.RealNameStatusData>>() {
                @Override
                public void onNext(ResponseDataWrapper<DataModel.RealNameStatusData> wrapper) {
                    super.onNext(wrapper);
                    // The singleton is the same object as this, so the cached field used below is
                    // the one just set.
                    PrepareUtils.getInstance().realNameStatusData = wrapper.data;
                    // After the refresh, the user is either prompted to verify or the check moves
                    // on to password status.
                    if (isNotAuth(realNameStatusData)) {
                        /* 实名制提示 */
                        toAuth(realNameStatusData);
                    } else {
                        checkPwdStatus();
                    }
                    // The callback fires after the fetch whatever status came back.
                    if (prepareCallback != null) {
                        prepareCallback.onRealNameStatus(realNameStatusData);
                        prepareCallback = null;
                    }
                }
            });
            return false;
        } else if (isNotChangedPwd(queryPwdStatus)) {
            checkPwdStatus();
            return false;
        } else {
            if (prepareCallback != null) {
                prepareCallback.onRealNameStatus(realNameStatusData);
                prepareCallback = null;
            }
            return true;
        }
    }

    /**
     * Same flow as isPrepareCompleted, except that an unverified status navigates directly through
     * toAuth1 with no dialog.
     */
    public boolean isPrepareCompleted1() {
        if (isNotAuth(realNameStatusData)) {
            // 请求并显示实名制状态
            agentMobileRepo.getRealnameStatus().compose(ReactiveExecutor.asyncTransformer()).subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.RealNameStatusData>>() {
                @Override
                public void onNext(ResponseDataWrapper<DataModel.RealNameStatusData> wrapper) {
                    super.onNext(wrapper);
                    PrepareUtils.getInstance().realNameStatusData = wrapper.data;
                    if (isNotAuth(realNameStatusData)) {
                        /* 实名制提示 */
                        toAuth1(realNameStatusData);
                    } else {
                        checkPwdStatus();
                    }
                    if (prepareCallback != null) {
                        prepareCallback.onRealNameStatus(realNameStatusData);
                        prepareCallback = null;
                    }
                }
            });
            return false;
        } else if (isNotChangedPwd(queryPwdStatus)) {
            checkPwdStatus();
            return false;
        } else {
            if (prepareCallback != null) {
                prepareCallback.onRealNameStatus(realNameStatusData);
                prepareCallback = null;
            }
            return true;
        }
    }

    private void checkPwdStatus() {
        // Fetches only when real-name verification has passed and the password status is unknown
        // or demands a change.
        if (!isNotAuth(realNameStatusData) && (queryPwdStatus == null || isNotChangedPwd(queryPwdStatus))) {
            // 登录密码修改提示
            agentMobileRepo.queryPwdStatus(AppArgs.getPhoneNo()).compose(ReactiveExecutor.asyncTransformer()).subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.QueryPwdStatus>>() {
                @Override
                public void onNext(ResponseDataWrapper<DataModel.QueryPwdStatus> wrapper) {
                    super.onNext(wrapper);
                    // Null data leaves the cache unchanged, so the next check fetches again.
                    if (wrapper.data != null) {
                        PrepareUtils.this.queryPwdStatus = wrapper.data;
                        if (isNotChangedPwd(queryPwdStatus)) {
                            showSetPwdDialog();
                        }
                    }
                }
            });
        }
    }

    private void showSetPwdDialog() {
        MessageDialog.Builder messageDialog = new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                .setTitle("温馨提示").setCancel(null).setMessage("请您修改登录密码!").setConfirm("去更改")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        NavigationController.getInstance().jumpTo(ChangePwdActivity.class);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        // The builder is created every time, but it is shown only if no prompt is already open.
        if (!isShowDialog) {
            isShowDialog = true;
            messageDialog.show().setOnDismissListener(dialog -> isShowDialog = false);
        }
    }

    public boolean isNotAuth(DataModel.RealNameStatusData realNameStatusData) {
        // Only step code 0 counts as verified, and a null status counts as not verified.
        return realNameStatusData == null || realNameStatusData.getStep().getCode() != 0;
    }

    public boolean isNotAuth() {
        return realNameStatusData == null || realNameStatusData.getStep().getCode() != 0;
    }

    public boolean isNotChangedPwd(DataModel.QueryPwdStatus queryPwdStatus) {
        // Any forcePwdModify other than "0" requires a change, as does a missing status.
        return queryPwdStatus == null ? true : !queryPwdStatus.forcePwdModify.equals("0") ? true : false;
    }

    /**
     * 前往实名制
     */
    private void toAuth(DataModel.RealNameStatusData statusData) {
        // Maps the step code to a target screen and button label. Codes outside -5 to -1 leave
        // nextClass null, so confirming does not navigate.
        Class<?> nextClass = null;
        DataMap param = new DataMap<>();
        String btnName = "确定";
        if (statusData != null) {
            switch (statusData.getStep().getCode()) {
                case -5:
                    // 绑定结算卡
                    nextClass = BindSettleCardActivity.class;
                    break;
                case -4:
                    // 拒绝
                    param.putDatas("status", "auditing_reject").putDatas("reason", statusData.identStateResult.remark);
                    btnName = "查看拒绝原因";
                    nextClass = RealNameAuditResultActivity.class;
                    break;
                case -3:
                    // 审核中
                    param.putDatas("status", "auditing").putDatas("reason", null);
                    nextClass = RealNameAuditResultActivity.class;
                    break;
                case -2:
                case -1:
                    nextClass = RealNameByTwoInfoActivity.class;
                    break;
            }
        }
        // A null status shows no dialog; the switch above has already been skipped.
        if (statusData == null) {
            return;
        }
        // Copied into a final local so the anonymous listener can capture it.
        final Class<?> finalNextClass = nextClass;
        MessageDialog.Builder messageDialog = new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                .setTitle("温馨提示").setCancel(null).setMessage(statusData.getStep().getMsg())
                .setConfirm(btnName).setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (finalNextClass != null) {
                            NavigationController.getInstance().jumpTo(finalNextClass, param);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        if (!isShowDialog) {
            isShowDialog = true;
            messageDialog.show().setOnDismissListener(dialog -> isShowDialog = false);
        }
    }

    /**
     * 前往实名制
     */
    private void toAuth1(DataModel.RealNameStatusData statusData) {
        // Same mapping as toAuth, but it navigates immediately instead of showing a dialog. An
        // unknown code does nothing.
        Class<?> nextClass = null;
        DataMap param = new DataMap<>();
        if (statusData != null) {
            switch (statusData.getStep().getCode()) {
                case -5:
                    // 绑定结算卡
                    nextClass = BindSettleCardActivity.class;
                    break;
                case -4:
                    // 拒绝
                    param.putDatas("status", "auditing_reject").putDatas("reason", statusData.identStateResult.remark);
                    nextClass = RealNameAuditResultActivity.class;
                    break;
                case -3:
                    // 审核中
                    param.putDatas("status", "auditing").putDatas("reason", null);
                    nextClass = RealNameAuditResultActivity.class;
                    break;
                case -2:
                case -1:
                    nextClass = RealNameByTwoInfoActivity.class;
                    break;
            }

        }
        if (nextClass != null) {
            NavigationController.getInstance().jumpTo(nextClass, param);
        }
    }

    /**
     * 清除初始化数据
     */
    public void clearPrepareDatas() {
        // The next isPrepareCompleted call will fetch both statuses again.
        realNameStatusData = null;
        queryPwdStatus = null;
    }

    public interface PrepareCallback {
        void onRealNameStatus(DataModel.RealNameStatusData realNameStatusData);
    }
}
