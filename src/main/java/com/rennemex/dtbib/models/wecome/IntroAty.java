/*
 * Shows the intro screen. Its single button opens LoginActivity through NavigationController and
 * then calls APLike.checkIntroPager(true). A receiver registered in onCreate and unregistered in
 * onDestroy finishes the screen when a broadcast with the action "rececice" arrives.
 */
package com.rennemex.dtbib.models.wecome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.models.personalcenter.login.LoginActivity;

public class IntroAty extends BaseActivity {

    private View jumpButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aty_intro_layout);

        setupViews();
        setJumpListener();
        registerFinishReceiver();
    }

    private void setupViews() {
        jumpButton = findViewById(R.id.jumpBtn);
    }

    private void setJumpListener() {
        // Does not finish this activity. It stays open until the broadcast arrives or the user
        // leaves it.
        jumpButton.setOnClickListener((View v) -> {
            //跳转到登陆页
            NavigationController.getInstance().jumpTo(LoginActivity.class);
            APLike.checkIntroPager(true);
        });
    }

    public void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rececice");
        registerReceiver(finishReceiver, intentFilter);
    }

    /**
     * Created at construction, so it is ready when onCreate registers it. onDestroy must
     * unregister this same instance.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("rececice".equals(action)) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }
}
