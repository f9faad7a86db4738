/*
 * Shows the shared APLike.ePicData full screen in a zoomable view, registered as that view's tap
 * listener. Here the full-screen callback closes the activity, so a tap returns to the previous
 * screen. Reset does nothing, and if no picture data exists the view stays empty.
 */
package com.rennemex.dtbib.models.agreement.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.agreement.listener.AgreementView;
import com.rennemex.dtbib.models.agreement.ui.view.ZoomableImageView;
import com.rennemex.dtbib.models.agreement.util.AgreementImageUtil;

/**
 * 全屏查看协议图片（APLike.ePicData），可缩放拖动；单击返回
 */
public class EPFS extends Activity implements AgreementView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title and full-screen window flags are set before setContentView.
        setContentView(R.layout.aty_epfs_layout);
        ZoomableImageView imageView = (ZoomableImageView) findViewById(R.id.epfs_img);
        imageView.setTapListener(this);
        AgreementImageUtil.loadPicIntoView(this, imageView);
    }

    @Override
    public void goToEpfs() {
        finish();
    }

    @Override
    public void onReset() {

    }
}
