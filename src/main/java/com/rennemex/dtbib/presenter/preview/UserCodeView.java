package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.UserCodeModel;

/**
 * User code callbacks, the same pair as in UserCenterInfoView.
 */
public interface UserCodeView {

	/**
	 * 获取Code
	 *
	 * @param userCode
	 */
	void getUserCodeSuccess(UserCodeModel userCode);

	/**
	 *
	 * @param code
	 * @param msg
	 */
	void getUserCodeFail(String code,String msg);

}
