package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.AreaMoudel;

import java.util.List;

/**
 * Real name authentication plus province and city lookups. realNameFail takes msg first, then
 * code, the reverse of the other fail callbacks.
 */
public interface RealNameView {


    /**
     * 成功
     */
    void realNameSuccess();

    /**
     * 实名认证失败
     */
    void realNameFail(String msg, String code);

    /**
     * 获取省成功
     *
     * @param moudels
     */
    void getProvinceSuccess(List<AreaMoudel> moudels);

    /**
     * 获取市成功
     *
     * @param moudels
     */
    void getCitySuccess(List<AreaMoudel> moudels);

    /**
     * 省获取失败
     *
     * @param code
     * @param msg
     */
    void getProvinceFail(String code, String msg);

    /**
     * 市获取失败
     *
     * @param code
     * @param msg
     */
    void getCityFail(String code, String msg);

}
