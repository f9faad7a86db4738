package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.BrandMoudel;

import java.util.List;

/**
 * Login callbacks; success delivers a list of brands.
 */
public interface LoginView {


	/**
	 * 登录成功处理
	 * @param brandLists
	 */
	void loginSuccess(List<BrandMoudel> brandLists);

	/**
	 * 登录失败
	 * @param code
	 * @param msg
	 */
	void loginFail(String code, String msg);
}
