/*
 * Logs a user in by chaining three LoginRepo requests (login, user info, brand list) into one
 * stream, and reports only the final brand list to the LoginView. Along the way it writes session
 * state into AppArgs. After login it stores the login key, user type and phone; once brands arrive
 * it stores the login state, the brand list and a default brand code. Each stage reads state
 * written by an earlier one, so the order of the flatMap stages matters.
 */
package com.rennemex.dtbib.presenter;

import android.text.TextUtils;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.LoginRepo;
import com.rennemex.dtbib.presenter.preview.LoginView;
import com.rennemex.dtbib.response.LoginResponse;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoginPresenter extends BasePresenter {

    private LoginView loginView;
    private LoginRepo loginRepo = new LoginRepo();

    public void setView(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * An error from any of the three requests ends the chain before onNext. As a result,
     * loginSuccess is called only after login, user info and brand list have all succeeded.
     */
    public void login(final String phone, String password) {
        addSubscription(loginRepo.login(phone, password).map(new Func1<ResponseDataWrapper<LoginResponse>, LoginResponse>() {
            @Override
            public LoginResponse call(ResponseDataWrapper<LoginResponse> loginResponseResponseDataWrapper) {
                return loginResponseResponseDataWrapper.data;
            }
        }).flatMap(new Func1<LoginResponse, Observable<? extends ResponseDataWrapper<UserCenterMoudel>>>() {
            @Override
            public Observable<? extends ResponseDataWrapper<UserCenterMoudel>> call(LoginResponse loginResponse) {
                // These writes must happen before the next stage runs, because getBrand reads the
                // login key back from AppArgs rather than from this response.
                AppArgs.setLoginKey(loginResponse.getLoginKey());
                AppArgs.setUserType(loginResponse.getUserType());
                AppArgs.setPhoneNo(phone);
                return loginRepo.getUserInfo();
            }
        }).flatMap(new Func1<ResponseDataWrapper<UserCenterMoudel>, Observable<? extends ResponseDataWrapper<List<BrandMoudel>>>>() {
            @Override
            public Observable<? extends ResponseDataWrapper<List<BrandMoudel>>> call(ResponseDataWrapper<UserCenterMoudel> userCenterMoudelResponseDataWrapper) {
                // The user-info response is not read. This stage only makes sure the brand request
                // runs after the user-info request, and it passes the literal argument ALL.
                return loginRepo.getBrand(AppArgs.getLoginKey(), "ALL");
            }
        }).compose(ReactiveExecutor.<ResponseDataWrapper<List<BrandMoudel>>>asyncTransformer()).subscribe(new DefaultSubscriber<ResponseDataWrapper<List<BrandMoudel>>>() {
            @Override
            public void onNext(ResponseDataWrapper<List<BrandMoudel>> data) {
                super.onNext(data);
                // The user is marked as logged in only here, after the brands arrive. The brand
                // list is stored under the phone number that the first stage saved.
                AppArgs.setLoginState(true);
                AppArgs.setBrandList(AppArgs.getPhoneNo(), data.data);
                // A brand code that is already stored is kept; otherwise the first brand becomes
                // the default. Example: with no stored code and brands [B1, B2], B1's code is
                // stored. With an empty or null list, the code stays empty.
                if(TextUtils.isEmpty(AppArgs.getBrandCode()) && data.data!=null && data.data.size()>0){
                    AppArgs.setBrandCode(data.data.get(0).getBrandCode());
                }
                loginView.loginSuccess(data.data);
            }

            @Override
            public void onCommonError(Throwable e) {
                // Non-API errors pass code 99 with the throwable's own message, which may be null.
                loginView.loginFail("99", e.getMessage());
            }

            @Override
            public void onApiError(ApiException e) {
                loginView.loginFail(e.retCode, e.retMessage);
            }
        }));

    }

}
