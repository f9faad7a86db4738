/*
 * Callbacks for password recovery: failures carry a code and message, while success carries
 * nothing.
 */
package com.rennemex.dtbib.presenter.preview;

public interface FindPassWordView {

	/**
	 * 验证码发送失败
	 *
	 */
	void sendVerificationCodeFail(String code,String msg);
	/*
	* 密码找回成功
	* */
	void findPassWordSuccess();
	/**
	 *密码找回失败
	 *
	 */
	void findPassWordFail(String code,String msg);

}
