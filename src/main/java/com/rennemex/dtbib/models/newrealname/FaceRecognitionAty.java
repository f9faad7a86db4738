/*
 * Runs the face-liveness step of real-name verification. onCreate reads the name and ID number
 * from the launch extras, which RealNameActivity sets under "name" and "idcard" after a submit
 * returns "0". The start button packs these with the login key and two endpoint URLs into a
 * ParamBean and hands it to ChooseWay.ActivityCheck. The outcome comes back through
 * onActivityResult, which updates the shared APLike.realNameStatus and then either goes back or
 * shows an error toast.
 */
package com.rennemex.dtbib.models.newrealname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.cytalin.liveness.sample.utils.ChooseWay;
import com.cytalin.liveness.sample.utils.ParamBean;

public class FaceRecognitionAty extends BaseActivity {

    private LinearLayout backLayout;
    private Button startButton;

    private String userName, idCardNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_facerecongnition_layout);

        // Extras may be absent; then userName and idCardNumber stay null and are passed as null
        // into the ParamBean.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            userName = intent.getString("name");
            idCardNumber = intent.getString("idcard");
        }
        backLayout = (LinearLayout) findViewById(R.id.ll_facerecongnition_back);
        startButton = (Button) findViewById(R.id.btn_detection_start);

        backLayout.setOnClickListener(v -> finish());

        // Any exception while building the parameters or launching the check is only printed, so
        // the user stays on this screen with no message.
        startButton.setOnClickListener(v -> {
            try {
                ParamBean paramBean = new ParamBean();
                paramBean.setSource("PAYBAO");
                paramBean.setLoginKey(APLike.getLoginKey());
                paramBean.setName(userName);
                paramBean.setCitizenId(idCardNumber);
                // Both URLs are built from AppConfig.API_BASE_URL, so the check posts to the app's
                // own backend paths.
                paramBean.setUrl1(AppConfig.API_BASE_URL + "recommender/faceRecoIdentify");
                paramBean.setUrl2(AppConfig.API_BASE_URL + "recommender/faceRecoPairVerify");
                ChooseWay.ActivityCheck(FaceRecognitionAty.this, paramBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any request code other than 30097 are ignored in both branches.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 30097) {
                APLike.realNameStatus = "SUCCESS";
                Toast.makeText(this, "实名认证已通过", Toast.LENGTH_LONG).show();
                // RESULT_OK is passed back to the caller before navigating back one step.
                setResult(Activity.RESULT_OK);
                NavigationController.getInstance().backWithTimes(1);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 30097) {
                // A cancelled check sets the status to SUBMISSION, the same value RealNameActivity
                // sets before launching this screen, so the status is not marked successful.
                APLike.realNameStatus = "SUBMISSION";
                // With no result data no toast appears; ID_verification_error and any unrecognised
                // code show the same retry message.
                if (data != null) {
                    String errCode = data.getStringExtra("errorCode");
                    if ("ID_verification_error".equals(errCode)) {
                        Toast.makeText(this, "活体识别失败，请重新认证", Toast.LENGTH_LONG).show();
                    } else if ("image_contrast_error".equals(errCode)) {
                        Toast.makeText(this, "图片对比失败", Toast.LENGTH_LONG).show();
                    } else if ("Net_error".equals(errCode)) {
                        Toast.makeText(this, "网络超时", Toast.LENGTH_LONG).show();
                    } else if ("out_limit_error".equals(errCode)) {
                        Toast.makeText(this, "识别次数达到限制", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "活体识别失败，请重新认证", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
