package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.CustomerLimitMoudel;

/**
 * Callbacks for fetching customer limit increase data.
 */
public interface CustomerLimitView {

	/**
	 * 获取客户额度提升成功处理
	 * @param lm
	 */
	void getCustomerLimitSuccess(CustomerLimitMoudel lm);

	/**
	 * 获取客户额度提升失败处理
	 * @param code
	 * @param msg
	 */
	void getCustomerLimitFail(String code, String msg);

}
