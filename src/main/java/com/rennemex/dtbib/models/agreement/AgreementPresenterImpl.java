/*
 * Drives electronic signing for a navigator screen. loadAgreementPic downloads the agreement
 * picture and decodes it on a pool thread into the shared APLike.ePicData. It then posts 793 or
 * 800 to the main-thread handler, which shows the preview. submitSignature stores the contract and
 * customer numbers, then pretreats the signature on a pool thread and saves it as a JPEG. The save
 * result arrives as 801 with the file path, which starts uploadSignature. The upload deletes the
 * local file whatever the outcome, and calls goToEpp only when the return code is SUCCESS.
 */
package com.rennemex.dtbib.models.agreement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.ImgPretreatment;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.bases.utils.ThreadPoolUtil;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.models.agreement.util.AgreementImageUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 电子签名的数据逻辑：下载协议图片；签名预处理、保存到本地后连同合同号、客户号上传
 */
public class AgreementPresenterImpl implements AgreementContract.AgreementPresenter {
    private final AgreementContract.AgreementNavigator navigator;
    // 本地保存的签名图片路径
    private String signPath;
    /**
     * Set by submitSignature and read by uploadSignature once the save message arrives; a second
     * submit before then replaces them.
     */
    private String contractNo, customerNo;

    /**
     * Bound to the main looper so posts from pool threads are handled on the UI thread. Each
     * message closes the progress dialog before its case runs.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            U.closeDialog();
            switch (msg.what) {
                case 793: // 协议图片获取成功
                    byte[] data = APLike.ePicData;
                    // Decodes from the shared ePicData, which is set on the pool thread just
                    // before 793 is posted.
                    navigator.showPreview(BitmapFactory.decodeByteArray(data, 0, data.length));
                    break;
                case 800: // 协议图片获取失败
                    break;
                case 12817: // 签名图片保存失败
                    U.show(context(), context().getString(R.string.es_save_sign_pic_fail), Toast.LENGTH_SHORT);
                    break;
                case 801: // 签名图片保存成功
                    signPath = (String) msg.obj;
                    // The upload starts only after the file is on disk and its path is in obj.
                    uploadSignature();
                    break;
                default:
            }
        }
    };

    public AgreementPresenterImpl(AgreementContract.AgreementNavigator navigator) {
        this.navigator = navigator;
    }

    /** 界面即当前页面 */
    private Context context() {
        // Uses the navigator when it is itself a Context; otherwise it uses the activity that
        // NavigationController reports as current.
        return navigator instanceof Context ? (Context) navigator : NavigationController.getInstance().getCurrentActivity();
    }

    @Override
    public void loadAgreementPic(String picPath) {
        try {
            RequestModel.AgreementPicModel reqModel = new RequestModel.AgreementPicModel();
            reqModel.setPath(picPath);
            OkHttpUtil.getInstance().sendRequest("downloadfile", context(), reqModel, AppConfig.baseUrl + "/getImg",
                    new RequestCallback<InputStream>() {
                        @Override
                        public void success(Request request, final InputStream stream) {
                            // Reading the stream moves off the callback thread. A null result
                            // means the data could not be read or is not an image, and it is
                            // posted as 800.
                            ThreadPoolUtil.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    APLike.ePicData = AgreementImageUtil.decodePicStream(stream);
                                    U.sendMsgToHandler(uiHandler, APLike.ePicData == null ? 800 : 793);
                                }
                            });
                        }

                        @Override
                        public void fail(Request request, String errorMsg) {
                            U.sendMsgToHandler(uiHandler, 800);
                        }
                    });
        } catch (Exception e) {
            // A request that throws before it is sent is reported in the same way as a failed
            // download.
            U.sendMsgToHandler(uiHandler, 800);
        }
    }

    @Override
    public void submitSignature(final Bitmap signBitmap, String contractNo, String customerNo) {
        this.contractNo = contractNo;
        this.customerNo = customerNo;
        // Pretreatment and file writing run on a pool thread; their outcome reaches the UI only
        // through uiHandler messages.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (signBitmap == null) {
                    U.sendMsgToHandler(uiHandler, 12817);
                    return;
                }
                // setImgInfo is given the bitmap before doPretreatment returns the copy that is
                // saved. That copy is recycled only after saveSignImage has finished, because the
                // compression runs on this same thread.
                ImgPretreatment.setImgInfo(signBitmap);
                Bitmap zipBitmap = ImgPretreatment.doPretreatment(signBitmap);
                AgreementImageUtil.saveSignImage(context(), uiHandler, zipBitmap, System.currentTimeMillis() + "_es.jpg");
                AgreementImageUtil.recycleBitmap(zipBitmap);
            }
        });
    }

    private void uploadSignature() {
        try {
            RequestModel.SubmitSignModel reqModel = new RequestModel.SubmitSignModel();
            reqModel.setLoginKey(APLike.getLoginKey());
            reqModel.setContractNo(contractNo);
            reqModel.setCustomerNo(customerNo);
            Map<String, String> files = new HashMap<String, String>();
            files.put("fileQm", signPath);
            // The dialog opened here is closed on every exit path: success, failure and exception.
            U.showDialog(context());
            OkHttpUtil.getInstance().sendRequest("uploadfile", context(), reqModel, reqModel.getUrl(), new RequestCallback<String>() {
                @Override
                public void success(Request request, String data) {
                    U.closeDialog();
                    // The local signature file is deleted before the reply is parsed, so a retry
                    // must go through submitSignature again to save a new file.
                    AgreementImageUtil.deleteFile(signPath);
                    try {
                        JSONObject jObj = new JSONObject(data);
                        // Only returnCode SUCCESS counts as success. Other codes show the server's
                        // showMsg, and a reply that cannot be parsed shows the generic server
                        // error.
                        if ("SUCCESS".equals(jObj.getString("returnCode"))) {
                            U.show(context(), context().getString(R.string.es_submit_succ), Toast.LENGTH_SHORT);
                            navigator.goToEpp();
                        } else {
                            U.show(context(), jObj.getString("showMsg"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        LogUtil.e("fk", " e " + e.getMessage());
                        U.show(context(), context().getString(R.string.http_server_error), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    U.closeDialog();
                    AgreementImageUtil.deleteFile(signPath);
                    U.show(context(), context().getString(R.string.http_server_error), Toast.LENGTH_SHORT);
                }
            }, files);
        } catch (Exception e) {
            U.closeDialog();
            AgreementImageUtil.deleteFile(signPath);
            U.show(context(), context().getString(R.string.http_server_error), Toast.LENGTH_SHORT);
        }
    }
}
