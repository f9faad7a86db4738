/*
 * Pairs status strings with a MatterContent, all as public fields of a Serializable class.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.io.Serializable;

public class MatterResult implements Serializable{ 
	
	public String responseCode;
	public String showMsg;
	public MatterContent content;

}
