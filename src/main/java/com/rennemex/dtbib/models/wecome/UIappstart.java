/*
 * Shows the start screen, creates a StartPresenter for this view and calls initialize and then
 * start. After a delay it routes the user to the intro, the fingerprint unlock screen or the main
 * screen, then finishes itself. The destination depends on the APLike login state, the fingerprint
 * setting, a stored preference flag and whether FingerprintHelper reports fingerprint available.
 */
package com.rennemex.dtbib.models.wecome;

import fingerprint.core.FingerprintHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.storage.SharedPrefUtil;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.personalcenter.ui.activity.StartAppUnlockAty;

/**
 * app启动页
 */
public class UIappstart extends BaseActivity implements ViewContract.ViewCallback{

    private ViewContract.Presenter presenter;

    private final Handler handler = new Handler();

    private final Runnable navigateTask = ()->{
        navigateOnStart();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_start);

        // Must run first, because initialize and start are called on the presenter field.
        setPresenter(new StartPresenter(this));

        presenter.initialize();
        presenter.start();

        // Routing runs 2000 ms after onCreate, on the main thread's looper. onDestroy removes this
        // post.
        handler.postDelayed(navigateTask,2000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(navigateTask);
        super.onDestroy();
    }

    private void navigateOnStart() {
        // Logged-out users go to IntroAty. Logged-in users reach StartAppUnlockAty only when the
        // fingerprint setting equals "ON", the "louck_key" flag is true (it reads false when
        // unset) and FingerprintHelper reports fingerprint available. Every other case goes to
        // UINavi.
        if (APLike.isLoginStatus()) {
            if ("ON".equals(APLike.loadFingerprint())) {
                boolean showable = SharedPrefUtil.getInstance(UIappstart.this,
                        APLike.SHOWALL, Activity.MODE_PRIVATE).getBool("louck_key", false);
                if(showable){
                    if(FingerprintHelper.getInstance(UIappstart.this).isFingerprintAvailable()) {
                        startActivity(new Intent(UIappstart.this, StartAppUnlockAty.class));
                    }else{
                        startActivity(new Intent(UIappstart.this, UINavi.class));
                    }
                }else {
                    startActivity(new Intent(UIappstart.this, UINavi.class));
                }
            } else {
                startActivity(new Intent(UIappstart.this, UINavi.class));
            }
        }else {
            startActivity(new Intent(UIappstart.this, IntroAty.class));
        }
        // Runs on every route, so pressing Back on the next screen does not return to the start
        // screen.
        finish();
    }

    public void setPresenter(ViewContract.Presenter p) {
        presenter = p;
    }
}
