/*
 * Response holder for a code, a message and a list of AreaMoudel entries. The overridden accessors
 * work on this class's own private fields. The list is kept exactly as set, so it is null until
 * assigned and can be empty.
 */
package com.rennemex.dtbib.models.newrealname.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;
import com.rennemex.dtbib.model.AreaMoudel;

import java.util.List;

public class RespOpeningBankProvinceAdrModel extends BaseResponseModel {

    @Override
    public String getResponseCode() {
        return responseCode;
    }

    @Override
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String getShowMsg() {
        return showMsg;
    }

    @Override
    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * responseCode : 响应码
     * showMsg : 消息描述
     * content : 开户行地区列表
     */

    private String responseCode;
    private String showMsg;
    /**
     * The getter returns this same list object, so changes a caller makes to it show up in this
     * response.
     */
    private List<AreaMoudel> content;

    public List<AreaMoudel> getContent() {
        return content;
    }

    public void setContent(List<AreaMoudel> content) {
        this.content = content;
    }
}
