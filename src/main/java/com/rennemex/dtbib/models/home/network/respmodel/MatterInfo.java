/*
 * Serializable wrapper around one private list of MainGNInfo items. The setter keeps the list
 * reference it is given rather than copying it.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.io.Serializable;
import java.util.List;

public class MatterInfo implements Serializable{
	
	private List<MainGNInfo> list;

	public List<MainGNInfo> getList() {
		return list;
	}

	public void setList(List<MainGNInfo> list) {
		this.list = list;
	}
}
