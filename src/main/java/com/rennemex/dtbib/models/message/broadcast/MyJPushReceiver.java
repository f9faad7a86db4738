/*
 * Handles JPush broadcasts for the app. When JPush reports a registration ID, it sends that ID to
 * the server's allianceMessage/register endpoint together with the stored login key, the OS type
 * and a sign, but only if both the ID and the login key are non-empty. When the user taps a
 * notification, it parses the extras JSON, then parses that object's redirectParams field as a
 * second JSON object, and starts an activity chosen by its type and redirect. The public static
 * strings are the key and values put into the forwarded bundle, so the opened screen can tell
 * which page was asked for.
 */
package com.rennemex.dtbib.models.message.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespMessageJsonDataModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespMessageJsonModel;
import com.rennemex.dtbib.models.message.network.respmodel.RespMessageModel;
import com.rennemex.dtbib.models.message.ui.activity.MessageAndNoticeAty;

import okhttp3.Request;

/**
 * 这里focus一个事实，就是：极光收到通知以后，会先通过广播的方式告诉app.然后app再出相关的逻辑。
 */
public class MyJPushReceiver extends BroadcastReceiver {

    //extrakey:value=>  消息／公告:"messageList"／"noticeList"
    public static String extraKey = "JPushReceiver";
    /**
     * Values stored under extraKey in the forwarded bundle; messageListValue and noticeListValue
     * are also compared with the redirect field of a "native" push to pick the tab.
     */
    public static String messageListValue = "messageList";
    public static String noticeListValue = "noticeList";
    public static String h5LinkValue = "h5_link";

