package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.TradDetailMoudel;

/**
 * Trade detail callbacks, the same pair as in OrderListView.
 */
public interface TradDetailView {


	/**
	 * 获取详情信息
	 */
	void getTradDetailSuccess(TradDetailMoudel moudel);

	/**
	 * 获取详情信息失败，返回
	 * @param code
	 * @param msg
	 */
	void getTradDetailFail(String code, String msg);


}
