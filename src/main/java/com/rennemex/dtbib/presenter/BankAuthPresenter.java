/*
 * Runs four bank requests through BankAuthRepo and hands each outcome to one of two views. Each
 * method follows the same path: the repository Observable passes through ReactiveExecutor's async
 * transformer, a DefaultSubscriber maps the reply or error to a view callback, and addSubscription
 * registers the subscription with BasePresenter. Card lookup, verification-code and authentication
 * results go to the BankAuthView, and the customer-limit result goes to the CustomerLimitView. The
 * matching setView overload must run before a request's callbacks fire, because the callbacks use
 * the field without a null check.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.model.CustomerLimitMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.BankAuthRepo;
import com.rennemex.dtbib.presenter.preview.BankAuthView;
import com.rennemex.dtbib.presenter.preview.CustomerLimitView;
import com.rennemex.dtbib.request.BankAuthRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Subscription;

public class BankAuthPresenter extends BasePresenter {
    /**
     * Receives the getBankInfo, getVcode and bankAuth results, and stays null until the
     * BankAuthView overload of setView runs.
     */
    private BankAuthView bankAuthView;
    /**
     * Only customerLimit reports here, so a presenter used just for the card flows can leave this
     * null.
     */
    private CustomerLimitView customerLimitView;
    private BankAuthRepo bankAuthRepo = new BankAuthRepo();

    public void setView(BankAuthView bankAuthView) {
        this.bankAuthView = bankAuthView;
    }

    /**
     * The compiler picks the overload from the argument type. Setting one view leaves the other
     * field unchanged, so one presenter can serve both views.
     */
    public void setView(CustomerLimitView customerLimitView) {
        this.customerLimitView = customerLimitView;
    }

    /**
     * Looks up the card for the account. onNext passes only wrapper.data to the view, and each
     * failure calls getBankInfoFail with a code and a message.
     */
    public void getBankInfo(String account) {
        Subscription subscription = bankAuthRepo.getBankInfo(account)
                .compose(ReactiveExecutor.<ResponseDataWrapper<BankMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<BankMoudel>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<BankMoudel> wrapper) {
                        super.onNext(wrapper);
                        bankAuthView.getBankInfoSuccess(wrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // A non-API failure is reported with the code "99" and a fixed message
                        // instead of the throwable's own text.
                        bankAuthView.getBankInfoFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // A server-side failure passes the ApiException's retCode and retMessage
                        // through unchanged.
                        bankAuthView.getBankInfoFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requests a verification code for the card and phone. The reply body is not read, so the view
     * only gets a call to getVcodeSuccess with no arguments.
     */
    public void getVcode(String bankCardNo, String phoneNo) {
        Subscription subscription = bankAuthRepo.getCardVarifyCode(bankCardNo, phoneNo)
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {
                    @Override
                    public void onNext(ResponseDataWrapper wrapper) {
                        super.onNext(wrapper);
                        bankAuthView.getVcodeSuccess();
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        bankAuthView.getVcodeFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        bankAuthView.getVcodeFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Submits the whole request bean in one call. As with getVcode, the reply body is ignored and
     * success is signalled without arguments.
     */
    public void bankAuth(BankAuthRequestBean bankAuthRequestBean) {
        Subscription subscription = bankAuthRepo.bankAuth(bankAuthRequestBean)
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {
                    @Override
                    public void onNext(ResponseDataWrapper wrapper) {
                        super.onNext(wrapper);
                        bankAuthView.bankAuthSuccess();
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        bankAuthView.bankAuthFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        bankAuthView.bankAuthFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }
    /**
     * Fetches the account's limits and reports to customerLimitView, not bankAuthView. Non-API
     * errors use the same "99" fallback.
     */
    public void customerLimit(String account) {
        Subscription subscription = bankAuthRepo.customerLimit(account)
                .compose(ReactiveExecutor.<ResponseDataWrapper<CustomerLimitMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<CustomerLimitMoudel>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<CustomerLimitMoudel> wrapper) {
                        super.onNext(wrapper);
                        customerLimitView.getCustomerLimitSuccess(wrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        customerLimitView.getCustomerLimitFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        customerLimitView.getCustomerLimitFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }

}