    /**
     * 处理极光推送的广播：上传注册ID，以及根据通知携带的extras跳转到对应页面。
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched once and reused in the opened branch: the same bundle, still holding JPush's own
        // extras, gets extra keys added and is then attached to the started activity.
        Bundle bundle = intent.getExtras();
        if (intent.getAction().equals(JPushInterface.ACTION_REGISTRATION_ID)) {
            // 接收到了JPush的注册ID：
            String registrationID = intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtil.e("fk", "myjpushreceiver registrationID==" + registrationID + "  " + Thread.currentThread().getName());
            //开始向服务器上次极光生成的验证id;
            try {
                // The upload happens only when JPush gave a non-empty ID and the user has a login
                // key; without a login key the ID is not sent from here.
                if (!TextUtils.isEmpty(registrationID)) {
                    if (!TextUtils.isEmpty(APLike.getLoginKey())) {
                        RequestModel.JpushRegisterModel reqMessageModel = new RequestModel.JpushRegisterModel();
                        reqMessageModel.setLoginKey(APLike.getLoginKey());
                        reqMessageModel.setOsType("Android");
                        reqMessageModel.setPushId(registrationID);
                        // The sign is computed from the model only after loginKey, osType and
                        // pushId are set, so any of those it reads already hold their final
                        // values.
                        reqMessageModel.setSign(SignUtil.getSign(reqMessageModel));
                        // This flag lives on the shared OkHttpUtil instance, so the true value
                        // stays in effect for later requests until another caller changes it, as
                        // MessageDetailsAty does.
                        OkHttpUtil.getInstance().setHideRequestDialog(true);
                        OkHttpUtil.getInstance().sendRequest("Post", context, reqMessageModel, AppConfig.BASE_URL + "allianceMessage" + "/register", new RequestCallback<RespMessageModel>() {
                            @Override
                            public void success(Request request, RespMessageModel responseDate) {
                                handleRegisterResponse(request, responseDate);
                            }

                            @Override
                            public void fail(Request request, String error) {
                                LogUtil.e("fk", "myjpushreceiver 上传极光失败 fail  " + error);
                            }

                            public void handleRegisterResponse(Request request, RespMessageModel responseDate) {
                                if (responseDate != null) {
                                    // "0000" is the only code treated as success; any other code,
                                    // or a null response, has no effect beyond the branch taken
                                    // here.
                                    if ("0000".equals(responseDate.getCode())) {
                                        LogUtil.e("fk", "myjpushreceiver 上传极光注册ID成功 ");
                                    } else {
                                        LogUtil.e("fk", "myjpushreceiver 上传极光注册ID失败success ");
                                    }
                                }

                            }
                        });
                    } else {
                        LogUtil.e("fk", "myjpushreceiver LogKey is null");
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while building, signing or sending the request is caught
                // here and does not leave onReceive.
                LogUtil.e("fk", "myjpushreceiver 上传极光失败 e " + e.getMessage());
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED
                .equals(intent.getAction())) {
            //用户已经点击了这条推送消息:
            LogUtil.e("fk", "ACTION_NOTIFICATION_OPENED");
            bundle.getString(JPushInterface.EXTRA_TITLE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.e("fk", "extras==" + extras);
            //解析extras
            try {
                // Example: extras
                // {"redirectParams":"{\"type\":\"native\",\"redirect\":\"noticeList\"}"} give a
                // model whose redirectParams is itself JSON text; the next step parses that text
                // and the flow ends in MessageAndNoticeAty with extraKey set to noticeList.
                RespMessageJsonModel model = ModelParser.toModel(extras, RespMessageJsonModel.class);
                //处理是公告,还是消息,还是状态更改；
                if (model != null) {
                    // redirectParams is JSON nested as a string inside the extras, so it needs its
                    // own parse; a null result from either parse opens no page.
                    RespMessageJsonDataModel msgModel = ModelParser.toModel(model.getRedirectParams(), RespMessageJsonDataModel.class);
                    if (msgModel != null) {
                        // The branch depends on type. "nodata" opens UINavi with the push bundle.
                        // "native" opens MessageAndNoticeAty on the tab named by redirect. "h5" or
                        // "link" opens AddCommercialAty. Any other type or redirect value
                        // starts nothing.
                        if ("nodata".equals(msgModel.getType())) {
                            //如果是请求详情的 打开应用程序;
                            Intent intent2 = new Intent(context, UINavi.class);
                            // UINavi gets the bundle exactly as JPush sent it, with no extraKey
                            // added.
                            intent2.putExtras(bundle);
                            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is
                            // not an Activity; CLEAR_TOP brings an existing instance of the target
                            // forward and removes the activities above it.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent2);
                        } else if ("native".equals(msgModel.getType())) {
                            if (noticeListValue.equals(msgModel.getRedirect())) {
                                Intent intent2 = new Intent(context, MessageAndNoticeAty.class);
                                // extraKey tells MessageAndNoticeAty which list to show; a
                                // redirect that matches neither list value starts no activity.
                                bundle.putString(extraKey, noticeListValue);
                                intent2.putExtras(bundle);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent2);
                            } else if (messageListValue.equals(msgModel.getRedirect())) {
                                Intent intent2 = new Intent(context, MessageAndNoticeAty.class);
                                bundle.putString(extraKey, messageListValue);
                                intent2.putExtras(bundle);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent2);
                            }
                        } else if ("h5".equals(msgModel.getType()) | "link".equals(msgModel.getType())) {
                            Intent intent2 = new Intent(context, AddCommercialAty.class);
                            bundle.putString(extraKey, h5LinkValue);
                            // For h5 and link pushes the redirect field carries the page URL,
                            // which is passed under "url" together with the title and with
                            // extraKey set to h5_link.
                            bundle.putString("title", msgModel.getTitle());
                            bundle.putString("url", msgModel.getRedirect());
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent2.putExtras(bundle);
                            context.startActivity(intent2);
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure, or any exception while starting an activity, lands here, and
                // the tap opens no page.
                LogUtil.e("fk", "ModelParser.tomodel()异常");
            }


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // A notification that only arrives gets no further handling; pages open only when it
            // is tapped.
            LogUtil.e("fk", "ACTION_NOTIFICATION_RECEIVED");

        }
    }
}
