/*
 * Declares the bank-card verification flow: looking up the issuing bank from a card number,
 * sending an SMS code, and submitting the card details.
 */
package com.rennemex.dtbib.models.transbringup;

import com.rennemex.dtbib.bases.models.ResponseModel;

/**
 * 银行卡认证
 */
public interface BankCardAuthContract {

    interface BankCardAuthView {
        void navigateToResult();

        /**
         * Called only when the bank lookup succeeds and its data is non-null.
         */
        void onBankInfoLoaded(ResponseModel.BankModel model);

        void onCodeSent();

        void onAuthFailed(String code, String msg);

        /**
         * BankCardAuthPresenterImpl calls this when the bank lookup fails or returns no data,
         * passing whatever code and message it got.
         */
        void onBankNameFallback(String code, String msg);
    }

    interface BankCardAuthPresenter {
        void queryBankInfo(String cardNo, String customerNo);

        void sendVerifyCode(String phoneNo, String cardNo);

        void authenticate(String bankCode, String cardNo, String idNo, String name, String phoneNo, String vcode, String customerNo);
    }
}
