package com.cisco.support.sdp.common.sdpsharedutils.vos;

/**
 * Plain value holder for one tracked activity. Every field starts as an empty string, so getters
 * on a fresh object never return null. Setters store whatever they are given, null included,
 * without checks.
 */
public class TrackActivityVO {
	private String action = "";
	private String migToRelVer = "";
	private String page = "";
	private String migFromRelVer = "";
	private String sftType = "";
	private String mdfId = "";
	/**
	 * This field is read and written through getRetDate and setRetDate, not getDate and setDate.
	 * Bean tools that look up a property named "date" will not find it.
	 */
	private String date = "";
	private String imageFrom = "";
	private String treeName = "";
	private String modelName = "";
	private String relMdfId = "";
	private String imageTo = "";
	private String userId = "";
	private String imageGuid = "";
	private String status = "";

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the migToRelVer
	 */
	public String getMigToRelVer() {
		return migToRelVer;
	}

	/**
	 * @param migToRelVer
	 *            the migToRelVer to set
	 */
	public void setMigToRelVer(String migToRelVer) {
		this.migToRelVer = migToRelVer;
	}

	/**
	 * @return the page
	 */
	public String getPage() {
		return page;
	}

	/**
	 * @param page
	 *            the page to set
	 */
	public void setPage(String page) {
		this.page = page;
	}

	/**
	 * @return the migFromRelVer
	 */
	public String getMigFromRelVer() {
		return migFromRelVer;
	}

	/**
	 * @param migFromRelVer
	 *            the migFromRelVer to set
	 */
	public void setMigFromRelVer(String migFromRelVer) {
		this.migFromRelVer = migFromRelVer;
	}

	/**
	 * @return the sftType
	 */
	public String getSftType() {
		return sftType;
	}

	/**
	 * @param sftType
	 *            the sftType to set
	 */
	public void setSftType(String sftType) {
		this.sftType = sftType;
	}

	/**
	 * @return the mdfId
	 */
	public String getMdfId() {
		return mdfId;
	}

	/**
	 * @param mdfId
	 *            the mdfId to set
	 */
	public void setMdfId(String mdfId) {
		this.mdfId = mdfId;
	}

	/**
	 * @return the date
	 */
	public String getRetDate() {
		// Returns the value stored in the date field.
		return date;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setRetDate(String date) {
		// Stores the value into the date field.
		this.date = date;
	}

	/**
	 * @return the imageFrom
	 */
	public String getImageFrom() {
		return imageFrom;
	}

	/**
	 * @param imageFrom
	 *            the imageFrom to set
	 */
	public void setImageFrom(String imageFrom) {
		this.imageFrom = imageFrom;
	}

	/**
	 * @return the treeName
	 */
	public String getTreeName() {
		return treeName;
	}

	/**
	 * @param treeName
	 *            the treeName to set
	 */
	public void setTreeName(String treeName) {
		this.treeName = treeName;
	}

	/**
	 * @return the modelName
	 */
	public String getModelName() {
		return modelName;
	}

	/**
	 * @param modelName
	 *            the modelName to set
	 */
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	/**
	 * @return the relMdfId
	 */
	public String getRelMdfId() {
		return relMdfId;
	}

	/**
	 * @param relMdfId
	 *            the relMdfId to set
	 */
	public void setRelMdfId(String relMdfId) {
		this.relMdfId = relMdfId;
	}

	/**
	 * @return the imageTo
	 */
	public String getImageTo() {
		return imageTo;
	}

	/**
	 * @param imageTo
	 *            the imageTo to set
	 */
	public void setImageTo(String imageTo) {
		this.imageTo = imageTo;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the imageGuid
	 */
	public String getImageGuid() {
		return imageGuid;
	}

	/**
	 * @param imageGuid
	 *            the imageGuid to set
	 */
	public void setImageGuid(String imageGuid) {
		this.imageGuid = imageGuid;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
