package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.TradDetailMoudel;
import com.rennemex.dtbib.response.TransOrderListResponse;

/**
 * Refresh and load more both pass the whole response and share getOrderFail; trade detail has its
 * own pair.
 */
public interface OrderListView {

	/**
	 * 刷新出来数据
	 *
	 * @param response
	 */
	void onDataRefresh(TransOrderListResponse  response);

	/**
	 * 获取更多订单
	 */
	void loadMore(TransOrderListResponse response);

	/**
	 * 获取列表出错
	 * @param code
	 * @param msg
	 */
	void getOrderFail(String code,String msg);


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
