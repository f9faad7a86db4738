package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.BankAuthMerchantMoudel;
import com.rennemex.dtbib.model.ImproveAmountMoudel;

import java.util.List;

/**
 * Refresh and load more both deliver ImproveAmountMoudel lists and share getOrderFail for errors;
 * merchant info has its own pair.
 */
public interface ImproveAmountListView {

    /**
     * 刷新出来数据
     *
     * @param lists
     */
    void onDataRefresh(List<ImproveAmountMoudel> lists);

    /**
     * 获取更多订单
     */
    void loadMore(List<ImproveAmountMoudel> lists);

    /**
     * 获取列表出错
     *
     * @param code
     * @param msg
     */
    void getOrderFail(String code, String msg);


    /**
     * 获取商铺数据
     */
    void getMerchantInfo(BankAuthMerchantMoudel m);

    /**
     * 获取商铺数据失败
     *
     * @param code
     * @param msg
     */
    void getMerchantInfoFail(String code, String msg);
}
