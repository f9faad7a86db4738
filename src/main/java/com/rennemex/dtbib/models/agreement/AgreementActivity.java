/*
 * Shows an agreement picture above a signature canvas and leaves loading and submission to a
 * presenter, which answers through showPreview, goToEpp and goToEpfs. The picture path, contract
 * number and customer number are read from the inherited extras bundle, and the contract number is
 * also used as the canvas hint. The signature bitmap sits in a static field shared by every
 * instance of this class. It is filled on submit, put back into the canvas on result 289, and
 * recycled on result 288, in goToEpfs and in onDestroy.
 */
package com.rennemex.dtbib.models.agreement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.L;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.models.agreement.listener.AgreementView;
import com.rennemex.dtbib.models.agreement.util.AgreementImageUtil;
import com.rennemex.dtbib.models.agreement.ui.activity.EPFS;
import com.rennemex.dtbib.models.agreement.ui.activity.EPP;
import com.rennemex.dtbib.models.agreement.ui.view.ElecSign;
import com.rennemex.dtbib.models.agreement.ui.view.ZoomableImageView;

/**
 * 电子签名页面
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener, AgreementContract.AgreementNavigator,AgreementView {
    private AgreementContract.AgreementPresenter presenter;
    private static Bitmap signBitmap;
    private ZoomableImageView imageView;// 显示协议图片

    private boolean loaded = false;// 标识是否已获取协议图片

    private ElecSign signView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.elec_sign);
        setPresenter(new AgreementPresenterImpl(this));
        imageView = (ZoomableImageView) findViewById(R.id.es_img_01);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The picture area takes half the display height; on a 1920-pixel display that is 960.
        int height = (int) (APLike.getDisplayHeight() * 0.5);
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setTapListener(this);
        signView = (ElecSign) findViewById(R.id.es_canvas_01);
        // extras is inherited from BaseActivity. When it is null the canvas gets a placeholder
        // hint and no picture is requested.
        if (extras != null) {
            signView.setBottomHint(extras.getString("contractNo"));
            //请求接口获取协议图片
            presenter.loadAgreementPic(extras.getString("picPath"));
        } else {
            signView.setBottomHint("12345678");
        }
        findViewById(R.id.h_left_tv).setOnClickListener(this);
        findViewById(R.id.es_clear_canvas).setOnClickListener(this);
        findViewById(R.id.es_to_full_screen).setOnClickListener(this);
    }

   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 289 puts the static bitmap back into the canvas. Request 288 with RESULT_OK
        // recycles the bitmap, nulls it so no later step touches a recycled bitmap, and closes
        // this page.
        if (requestCode == 289) {
            if (resultCode == RESULT_OK) {
                // 返回全屏电子签名界面的处理
                signView.setSignatureBitmap(signBitmap);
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
                // 获取签名图片，按合同号和客户号提交
                signBitmap = signView.getSignatureBitmap(true);
                presenter.submitSignature(signBitmap, extras.getString("contractNo"), extras.getString("customerNo"));
                break;
            default:
        }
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
        // Drops the shared decoded agreement picture so it is not held after this page closes.
        APLike.ePicData = null;
        super.onDestroy();
    }


    @Override
    public void showPreview(Bitmap bitmap) {
        imageView.setBitmap(bitmap);
    }

    @Override
    public void goToEpp() {
        L.d("calling showAgreementContract");
        APLike.isRefMain = true;
        // Copies picPath into the same bundle under the key "url" before the bundle is passed on
        // to EPP.
        extras.putString("url", extras.getString("picPath"));
        NavigationController.getInstance().jumpTo(EPP.class, extras, true);
    }

    @Override
    public void onReset() {

    }

    public void setPresenter(AgreementContract.AgreementPresenter presenter){
        this.presenter = presenter;
    }

}
