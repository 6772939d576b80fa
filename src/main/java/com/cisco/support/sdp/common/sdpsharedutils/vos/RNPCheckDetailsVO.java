/*
 * Holds an imageGuid, an initStat and a transId as Strings that start as "", plus a boolean flag
 * that starts true, with plain accessors and no logic.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

public class RNPCheckDetailsVO implements Serializable{
	
	private static final long serialVersionUID = -8606295448413254377L;
	private String imageGuid = "";
	private String initStat = "";
	private String transId = "";
	/**
	 * Defaults to true, so an instance never passed to setEntitled reports entitled; JavaBeans
	 * reads the isEntitled/setEntitled pair as a property named "entitled".
	 */
	private boolean isEntitled = true;
	
	public boolean isEntitled() {
		return isEntitled;
	}
	public void setEntitled(boolean isEntitled) {
		this.isEntitled = isEntitled;
	}
	public String getImageGuid() {
		return imageGuid;
	}
	public void setImageGuid(String imageGuid) {
		this.imageGuid = imageGuid;
	}
	public String getInitStat() {
		return initStat;
	}
	public void setInitStat(String initStat) {
		this.initStat = initStat;
	}
	public String getTransId() {
		return transId;
	}
	public void setTransId(String transId) {
		this.transId = transId;
	}
	
}
