package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.MainMsgMoudel;

/**
 * Callbacks for fetching main page info.
 */
public interface MainMsgView {

	/**
	 * 获取主页信息成功
	 * @param moudel
	 */
	void getMainMsgSuccess(MainMsgMoudel moudel);

	/**
	 * 获取主页信息失败返回
	 * @param code
	 * @param msg
	 */
	void getMainMsgFail(String code, String msg);

	
}
