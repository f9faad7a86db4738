/*
 * Builds three bank-card requests (bank lookup, SMS code, verification), each carrying the stored
 * login key, signs each one, and posts it through TransBringUpRequest. Results go back to the
 * view, which must also be an Activity, since the Activity is the request and toast context.
 * Server failures are toasted here and then, except for the SMS code, also passed to the view.
 */
package com.rennemex.dtbib.models.transbringup;

import android.app.Activity;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.security.SignUtil;

/**
 * 银行卡认证：按卡号查询发卡行、发送短信验证码、提交卡信息认证
 */
public class BankCardAuthPresenterImpl implements BankCardAuthContract.BankCardAuthPresenter {

    private final BankCardAuthContract.BankCardAuthView view;
    /**
     * The same view object cast to Activity; the constructor throws ClassCastException if the view
     * is not one.
     */
    private final Activity activity;

    public BankCardAuthPresenterImpl(BankCardAuthContract.BankCardAuthView view) {
        this.view = view;
        this.activity = (Activity) view;
    }

    /**
     * Computes the sign once and writes it through the concrete model type, because setSign is
     * declared on each request model separately.
     */
    private static void sign(RequestModel model) {
        try {
            // setSign 各自声明在具体的请求模型上
            String sign = SignUtil.getSign(model);
            // Only these three model types get the sign; any other RequestModel passes through
            // unchanged.
            if (model instanceof RequestModel.BankModel) {
                ((RequestModel.BankModel) model).setSign(sign);
            } else if (model instanceof RequestModel.VerificationCodeModel) {
                ((RequestModel.VerificationCodeModel) model).setSign(sign);
            } else if (model instanceof RequestModel.TransBringUpRZ) {
                ((RequestModel.TransBringUpRZ) model).setSign(sign);
            }
        } catch (Exception e) {
            // A signing error is only logged, and the request is still sent without a sign set.
            LogUtil.e("fk", "BankCardAuthPresenterImpl sign " + e.getMessage());
        }
    }

    @Override
    public void queryBankInfo(String cardNo, String customerNo) {
        RequestModel.BankModel model = new RequestModel.BankModel();
        model.setLoginKey(APLike.getLoginKey());
        model.setCustomerNo(customerNo);
        model.setCardNo(cardNo);
        // Signing comes after every field is set, so the sign is taken from the fully filled
        // model.
        sign(model);
        TransBringUpRequest.post(activity, model, ResponseModel.BankModel.class, new TransBringUpRequest.Listener<ResponseModel.BankModel>() {
            @Override
            public void onSuccess(ResponseModel.BankModel response) {
                // A successful code with null data is sent to the fallback path with the
                // response's own code and message.
                if (response.data != null) {
                    view.onBankInfoLoaded(response);
                } else {
                    view.onBankNameFallback(response.getCode(), response.getRspMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are toasted and also passed to the fallback, so the view can handle the
                // missing bank name itself.
                TransBringUpRequest.toast(activity, msg);
                view.onBankNameFallback(code, msg);
            }
        });
    }

    @Override
    public void sendVerifyCode(String phoneNo, String cardNo) {
        RequestModel.VerificationCodeModel model = new RequestModel.VerificationCodeModel();
        model.setLoginKey(APLike.getLoginKey());
        model.setPhoneNo(phoneNo);
        model.setSettleCard(cardNo);
        sign(model);
        TransBringUpRequest.post(activity, model, ResponseModel.VerificationCodeModel.class, new TransBringUpRequest.Listener<ResponseModel.VerificationCodeModel>() {
            @Override
            public void onSuccess(ResponseModel.VerificationCodeModel response) {
                // Only the success reaches the view, which can then start its code countdown.
                view.onCodeSent();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure is only toasted; the view gets no callback and must not wait for one.
                TransBringUpRequest.toast(activity, msg);
            }
        });
    }

    @Override
    public void authenticate(String bankCode, String cardNo, String idNo, String name, String phoneNo, String vcode, String customerNo) {
        RequestModel.TransBringUpRZ model = new RequestModel.TransBringUpRZ();
        model.setLoginKey(APLike.getLoginKey());
        model.setBankCode(bankCode);
        model.setCardNo(cardNo);
        model.setIdNo(idNo);
        model.setName(name);
        model.setPhoneNo(phoneNo);
        model.setVcode(vcode);
        model.setCustomerNo(customerNo);
        sign(model);
        TransBringUpRequest.post(activity, model, ResponseModel.TransBringUpRZ.class, new TransBringUpRequest.Listener<ResponseModel.TransBringUpRZ>() {
            @Override
            public void onSuccess(ResponseModel.TransBringUpRZ response) {
                // Any successful verification response moves on to the result screen without
                // reading its data.
                view.navigateToResult();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The server message is toasted and the code and message are also handed to the
                // view.
                TransBringUpRequest.toast(activity, msg);
                view.onAuthFailed(code, msg);
            }
        });
    }
}
