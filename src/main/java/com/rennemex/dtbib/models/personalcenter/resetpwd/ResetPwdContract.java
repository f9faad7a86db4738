/*
 * Declares the one call each side makes: the presenter takes the old and new password, and the
 * view receives a success flag with a message.
 */
package com.rennemex.dtbib.models.personalcenter.resetpwd;

/**
 * 修改登录密码界面与修改逻辑之间的约定
 */
public interface ResetPwdContract {

    interface View {
        void showResult(boolean success, String msg);
    }

    interface Presenter {
        void changePassword(String oldPassword, String newPassword);
    }
}
