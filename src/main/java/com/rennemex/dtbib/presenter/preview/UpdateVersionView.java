package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.UpdateVersionModel;

/**
 * 检测版本更新后，处理view
 */
public interface UpdateVersionView {


	/**
	 * 获取版本成功处理
	 * @param moudelModel
	 */
	void getUpdateVersionSuccess(UpdateVersionModel moudelModel);

	/**
	 * 获取版本更新失败
	 * @param code
	 * @param msg
	 */
	void getUpdateVersionFail(String code, String msg);



}
