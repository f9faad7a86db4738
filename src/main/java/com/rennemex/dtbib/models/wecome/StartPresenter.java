/*
 * Prepares device facts at launch. initialize() copies the application's display width and height
 * in pixels into APLike. start() sets APLike's device ID only while the stored one is empty, so an
 * existing value is kept.
 */
package com.rennemex.dtbib.models.wecome;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.rennemex.dtbib.bases.APLike;

import java.util.UUID;

/**
 * 启动页 Presenter：记录屏幕像素尺寸和设备唯一标识（登录时作为 mobileId 上送）。
 */
public class StartPresenter implements ViewContract.Presenter {

    private ViewContract.ViewCallback view;

    public StartPresenter(ViewContract.ViewCallback view) {
        this.view = view;
    }

    /**
     * 记录屏幕宽高
     */
    @Override
    public void initialize() {
        DisplayMetrics metrics = APLike.application.getResources().getDisplayMetrics();
        APLike.setDisplayWidth(metrics.widthPixels);
        APLike.setDisplayHeight(metrics.heightPixels);
    }

    /**
     * 首次启动时生成设备唯一标识，之后沿用保存的值
     */
    @Override
    public void start() {
        if (TextUtils.isEmpty(APLike.getDevUniqueID())) {
            // ANDROID_ID can come back null or empty. In that case a random UUID with its dashes
            // removed (32 hex characters) is used instead.
            String id = Settings.Secure.getString(APLike.application.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            APLike.setDevUniqueID(id);
        }
    }
}
