package com.rennemex.dtbib.presenter.preview;

/**
 * Brand ID setting callbacks; failure carries a code and message.
 */
public interface BrandSetView {

	/**
	 * 设置品牌Id成功
	 */
	void setSuccess();

	/**
	 * 设置品牌ID失败返回
	 * @param code
	 * @param msg
	 */
	void setFail(String code,String msg);

}
