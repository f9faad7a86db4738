package com.rennemex.dtbib.presenter.preview;

/**
 * Generic callbacks for requests whose success returns no data.
 */
public interface CommonView {


    /**
     * 成功
     */
    void ResponseSuccess();

    /**
     * 响应失败
     * @param code
     * @param msg
     */
    void ResponseFail(String code, String msg);

}
