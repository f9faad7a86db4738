/*
 * Bridges a web page to native actions through methods callable from JavaScript: opening the
 * U-chat app or its download page, sending customer data to the server, dialing, going back and
 * saving an agreement image. newInstance always hands out one shared object, and init must give it
 * a Context before any method that starts an activity or shows a toast runs. jumpUpChatApp also
 * casts that Context to Activity. getUpChatCode stores customerNo and licenseNo on the instance
 * and submits them with the static upChatReturnUrl; clearUpChatReturnUrl empties all three.
 */
package com.rennemex.dtbib.models.addcommercial.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.addcommercial.network.reqmodel.SaveUpChatInfoReqModel;
import com.rennemex.dtbib.models.addcommercial.network.respmodel.SaveUpChatInfoRespModel;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;

import okhttp3.Request;

public class UpChat {
    private String customerNo;
    private String licenseNo;
    private Context context;
    
    public static final String SCHEME = "lefubao";
    /**
     * Holds the last pipe-separated string given to getJumpUpChatUrl; it is static, so it is
     * shared by every caller.
     */
    private static String jumpUpChatUrl = ""; //app跳转uchat的页面地址
    /**
     * Sent to the server as uChatCustomerStr; getUpChatCode submits nothing while it is empty.
     */
    public static String upChatReturnUrl = "";//uchat返回的客户信息

    private static UpChat upChat;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the
     * Context from init stays in place across calls.
     */
    public static UpChat newInstance(){
        if(upChat == null){
            upChat = new UpChat();
        }
        return upChat;
    }
    
    public void init(Context context){
        this.context = context;
    }

    @JavascriptInterface
    public void getJumpUpChatUrl(String jumpUpChatUrl){
        UpChat.jumpUpChatUrl = jumpUpChatUrl;
        if(!TextUtils.isEmpty(UpChat.jumpUpChatUrl)){
            // The string needs at least five fields: index 3 is the app URI and index 4 is the
            // download URL. With "a|b|c|uri|dl" these are "uri" and "dl"; with fewer fields the
            // indexing throws ArrayIndexOutOfBoundsException.
            String[] jumpUpchatUrls = UpChat.jumpUpChatUrl.split("\\|");
            jumpUpChatApp(jumpUpchatUrls[3],jumpUpchatUrls[4]);
        }
    }

    /**
     * 跳转U聊App方法
     * @param uchatAppAgreement U聊App协议地址
     * @param UChatAppDownloadUrl U聊App下载地址
     */
    public void jumpUpChatApp(String uchatAppAgreement, String UChatAppDownloadUrl){
        // The download page opens only when startUChatApp returns false, that is, when the URI is
        // empty or starting the app failed.
        if (!startUChatApp(context, uchatAppAgreement)){
            Intent bdIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(UChatAppDownloadUrl));
            ((Activity)context).startActivity(bdIntent);
        }
    }

    /**
     * 跳转U聊App方法
     * @param context 上下文对象
     * @param uChatApp URI
     * @return 是否成功调起
     */
    public boolean startUChatApp(Context context, String uChatApp) {
        // Returns true only if the URI is non-empty and startActivity does not throw. An empty URI
        // returns false with no toast; a throw, such as when no app handles the URI, shows the
        // install toast and then returns false.
        try {
            if(!TextUtils.isEmpty(uChatApp)){
                Uri uri = Uri.parse(uChatApp);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception exception) {
            Toast.makeText(context, "您没有安装U聊App，请下载U聊App", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * 接收商户编号和执照号，提交U聊客户信息
     */
    @JavascriptInterface
    public void getUpChatCode(final String customerNo, final String licenseNo){
        this.customerNo = customerNo;
        this.licenseNo = licenseNo;
        // Both values are stored before this check, so even empty arguments overwrite what the
        // previous call stored.
        if(TextUtils.isEmpty(this.customerNo)||TextUtils.isEmpty(this.licenseNo)){
            return;
        }
        if(!TextUtils.isEmpty(upChatReturnUrl)){
            requestNewSaveUChatCustomer();
        }
    }

    /**
     * 接口：保存U聊客户信息
     */
    private void requestNewSaveUChatCustomer() {
        try {
            SaveUpChatInfoReqModel reqModel = new SaveUpChatInfoReqModel();
            reqModel.setLoginKey(APLike.getLoginKey());
            reqModel.setCustomerNo(customerNo);
            reqModel.setuChatCustomerStr(upChatReturnUrl);
            reqModel.setLicenseNo(licenseNo);
            // The sign is computed last, after login key, customer number, U-chat string and
            // license number are all on the model.
            reqModel.setSign(SignUtil.getSign(reqModel));
            OkHttpUtil.getInstance().sendRequest("Post", context, reqModel,
                    AppConfig.apiBaseUrl + "customer/saveUChatCustomer",
                    new RequestCallback<SaveUpChatInfoRespModel>() {
                        @Override
                        public void success(Request request, SaveUpChatInfoRespModel o) {
                            checkSaveResult(request, o);
                        }

                        @Override
                        public void fail(Request request, String errorMsg) {

                        }

                        public void checkSaveResult(Request request, SaveUpChatInfoRespModel respModel) {
                            // A code of "0000" needs no further action; any other code shows the
                            // server's message to the user.
                            if ("0000".equals(respModel.getCode())) {

                            } else {
                                Toast.makeText(context, respModel.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }catch (Exception e){

        }
    }

    /** 
    * @Description: 清空upChatReturnUrl
    */ 
    @JavascriptInterface
    public void clearUpChatReturnUrl(){
        upChatReturnUrl = "";
        customerNo = "";
        licenseNo = "";
    }

    /**
     * 拨打电话
     * @param phone TEL
     */
    @JavascriptInterface
    public void callTelByUpChat(String phone){
        if (TextUtils.isEmpty(phone)){
            // An empty number is replaced by a fixed fallback. ACTION_DIAL only opens the dialer
            // with the number filled in, and the user still has to place the call.
            phone = "01000000000";
        }
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 返回活动入口
     */
    @JavascriptInterface
    public void closeCommercialFinish(){
        NavigationController.getInstance().backWithTimes(1);
    }

    @JavascriptInterface
    public void startShareDialog(String shareInfo){
    }
    
    @JavascriptInterface
    public void saveAgreement(String agreementPath){
        if (!TextUtils.isEmpty(agreementPath)){
            // Hands the path to the static AddCommercialAty.instance, so that activity instance
            // must exist when the page calls this.
            AddCommercialAty.instance.downloadImage(agreementPath);
        }else {
            Toast.makeText(context, "商户信息登记表保存路径出错，请检查手机sd卡是否存在", Toast.LENGTH_LONG).show();
        }
    }

    @JavascriptInterface
    public void dynamicShare(String shareInfo){
    }

    @JavascriptInterface
    public void jumpWXPay(String wxInfo){
    }

    @JavascriptInterface
    public void alipayPay(final String sign){
    }
}
