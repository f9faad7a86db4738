/*
 * Checks for a newer app version in the background and opens the update screen when the server
 * asks for it. Each handled intent runs checkAppUpdate, which builds a request with the login key,
 * the version code and the OS type, then posts it through the shared OkHttpUtil instance. The
 * callback looks at the response code and the content's checkStatus to decide whether and how
 * NewUIAppUpdate is started. Failures and other codes are only logged.
 */
package com.rennemex.dtbib.bases.upgrade.service;

import android.app.IntentService;
import android.content.Intent;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.upgrade.network.respmodel.RespAppUpdateModel;
import com.rennemex.dtbib.bases.upgrade.ui.activity.NewUIAppUpdate;
import com.rennemex.dtbib.bases.utils.L;
import com.rennemex.dtbib.bases.utils.log.LogUtil;

import okhttp3.Request;

/**
 * 检测软件升级服务
 */
public class UpdateService extends IntentService {
    public UpdateService() {
        super("UpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("fk","onCreate");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService delivers intents one at a time on its worker thread, so each start request
        // leads to one check.
        LogUtil.e("fk","onHandleIntent");
        checkAppUpdate();
    }

    private void checkAppUpdate() {

        try {
            RequestModel.AppUpdateModel reqAppUpdateModel = new RequestModel.AppUpdateModel();
            reqAppUpdateModel.setLoginKey(APLike.getLoginKey());


            reqAppUpdateModel.setAppVersion(APLike.getversonCode());
            reqAppUpdateModel.setOsType("ANDROID");

            // This flag is set on the shared instance before sendRequest is called on that same
            // instance, so this request goes out with it set to true.
            OkHttpUtil.getInstance().setHideRequestDialog(true);
            OkHttpUtil.getInstance()
                    .sendRequest("Post", this, reqAppUpdateModel, AppConfig.d + "recommender/versionCheck", new RequestCallback<RespAppUpdateModel>() {

                        @Override
                        public void success(Request request, RespAppUpdateModel data) {
                            handleResponse(request, data);
                        }

                        // Not an override; it is called only from success and does nothing when
                        // the model is null.
                        public void handleResponse(Request request, RespAppUpdateModel appUpdateModel) {
                            L.d("检测更新结果===" + appUpdateModel);
                            LogUtil.e("fk","requestUpdateAppData success");
                            if (appUpdateModel != null) {
                                if ("0".equals(appUpdateModel.getResponseCode())) {
                                    LogUtil.e("fk","appUpdateModel.getResponseCode()=="+appUpdateModel.getResponseCode());
                                    // A null content makes the getCheckStatus calls throw, and the
                                    // catch ends the branch without starting a screen or reaching
                                    // stopSelf.
                                    try {
                                        // 判断是否需要升级
                                        if ("1".equals(appUpdateModel.getContent().getCheckStatus())) {
                                            Intent intent = new Intent(UpdateService.this, NewUIAppUpdate.class);
                                            // checkStatus "1" passes status false and "2" passes
                                            // status true; the two intents are otherwise the same.
                                            intent.putExtra("status", false);
                                            // Needed because the activity is started from a
                                            // service context, which has no task of its own.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra("url", appUpdateModel.getContent().getUpdatePath());
                                            intent.putExtra("description", appUpdateModel.getContent().getDescription());
                                            startActivity(intent);
                                        } else if ("2".equals(appUpdateModel.getContent().getCheckStatus())) {
                                            Intent intent = new Intent(UpdateService.this, NewUIAppUpdate.class);
                                            intent.putExtra("status", true);
                                            intent.putExtra("url", appUpdateModel.getContent().getUpdatePath());
                                            intent.putExtra("description", appUpdateModel.getContent().getDescription());
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                        // Reached for any checkStatus once the code is "0",
                                        // including values other than "1" or "2", which start no
                                        // screen.
                                        UpdateService.this.stopSelf();
                                    } catch (Exception e) {

                                    }
                                }else {
                                    // Any response code other than "0" only logs the server
                                    // message, and no screen starts.
                                    LogUtil.e("fk",appUpdateModel.getShowMsg());
                                }
                            }

                        }

                        @Override
                        public void fail(Request request, String failMsg) {
                            LogUtil.e("fk","requestUpdateAppData fail=="+failMsg);
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions from building the request model or from the sendRequest call
            // itself.
            LogUtil.e("fk","requestUpdateAppData Exception fail=="+e);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("fk","onDestroy");
    }
}
