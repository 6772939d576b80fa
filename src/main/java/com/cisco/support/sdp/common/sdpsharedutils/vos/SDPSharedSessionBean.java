/*
 * Holds a userId and an entitlement string plus nine arrays of ids, names, versions, devices,
 * access levels and release types, each read and replaced whole through plain accessors. The
 * arrays start null and are stored and returned by reference, so a caller that edits a returned
 * array edits this bean's contents too. The fields have package access, so other classes in this
 * package can read or write them directly without going through the setters.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

public class SDPSharedSessionBean implements Serializable {

	/**
	 * Fixed so that copies serialized before a compatible change still read back; changing it
	 * makes those copies fail to deserialize.
	 */
	private static final long serialVersionUID = 5606061757709995827L;
	String userId = "";
	String entitlement = "";
	/**
	 * Nothing here checks that these arrays share a length or an index order; any caller that
	 * pairs entries by position must keep them aligned itself.
	 */
	String[] imageIdList = null;
	String[] treeIdList = null;
	String[] flowIdList = null;
	String[] mdfIdList = null;
	String[] softNameList = null;
	String[] relVerList = null;
	/**
	 * Serializing this bean writes this array too, which works only if DeviceVO and each element
	 * are serializable.
	 */
	DeviceVO[] deviceList = null;	
	String[] imgAccessLevelList = null;
	String[] releaseTypeList = null;

	public String[] getReleaseTypeList() {
		return releaseTypeList;
	}

	public void setReleaseTypeList(String[] releaseTypeList) {
		this.releaseTypeList = releaseTypeList;
	}

	public String[] getImgAccessLevelList() {
		return imgAccessLevelList;
	}

	public void setImgAccessLevelList(String[] imgAccessLevelList) {
		this.imgAccessLevelList = imgAccessLevelList;
	}

	public String[] getFlowIdList() {
		return flowIdList;
	}

	public void setFlowIdList(String[] flowIdList) {
		this.flowIdList = flowIdList;
	}

	public DeviceVO[] getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(DeviceVO[] deviceList) {
		this.deviceList = deviceList;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEntitlement() {
		return entitlement;
	}

	public void setEntitlement(String entitlement) {
		this.entitlement = entitlement;
	}

	public String[] getImageIdList() {
		return imageIdList;
	}

	public void setImageIdList(String[] imageIdList) {
		this.imageIdList = imageIdList;
	}

	public String[] getTreeIdList() {
		return treeIdList;
	}

	public void setTreeIdList(String[] treeIdList) {
		this.treeIdList = treeIdList;
	}

	public String[] getMdfIdList() {
		return mdfIdList;
	}

	public void setMdfIdList(String[] mdfIdList) {
		this.mdfIdList = mdfIdList;
	}

	public String[] getSoftNameList() {
		return softNameList;
	}

	public void setSoftNameList(String[] softNameList) {
		this.softNameList = softNameList;
	}

	public String[] getRelVerList() {
		return relVerList;
	}

	public void setRelVerList(String[] relVerList) {
		this.relVerList = relVerList;
	}
}
