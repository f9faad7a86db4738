/*
 * Empty view marker plus the single login call that LoginPresenter implements.
 */
package com.rennemex.dtbib.models.personalcenter.login;

/**
 * 登录界面与登录逻辑之间的约定
 */
public interface LoginContract {

    interface View {
    }

    interface Presenter {
        void login(String name, String password);
    }
}
