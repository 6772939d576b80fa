/*
 * Serializable holder for an image GUID, an initStat value and a transaction id, each defaulting
 * to an empty string instead of null.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

public class ECDetailsVO implements Serializable{

	/**
	 * Changing this UID breaks deserialization of earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;
	private String imageGuid ="";
	private String initStat = "";
	private String transId = "";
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
