/*
 * Downloads a signed agreement picture by its server path and shows it in a zoomable view; the
 * header's left button closes the screen. The stream is read and decoded to a bitmap on a pool
 * thread, and only setBitmap is posted to the UI thread. A failed request, an exception or data
 * that is not an image leaves the view empty, with at most a log line.
 */
package com.rennemex.dtbib.models.agreement.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.ThreadPoolUtil;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.models.agreement.ui.view.ZoomableImageView;
import com.rennemex.dtbib.models.agreement.util.AgreementImageUtil;

import java.io.InputStream;

import okhttp3.Request;

/**
 * 查看已签协议：extra "url" 为协议图片在服务器上的路径
 */
public class EPP extends Activity implements View.OnClickListener {
    private ZoomableImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aty_epp_layout);
        imageView = (ZoomableImageView) findViewById(R.id.epp_img);
        findViewById(R.id.h_left_tv).setOnClickListener(this);
        RequestModel.AgreementPicModel reqModel = new RequestModel.AgreementPicModel();
        // The extra holds the path sent to /getImg, not a full address.
        reqModel.setPath(getIntent().getStringExtra("url"));
        try {
            OkHttpUtil.getInstance().sendRequest("downloadfile", this, reqModel, AppConfig.baseUrl + "/getImg", new RequestCallback<InputStream>() {
                @Override
                public void success(Request request, final InputStream stream) {
                    ThreadPoolUtil.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // A null result means the bytes could not be read or are not an image;
                            // the screen then stays blank and nothing is logged.
                            final byte[] data = AgreementImageUtil.decodePicStream(stream);
                            if (data == null) {
                                return;
                            }
                            final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            // Only the view update runs on the UI thread; decoding stays on the
                            // pool thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setBitmap(bitmap);
                                }
                            });
                        }
                    });
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    LogUtil.e("EPP", "getImg " + errorMsg);
                }
            });
        } catch (Exception e) {
            LogUtil.e("EPP", "getImg " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.h_left_tv) {
            finish();
        }
    }
}
