/*
 * Holds page-level String values that start as "" and an array of RNPCheckDetailsVO that starts
 * null, with plain accessors and no logic. The fields have package access, so classes in this
 * package can bypass the setters.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

public class SharedPageInfoVO implements Serializable {
	/**
	 * Fixed so that copies serialized before a compatible change still read back; changing it
	 * breaks reading those copies.
	 */
	private static final long serialVersionUID = -7227265778127519437L;

	String subAppId = "";
	String eu10Ind = "";
	/**
	 * returnUrl and currentUrl are stored exactly as given; nothing here checks or encodes them.
	 */
	String returnUrl = "";
	String currentUrl = "";
	/**
	 * transId and imageGuid here are separate from the fields of the same names in each
	 * RNPCheckDetailsVO element; nothing keeps them equal.
	 */
	String transId = "";
	String imageGuid = "";
	String flowId = "";
	/**
	 * isLatestRel is a String, not a boolean, so callers compare text; getIsLatestRel maps to a
	 * bean property named "isLatestRel".
	 */
	String isLatestRel = "";
	String releaseType = "";
	String config = "";
	/**
	 * Starts null, not empty; the getter returns the stored array itself, so edits to it or to its
	 * elements show up in this object.
	 */
	RNPCheckDetailsVO[] rnpCheckDetailsVOs = null;

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public String getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(String releaseType) {
		this.releaseType = releaseType;
	}

	public RNPCheckDetailsVO[] getRnpCheckDetailsVOs() {
		return rnpCheckDetailsVOs;
	}

	public void setRnpCheckDetailsVOs(RNPCheckDetailsVO[] rnpCheckDetailsVOs) {
		this.rnpCheckDetailsVOs = rnpCheckDetailsVOs;
	}

	public String getTransId() {
		return transId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

	public String getSubAppId() {
		return subAppId;
	}

	public void setSubAppId(String subAppId) {
		this.subAppId = subAppId;
	}

	public String getEu10Ind() {
		return eu10Ind;
	}

	public void setEu10Ind(String eu10Ind) {
		this.eu10Ind = eu10Ind;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public String getCurrentUrl() {
		return currentUrl;
	}

	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}

	public String getImageGuid() {
		return imageGuid;
	}

	public void setImageGuid(String imageGuid) {
		this.imageGuid = imageGuid;
	}

	public String getFlowId() {
		return flowId;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public String getIsLatestRel() {
		return isLatestRel;
	}

	public void setIsLatestRel(String isLatestRel) {
		this.isLatestRel = isLatestRel;
	}

}
