/*
 * Carries the inputs of one metrics-tracking request as a mutable bean: the caller's user id,
 * entitlement and address, the application, the source and destination page URLs and page name,
 * and the service name and URL. Setters store values as given, with no checks, so a caller fills
 * only the fields it needs and leaves the rest at their defaults. Nothing here ties fields to a
 * variant; that choice is made by whoever reads the bean.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;

/**
 * Request fields for TrackMetricsThread. The variant name picks the page-level or the
 * service-level procedure. Fields default to "", and the entitlement to the anonymous access level.
 */
public class TrackMetricsThreadReqVO {

	/**
	 * The fields are package-private, so classes in this package can read them directly as well as
	 * through the accessors.
	 */
	String variantName = "";
	String appId = "";
	String sourcePageUrl = "";
	String destinationPageUrl = "";
	String pageName = "";
	String userId = "";
	/**
	 * This is the one field whose default is not empty: a caller that never calls setEntitlement
	 * sends the anonymous access level constant.
	 */
	String entitlement = SDPSharedUtilsConstants.ACCESSLEVEL_ANONYMOUS;
	String ipAddress = "";
	String serviceName = "";
	String serviceUrl = "";

	public String getVariantName() {
		return variantName;
	}
	public void setVariantName(String variantName) {
		this.variantName = variantName;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getSourcePageUrl() {
		return sourcePageUrl;
	}
	public void setSourcePageUrl(String sourcePageUrl) {
		this.sourcePageUrl = sourcePageUrl;
	}
	public String getDestinationPageUrl() {
		return destinationPageUrl;
	}
	public void setDestinationPageUrl(String destinationPageUrl) {
		this.destinationPageUrl = destinationPageUrl;
	}
	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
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
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getServiceUrl() {
		return serviceUrl;
	}
	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

}
