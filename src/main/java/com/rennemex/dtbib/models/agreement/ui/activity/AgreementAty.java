/*
 * Drives the electronic signing screen without a presenter. It downloads the agreement picture,
 * lets the user sign, saves the signature as a JPEG file, uploads that file, and then opens EPP.
 * Network callbacks and worker threads do not touch views; they post numeric messages to
 * uiHandler, which runs on the thread that built the activity. There, 793 and 800 settle the
 * picture load and 801 and 12817 settle the signature save. The decoded picture is kept in the
 * shared APLike.ePicData. The signature bitmap is static, and signPath carries the saved file from
 * the 801 message to uploadSignature and finishWithMessage.
 */
package com.rennemex.dtbib.models.agreement.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.ImgPretreatment;
import com.rennemex.dtbib.bases.utils.ThreadPoolUtil;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.models.agreement.listener.AgreementView;
import com.rennemex.dtbib.models.agreement.util.AgreementImageUtil;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.models.agreement.ui.view.ElecSign;
import com.rennemex.dtbib.models.agreement.ui.view.ZoomableImageView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class AgreementAty extends Activity implements View.OnClickListener, AgreementView {
    // 本地保存的签名图片路径
    private String signPath;
    /**
     * Static, so it is shared across instances of this class. Submit fills it, result 289 restores
     * it, and result 288, goToEpfs and onDestroy recycle it.
     */
    private static Bitmap signBitmap;
    /**
     * Guards loadAgreementPic against a second download while true. Message 793 also sets it from
     * prepareSignView, and message 800 clears it.
     */
    private boolean signLoaded = false;
    
    private ElecSign signView;
    private ZoomableImageView imageView;// 显示协议图片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.elec_sign);
        imageView = (ZoomableImageView) findViewById(R.id.es_img_01);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Half the display height; on a 1920-pixel display the picture area is 960 pixels tall.
        int height = (int) (APLike.getDisplayHeight() * 0.5);
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setTapListener(this);
        signView = (ElecSign) findViewById(R.id.es_canvas_01);
        Bundle extras = getIntent().getExtras();
        // Without extras the canvas shows a placeholder hint, and loadAgreementPic sends the
        // request with no path set.
        if (extras != null) {
            signView.setBottomHint(extras.getString("contractNo"));
        } else {
            signView.setBottomHint("12345678");
        }
        loadAgreementPic();
        findViewById(R.id.h_left_tv).setOnClickListener(this);
        findViewById(R.id.es_clear_canvas).setOnClickListener(this);
        findViewById(R.id.es_to_full_screen).setOnClickListener(this);
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so messages are
     * handled on that thread's looper, which is the one allowed to update views.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first closes the progress dialog, because both the picture download
            // and the signature save open one before their work starts.
            U.closeDialog();
            switch (msg.what) {
                case 793: // 协议图片获取成功
                    // Once the picture is decoded, the canvas is reconfigured and loadPicIntoView
                    // fills the image view; the decoded data itself is in APLike.ePicData.
                    signLoaded = AgreementImageUtil.prepareSignView(false, true, signView);
                    AgreementImageUtil.loadPicIntoView(AgreementAty.this, imageView);
                    break;
                case 12817: // 签名图片保存失败
                    AgreementImageUtil.recycleBitmap(signBitmap);
                    System.gc();
                    U.show(AgreementAty.this, AgreementAty.this.getString(R.string.es_save_sign_pic_fail), Toast.LENGTH_SHORT);
                    break;
                case 800: // 协议图片获取失败
                    signLoaded = false;
                    // A failed picture load disables the canvas, so the user cannot sign without
                    // the agreement shown.
                    signView.setEnabled(false);
                    break;
                case 801: // 签名图片保存成功
                    AgreementImageUtil.recycleBitmap(signBitmap);
                    System.gc();
                    // The saver passes the local file path in msg.obj, and uploadSignature reads
                    // it from signPath.
                    signPath = (String) msg.obj;
                    uploadSignature();
                    break;
                default:
            }
        }
    };

    private void loadAgreementPic() {
        if (!signLoaded) {
            // The canvas is prepared before the request, and the result of prepareSignView becomes
            // the new signLoaded.
            signLoaded = AgreementImageUtil.prepareSignView(true, false, signView);
            try {
                final RequestModel.AgreementPicModel reqModel = new RequestModel.AgreementPicModel();
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    reqModel.setPath(extras.getString("picPath"));
                }
                U.showDialog(AgreementAty.this);
                // The "downloadfile" mode gives the callback the response body as an InputStream.
                // The picture path travels in the request model.
                OkHttpUtil.getInstance().sendRequest("downloadfile", AgreementAty.this, reqModel, AppConfig.baseUrl + "/getImg",
                        new RequestCallback<InputStream>() {
                            @Override
                            public void success(Request request, InputStream o) {
                                onPicDownloaded(request, o);
                            }

                            @Override
                            public void fail(Request request, String errorMsg) {
                                // 协议图片获取失败
                                U.sendMsgToHandler(uiHandler, 800);
                            }

                            public void onPicDownloaded(Request request, final InputStream stream) {
                                // Decoding runs on a pool thread. The outcome reaches the UI only
                                // as message 793 when decoding gives data, or as message 800 when
                                // it gives null.
                                ThreadPoolUtil.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        APLike.ePicData = AgreementImageUtil.decodePicStream(stream);
                                        if (APLike.ePicData == null) {
                                            U.sendMsgToHandler(uiHandler, 800);
                                        } else {
                                            U.sendMsgToHandler(uiHandler, 793);
                                        }
                                    }
                                });                            
                            }
                        });
            } catch (Exception e) {
                // 协议图片获取失败
                U.sendMsgToHandler(uiHandler, 800);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 289 puts the shared bitmap back into the canvas. Request 288 with RESULT_OK
        // recycles and nulls the bitmap, then closes the page.
        if (requestCode == 289) {
            if (resultCode == RESULT_OK) {
                // 返回全屏电子签名界面的处理
                this.signView.setSignatureBitmap(signBitmap);
            }
        } else if (requestCode == 288) {
            if (resultCode == RESULT_OK) {
                if (signBitmap != null) {
                    signBitmap.recycle();
                    signBitmap = null;
                }
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h_left_tv:
                finish();
                break;
            case R.id.es_clear_canvas:
                signView.clearSignature();
                break;
            case R.id.es_to_full_screen:
                // 电子签名UI显示，要求必须签名后，才可以点击下一步
                if (!signView.isSigned()) {
                    U.show(this, getString(R.string.es_sign_tips_1), Toast.LENGTH_SHORT);
                    return;
                }
                // 签名需经过水印文字
                if (!signView.isHintTouched()) {
                    U.show(this, getString(R.string.es_sign_tips_via_water_mask), Toast.LENGTH_SHORT);
                    break;
                }
                U.showDialog(this);
                // 获取签名图片，预处理后保存到本地再上传
                signBitmap = signView.getSignatureBitmap(true);
                // Preprocessing and saving run off the UI thread. setImgInfo is called on the
                // bitmap before doPretreatment. saveSignImage gets uiHandler, and the result comes
                // back as message 801 or 12817.
                ThreadPoolUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ImgPretreatment.setImgInfo(signBitmap);
                        Bitmap zipBitmap = ImgPretreatment.doPretreatment(signBitmap);
                        // Each file name starts with the current time in milliseconds, such as
                        // 1700000000000_es.jpg, so each save writes a new file.
                        AgreementImageUtil.saveSignImage(AgreementAty.this, uiHandler, zipBitmap, System.currentTimeMillis() + "_es.jpg");
                        AgreementImageUtil.recycleBitmap(signBitmap);
                        // The compressed copy is recycled here once it is written, whether or not
                        // the save worked; doPretreatment may return null.
                        if (zipBitmap != null) {
                            zipBitmap.recycle();
                        }
                    }
                });
                break;
            default:
        }
    }
    /**
     * Uploads the saved file under the form key "fileQm", with login key, contract number and
     * customer number in the model. It depends on signPath having been set by message 801.
     */
    private void uploadSignature() {
        final Bundle extras = getIntent().getExtras();
        try {
            RequestModel.SubmitSignModel reqModel = new RequestModel.SubmitSignModel();
            reqModel.setLoginKey(APLike.getLoginKey());
            reqModel.setContractNo(extras.getString("contractNo"));
            reqModel.setCustomerNo(extras.getString("customerNo"));
            Map<String, String> files = new HashMap<String, String>();
            files.put("fileQm", signPath);
            U.showDialog(this);
            OkHttpUtil.getInstance().sendRequest("uploadfile", this, reqModel, AppConfig.baseUrl
                    + "/uploadcontractimg", new RequestCallback<String>() {
                @Override
                public void success(Request request, String o) {
                    onSignUploaded(request, o);
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    U.closeDialog();
                    LogUtil.e("fk", "errorMsg" + errorMsg);
                    finishWithMessage(getResources().getString(R.string.http_server_error));
                }

                public void onSignUploaded(Request request, String data) {
                    U.closeDialog();
                    LogUtil.e("fk", "requestSubmitSignPic data " + data);
                    try {
                        JSONObject jObj = new JSONObject(data);
                        // Both keys are read before the code is checked, so a response missing
                        // either returnCode or showMsg goes to the catch and ends with the generic
                        // server error.
                        String returnCode = jObj.getString("returnCode");
                        String showMsg = jObj.getString("showMsg");
                        if ("SUCCESS".equals(returnCode)) {
                            // 接口成功提交，则删除本地文件
                            AgreementImageUtil.deleteFile(signPath);
                            U.show(AgreementAty.this, AgreementAty.this.getString(R.string.es_submit_succ), 1000);
                            APLike.isRefMain = true;
                            // 释放签名图片
                            AgreementImageUtil.recycleBitmap(signBitmap);
                            // 打开EPP页面并关闭当前页面
                            Intent intent = new Intent(AgreementAty.this, EPP.class);
                            Bundle bundle = new Bundle();
                            // EPP gets the agreement picture path under the key "url" in a new
                            // bundle.
                            bundle.putString("url", extras.getString("picPath"));
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            finishWithMessage(showMsg);
                        }
                    } catch (Exception e) {
                        LogUtil.e("fk", " e " + e.getMessage());
                        finishWithMessage(getResources().getString(R.string.http_server_error));
                    }
                }
            }, files);

        } catch (Exception e) {
            U.closeDialog();
            finishWithMessage(getResources().getString(R.string.http_server_error));
        }
    }

    /**
     * Every failure path ends here. It deletes the local signature file, shows the message for
     * 1000 ms, sets RESULT_OK for the caller and closes the page.
     */
    private void finishWithMessage(String msg) {
        // 接口提交失败，删除本地多余的文件
        AgreementImageUtil.deleteFile(signPath);
        U.show(this, msg, 1000);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void goToEpfs() {
        AgreementImageUtil.recycleBitmap(signBitmap);
        Intent intent = new Intent(this, EPFS.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // 释放资源
        AgreementImageUtil.recycleBitmap(signBitmap);
        // Clears the shared decoded picture so it is not kept in memory after this screen is gone.
        APLike.ePicData = null;
        super.onDestroy();
    }

    @Override
    public void onReset() {

    }
}
