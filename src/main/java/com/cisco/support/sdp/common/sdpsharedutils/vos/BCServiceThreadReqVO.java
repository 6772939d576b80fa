/*
 * Mutable holder for four string identifiers, filled through setters and read back through
 * getters; each field starts as an empty string, so an unset getter returns "" rather than null.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

public class BCServiceThreadReqVO {

	
	String mdfId = "";
	String flowId = "";
	String catId = "";
	String softwareId = "";
	
	public String getMdfId() {
		return mdfId;
	}
	public void setMdfId(String mdfId) {
		this.mdfId = mdfId;
	}
	public String getFlowId() {
		return flowId;
	}
	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}
	public String getCatId() {
		return catId;
	}
	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getSoftwareId() {
		return softwareId;
	}

	public void setSoftwareId(String softwareId) {
		this.softwareId = softwareId;
	}

}
