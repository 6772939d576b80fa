/*
 * Mutable holder for a variant name and user id; both start as empty strings, so getters return ""
 * until set.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

public class DCServiceThreadReqVO {



	String variantName = "";
	String userId = "";
	
	public String getVariantName() {
		return variantName;
	}
	public void setVariantName(String variantName) {
		this.variantName = variantName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	
}
