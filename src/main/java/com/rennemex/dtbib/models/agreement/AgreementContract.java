/*
 * Splits the signing screen into two roles: the navigator shows the agreement preview and moves on
 * after a submit, and the presenter loads the picture and submits the signature.
 */
package com.rennemex.dtbib.models.agreement;

import android.graphics.Bitmap;

/**
 * 电子签名界面与其数据逻辑之间的约定
 */
public interface AgreementContract {

    interface AgreementNavigator {
        void showPreview(Bitmap bitmap);

        void goToEpp();
    }

    interface AgreementPresenter {
        void loadAgreementPic(String picPath);

        void submitSignature(Bitmap signBitmap, String contractNo, String customerNo);
    }
}
