package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.BannerMoudel;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.Function;

import java.util.List;

/**
 * Home screen callbacks for banners, function buttons, brand titles, brand ID application and
 * income data, each with a success and failure method.
 */
public interface HomeFragentView {


	/**
	 * 获取轮播成功，获取成功回调 代表轮播处理已完成
	 *
	 * @param banners
	 */
	void getBannerSuccess(List<BannerMoudel> banners);

	/**
	 * 获取轮播失败，返回
	 *
	 * @param code
	 * @param msg
	 */
	void getBannerFail(String code, String msg);

	/**
	 * 加载功能按钮成功
	 *
	 * @param functions
	 */
	void getFunctionSuccess(List<Function> functions);


	/**
	 * 加载功能按钮失败
	 *
	 * @param code
	 * @param msg
	 */
	void getFunctionFail(String code, String msg);

	/**
	 * 加载品牌Title 成功处理
	 *
	 * @param brands
	 */
	void getBrandSuccess(List<BrandMoudel> brands);

	/**
	 * 加载品牌title 失败处理
	 *
	 * @param code
	 * @param msg
	 */
	void getBrandFail(String code, String msg);


	/**
	 * 申请品牌Id成功后处理
	 *
	 * @param brandId
	 */
	void setBrandSuccess(String brandId);

	/**
	 * 申请品牌Id失败时处理
	 *
	 * @param code
	 * @param msg
	 */
	void setBrandFail(String code, String msg);


	/**
	 * 首页数据获取失败
	 */
	void onHomePageIncomeDataError(String code, String msg);

	/**
	 * 首页数据获取成功
	 *
	 * @param info
	 */
	void onHomePageIncomeData(DataModel.HomeSynthesizeInfo info);

}
