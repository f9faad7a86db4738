/*
 * Payload of the domain lookup by phone number, holding three domain strings: agent mobile,
 * alliance and H5. It sits in the data field of RespGetDomainByPhoneNoModel and has no behaviour
 * beyond its accessors.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

/**
 * 元数据
 */

public class RespGetDomainByPhoneNoDataModel {
    private String agentmobileDomain;
    private String allianceDomain;
    private String h5Domain;

    public String getAgentmobileDomain() {
        return agentmobileDomain;
    }

    public void setAgentmobileDomain(String agentmobileDomain) {
        this.agentmobileDomain = agentmobileDomain;
    }

    public String getAllianceDomain() {
        return allianceDomain;
    }

    public void setAllianceDomain(String allianceDomain) {
        this.allianceDomain = allianceDomain;
    }

    public String getH5Domain() {
        return h5Domain;
    }

    public void setH5Domain(String h5Domain) {
        this.h5Domain = h5Domain;
    }
}
