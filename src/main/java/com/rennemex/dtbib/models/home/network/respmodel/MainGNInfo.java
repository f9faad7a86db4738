/*
 * Serializable holder of one backlog item's content, count and url strings. toString prints all
 * three, and an unset one shows as "null".
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.io.Serializable;

public class MainGNInfo implements Serializable{
    private static final long serialVersionUID = 1L;
	public String backlogContent;
    public String backlogCount;
    public String backlogUrl;
    
    
	@Override
	public String toString() {
		return "MainGNInfo [backlogContent=" + backlogContent + ", backlogCount=" + backlogCount + ", backlogUrl="
				+ backlogUrl + "]";
	}

}
