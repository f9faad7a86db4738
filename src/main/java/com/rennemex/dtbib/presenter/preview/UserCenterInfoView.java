package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.model.UserCodeModel;

/**
 * User center callbacks. SMS number, account info and show status only have success methods.
 */
public interface UserCenterInfoView {


	/**
	 * 获取用户信息成功
	 * @param ucm
	 */
	void getUserCenterInfoSuccess(UserCenterMoudel ucm);

	/**
	 * 获取用户信息失败
	 * @param code
	 * @param msg
	 */
	void getUserCenterInfoFail(String code, String msg);


	/**
	 * 获取Smn成功
	 * @param smsNumber
	 */
	void getSmsNumberSuccess(String smsNumber);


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

	/**
	 * 获取账户信息成功
	 *
	 * @param info
	 */
	void onGetAccountInfoSuccess(DataModel.AccountInfo info);


	/**
	 * Delivers the mine page show status.
	 */
	void onGetIsShow(DataModel.MinePageShowStatus status);


}
