/*
 * Account settings screen with two entries: a password row that opens ResetPwdActivity and a
 * fingerprint-lock row that opens FingerprintUnlockAty. Whether the fingerprint row is visible is
 * decided once in onCreate. That choice rests on the stored fingerprint status, the device
 * fingerprint helper and the time stored under "fingerprint_time".
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import fingerprint.helper.FingerprintHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.utils.storage.SharedPrefUtil;
import com.rennemex.dtbib.models.personalcenter.resetpwd.ResetPwdActivity;

public class PrivacyAty extends Activity{

    private RelativeLayout louckLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_privacy_layout);
        ((TextView)findViewById(R.id.h_header_title)).setText("账号密码");

        findViewById(R.id.h_left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        louckLayout = (RelativeLayout)findViewById(R.id.rl_louck);

        boolean isFingerOk = FingerprintHelper.getInstance(this).isFingerprintAvailable();
        // Milliseconds since "fingerprint_time" was stored; StartAppUnlockAty writes that key when
        // the user chooses password login. With no stored value, the default 0 makes this the
        // whole current epoch time, far above the limit.
        long timeIntval = System.currentTimeMillis() - SharedPrefUtil.
                getInstance(this, APLike.SHOWALL, MODE_PRIVATE).getLong("fingerprint_time",0);

        // Seconds the fingerprint row stays hidden after that choice: 30 * 1000 = 30000 ms. A
        // stamp written 10 s ago (10000 ms) hides the row, and one written 45 s ago shows it,
        // provided the status is not "OFF" and fingerprints are available.
        int allowCount = 30;
        String status = APLike.loadFingerprint();
        if("OFF".equals(status)){
            louckLayout.setVisibility(View.GONE);
        }else{
            if(isFingerOk){
                if(timeIntval > allowCount*1000){
                    louckLayout.setVisibility(View.VISIBLE);
                }else{
                    louckLayout.setVisibility(View.GONE);
                }
            }else{
                louckLayout.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.rl_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivacyAty.this, ResetPwdActivity.class));
            }
        });

        louckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivacyAty.this, FingerprintUnlockAty.class));
            }
        });
    }
}
