/*
 * Shows a single switch that turns the fingerprint-unlock setting on or off. The setting is kept
 * as the boolean "louck_key" in the APLike.SHOWALL preferences. The switch is first set from the
 * stored value, and each later change is written straight back with commit.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.utils.storage.SharedPrefUtil;
import com.suke.widget.SwitchButton;

public class FingerprintUnlockAty extends Activity{

    @BindView(R.id.sw_btn)
    SwitchButton mSwitchBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_fingerprint_layout);
        ButterKnife.bind(this);
        ((TextView)findViewById(R.id.h_header_title)).setText("指纹解锁");

        // The header views are not among the bound fields, so they are looked up directly here.
        findViewById(R.id.h_left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSwitchBtn.toggle(false);
        mSwitchBtn.setShadowEffect(true);
        mSwitchBtn.setEnabled(true);
        mSwitchBtn.setEnableEffect(false);

        // Defaults to false when the key has never been stored. The stored value is applied before
        // the listener is attached, so loading it does not write it back.
        if(SharedPrefUtil.getInstance(this, APLike.SHOWALL, MODE_PRIVATE)
                .getBool("louck_key",false)){
            mSwitchBtn.setChecked(true);
        }else{
            mSwitchBtn.setChecked(false);
        }

        mSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SharedPrefUtil.getInstance(FingerprintUnlockAty.this, APLike.SHOWALL, MODE_PRIVATE).
                        putBool("louck_key",isChecked).commit();
            }
        });
    }
}
