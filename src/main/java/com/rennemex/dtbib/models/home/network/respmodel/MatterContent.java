/*
 * Serializable holder of a real-name status string, a rejection reason and a list of MainGNInfo
 * backlog items.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.io.Serializable;
import java.util.List;

public class MatterContent implements Serializable{
	public String realNamestatus;//1:已实名  2未实名
	public String audiRejectReason;//审核驳回原因
	public List<MainGNInfo> backlog;
}
