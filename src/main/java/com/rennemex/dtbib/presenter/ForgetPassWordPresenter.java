/*
 * Handles password recovery through ForgetPassWordRepo. One call asks for a verification code for
 * a phone number, and the other submits the phone number, the code and a new password together.
 * Both requests pass through ReactiveExecutor's async transformer, a DefaultSubscriber maps their
 * results to a FindPassWordView that setView must supply first, and addSubscription registers each
 * subscription with BasePresenter.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.ForgetPassWordRepo;
import com.rennemex.dtbib.presenter.preview.FindPassWordView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Subscription;

public class ForgetPassWordPresenter extends BasePresenter {
    private FindPassWordView findPassWordView;
    private ForgetPassWordRepo forgetPassWordRepo = new ForgetPassWordRepo();

    public void setView(FindPassWordView findPassWordView) {
        this.findPassWordView = findPassWordView;
    }

    /**
     * Sends the phone number, the received code and the new password in one request. Success is
     * signalled without data. A failure reports either the server's code and message, or "99" with
     * the throwable's message.
     */
    public void forgetPassWord(String phoneNo, String verificationCode, String newPswd) {
        Subscription subscription = forgetPassWordRepo.forgetPassWord(phoneNo, verificationCode, newPswd)
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {
                    @Override
                    public void onNext(ResponseDataWrapper wrapper) {
                        super.onNext(wrapper);
                        findPassWordView.findPassWordSuccess();
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        findPassWordView.findPassWordFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        findPassWordView.findPassWordFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Only the two error handlers are overridden, so a successful send produces no view callback,
     * and the view hears back only when the request fails.
     */
    public void getVerificationCode(String phoneNo) {
        Subscription subscription = forgetPassWordRepo.getVerificationCode(phoneNo)
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {
                    @Override
                    public void onCommonError(Throwable e) {
                        // A non-API failure passes the throwable's message, which may be null,
                        // with the code "99".
                        findPassWordView.sendVerificationCodeFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        findPassWordView.sendVerificationCodeFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }
}
