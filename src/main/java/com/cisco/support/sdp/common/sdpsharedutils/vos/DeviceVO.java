/*
 * Serializable description of a device: identifiers, software type, version parts and ids, all
 * strings defaulting to "", plus a metadata array that stays null until set. Accessors only store
 * and return values; nothing derives one field from another.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

public class DeviceVO implements Serializable {

	/**
	 * Fixed UID: changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -9178292980795594561L;
	String deviceId = "";
	String deviceName = "";
	String deviceType = "";
	String mdfId = "";
	String softwareTypeName = "";
	String softwareTypeId = "";
	/**
	 * releaseVersion and the three version parts below are stored independently; setting one never
	 * updates the others.
	 */
	String releaseVersion = "";
	String majorVersion = "";
	String maintVersion = "";
	String trainVersion = "";
	String catId = "";
	String flowId = "";
	/**
	 * Null by default, unlike the string fields; when set, serialization succeeds only if its
	 * element type is serializable.
	 */
	DeviceLevelVO[] metadata;

	/**
	 * Returns the stored array itself, so changes a caller makes to its elements change this
	 * object.
	 */
	public DeviceLevelVO[] getMetadata() {
		return metadata;
	}

	/**
	 * Keeps the caller's array reference as is; later changes by the caller show up here.
	 */
	public void setMetadata(DeviceLevelVO[] metadata) {
		this.metadata = metadata;
	}

	public String getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(String majorVersion) {
		this.majorVersion = majorVersion;
	}

	public String getMaintVersion() {
		return maintVersion;
	}

	public void setMaintVersion(String maintVersion) {
		this.maintVersion = maintVersion;
	}

	public String getTrainVersion() {
		return trainVersion;
	}

	public void setTrainVersion(String trainVersion) {
		this.trainVersion = trainVersion;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getMdfId() {
		return mdfId;
	}

	public void setMdfId(String mdfId) {
		this.mdfId = mdfId;
	}

	public String getSoftwareTypeName() {
		return softwareTypeName;
	}

	public void setSoftwareTypeName(String softwareTypeName) {
		this.softwareTypeName = softwareTypeName;
	}

	public String getSoftwareTypeId() {
		return softwareTypeId;
	}

	public void setSoftwareTypeId(String softwareTypeId) {
		this.softwareTypeId = softwareTypeId;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getFlowId() {
		return flowId;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}


}
