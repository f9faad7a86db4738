/*
 * Holds two status strings, joinStatus and realNameStauts, with plain accessors. It extends
 * BaseResponseModel and is the type of RealNameAndJoinResult's data field.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RealNameAndJoinStatus extends BaseResponseModel {
    private String joinStatus;
    private String realNameStauts;

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getRealNameStauts() {
        return realNameStauts;
    }

    public void setRealNameStauts(String realNameStauts) {
        this.realNameStauts = realNameStauts;
    }
}
