package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing.TrackMetricsThread;

import java.util.ResourceBundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds portal redirection URLs from keys in the shared properties bundle. Every getString call
 * throws MissingResourceException when a key is absent.
 */
public class URLGenerator {

	/**
	 * Loaded once when the class is initialized. If the bundle is not on the classpath, the class
	 * fails to load.
	 */
	static ResourceBundle sdpSharedUtilsResource =
		ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties");

	/**
	 * @param mdfId
	 * @param flowId
	 * @param dvdMajorReleaseId
	 * @param mdfSoftwareId
	 * @param os
	 * @param catId
	 * @return URL to the release page or to the software type page
	 * @throws Exception
	 *             Determines either URL to "SftwareStosRelease" page or to call
	 *             StoSRelease Service directly or URL to "SoftwareType page"
	 */
	public static String getStOsRelURL(String mdfId, String flowId,
			String dvdMajorReleaseId, String mdfSoftwareId, String os,String catId)
			throws Exception {
		// There are three paths. A non-empty os builds the release URL without any service call.
		// Otherwise a non-empty mdfSoftwareId goes straight to the oslist call. Otherwise stlist
		// picks the software type first. Example: os "X", mdfSoftwareId "456", mdfId "123", flowId
		// "F" gives RELEASE_PAGE?softwareid=456&os=X&mdfid=123&flowid=F.
		String redirectionURL = "";
		String softwareTypeId = "";
		boolean invokeOS = false;
		// True only when the URL is a bare page with no query string yet, so mdfid must open it
		// with "?".
		boolean firstParam = false;
		JSONObject jsonST = null;
		JSONObject jsonOS = null;
		JSONObject jsonSns = null;
		JSONArray jsonarrayos = null;
		
		try {

			// If an OS is given, redirect straight to the release page
			if (!(StringValidator.isNullorEmpty(os))) {
				softwareTypeId = mdfSoftwareId;
				invokeOS = false;
				redirectionURL = sdpSharedUtilsResource
						.getString("PORTAL_URL_RELEASE_PAGE");
				redirectionURL = redirectionURL + "?softwareid="
						+ mdfSoftwareId;
				redirectionURL = redirectionURL + "&os="
						+ os;

			} else {

				if (!(StringValidator.isNullorEmpty(mdfSoftwareId))) {
					softwareTypeId = mdfSoftwareId;
					invokeOS = true;
				} else {
					// Calling stlist api to check software types
					String softwareTypeURL = sdpSharedUtilsResource
							.getString("SERVICE_URL_STOS_"
									+ CiscoLifeCycle.getEnvironment())
							+ "stlist" + "/";
					softwareTypeURL = softwareTypeURL + mdfId;
					if (!StringValidator.isNullorEmpty(dvdMajorReleaseId))
						softwareTypeURL = softwareTypeURL + "/"
								+ dvdMajorReleaseId;
					softwareTypeURL = softwareTypeURL + "?appid="
							+ TrackMetricsThread.getSDSPAppId();
					jsonST = new JSONObject(URLConnector.getResponse(
							softwareTypeURL, null, null));
					jsonSns = jsonST.getJSONObject("sns_response");

					JSONArray jsonarrayst = null;
					// The service must report success as "true" in any case. A missing success
					// field throws JSONException, which the catch below rewraps.
					if (!(StringValidator.isNullorEmpty(jsonSns
							.getString("success")))
							&& jsonSns.getString("success").equalsIgnoreCase(
									"true")) {
						jsonarrayst = jsonSns.getJSONArray("stlist");
					} else {
						throw (new Exception(
								"Exception occurred in service"));
					}

					// Processing software type values
					if ((jsonarrayst.length()) > 1) {
						redirectionURL = sdpSharedUtilsResource
								.getString("PORTAL_URL_SOFTWARETYPE_PAGE");
						firstParam = true;
						invokeOS = false;
					} else {
						if (!StringValidator.isNullorEmpty(jsonarrayst
								.getJSONObject(0).getString("softwareId")))
							softwareTypeId = jsonarrayst.getJSONObject(0)
									.getString("softwareId");
						invokeOS = true;
					}
				}
			}
			if (invokeOS) {
				// Calling OS list api, to get if multiple OS points to common
				// software type
				String osURL = sdpSharedUtilsResource
						.getString("SERVICE_URL_STOS_"
								+ CiscoLifeCycle.getEnvironment())
						+ "oslist" + "/";
				osURL = osURL + mdfId;
				osURL = osURL + "/" + softwareTypeId;
				if (!StringValidator.isNullorEmpty(dvdMajorReleaseId))
					osURL = osURL + "/" + dvdMajorReleaseId;
				osURL = osURL + "?appid=" + TrackMetricsThread.getSDSPAppId();
				jsonOS = new JSONObject(URLConnector.getResponse(osURL, null,
						null));
				jsonSns = jsonOS.getJSONObject("sns_response");

				if (StringValidator.isNullorEmpty(jsonSns
						.getString("success"))
						|| !jsonSns.getString("success").equalsIgnoreCase(
								"true")) {
					throw (new Exception(
							"Exception occurred in service"));
				} // if

				// Checking Operating system is 1 or multiple
				jsonarrayos = jsonSns.getJSONArray("oslist");
				// An oslist with more than one OS goes to the software type page for that software
				// id.
				if (jsonarrayos.length() > 1) {
					// if OS > 1 (multiple), redirect to software type selection
					// page
					redirectionURL = sdpSharedUtilsResource
							.getString("PORTAL_URL_SOFTWARETYPE_PAGE");
					redirectionURL = redirectionURL + "?softwareid="
							+ softwareTypeId;
				} else {

					// if OS = 1, Redirect to STOS release page
					redirectionURL = sdpSharedUtilsResource
							.getString("PORTAL_URL_RELEASE_PAGE");
					redirectionURL = redirectionURL + "?softwareid="
							+ softwareTypeId;

					// An empty oslist still yields the release page, just without an os parameter.
					if (jsonarrayos.length() == 1
							&& (!(StringValidator
									.isNullorEmpty(jsonarrayos.getJSONObject(0)
											.getString("operSysName"))))) {
						redirectionURL = redirectionURL
								+ "&os="
								+ jsonarrayos.getJSONObject(0).getString(
										"operSysName");
					}

				}

			} // if invoke OS

			// Every path except the multi-type stlist one has already added "?softwareid=", so
			// mdfid is joined with "&".
			String connector = "&";
			if (firstParam)
				connector = "?";

			redirectionURL = redirectionURL + connector + "mdfid" + "="
					+ mdfId;

			if (!(StringValidator.isNullorEmpty(flowId)))
				redirectionURL = redirectionURL + "&flowid" + "="
						+ flowId;

			if (!(StringValidator.isNullorEmpty(dvdMajorReleaseId)))
				redirectionURL = redirectionURL + "&dvdid" + "="
						+ dvdMajorReleaseId;

			// Adding catalog id into URL
			if (!StringValidator.isNullorEmpty(catId))
				redirectionURL = redirectionURL + "&catid" + "=" + catId;

		} // try
		catch (JSONException e) {
			// Only JSONException is replaced by the generic message here. Other exceptions leave
			// the method as thrown.
			e.printStackTrace();
			throw (new Exception(
					"Exception occurred in service"));
		}

		return redirectionURL;
	}

	/**
	 * @param mdfId
	 * @param accessLevel
	 * @param tablebuildUrl
	 *            Array of URLs, one per access level.
	 * @return URL redirection URL page to redirect
	 *         Examples: PSA/Software page
	 * 
	 */
	public static String getRedirectionURL(String mdfId,
			String[] tablebuildUrl, String displayFlag, String leafNodeFlag,
			String accessLevel, String catid, boolean redirectionFlag,
			String flowId) {

		// displayFlag and leafNodeFlag must be non-null and are compared case-insensitively. SDS
		// with Y goes to the redirect page, and SDS or TB with N or S goes to the PSA page. Any
		// other pair, for example TB with Y, falls through to the table build URL.
		String redirectionURL = "";

		// 1. If it is SDS, redirect to Software Download Page.
		if (displayFlag.equalsIgnoreCase("SDS")
				&& leafNodeFlag.equalsIgnoreCase("Y")) {
			redirectionURL = sdpSharedUtilsResource
					.getString("PORTAL_URL_REDIRECT_PAGE");
			// When redirectionFlag is true, catid is left out. Otherwise it is appended even when
			// empty.
			if (redirectionFlag) {
				redirectionURL = redirectionURL + "?mdfid=" + mdfId;
				if (!(StringValidator.isNullorEmpty(flowId)))
					redirectionURL = redirectionURL + "&flowid" + "=" + flowId;
			} else {
				redirectionURL = redirectionURL + "?mdfid=" + mdfId + "&"
						+ "catid" + "=" + catid;
				if (!(StringValidator.isNullorEmpty(flowId)))
					redirectionURL = redirectionURL + "&flowid" + "=" + flowId;
			}
		} // 2. If all other conditions are satisfied, open the PSA Page.
		else if ((displayFlag.equalsIgnoreCase("SDS") && leafNodeFlag
				.equalsIgnoreCase("N"))
				|| (displayFlag.equalsIgnoreCase("TB") && leafNodeFlag
						.equalsIgnoreCase("S"))
				|| (displayFlag.equalsIgnoreCase("TB") && leafNodeFlag
						.equalsIgnoreCase("N"))
				|| (displayFlag.equalsIgnoreCase("SDS") && leafNodeFlag
						.equalsIgnoreCase("S"))) {
			redirectionURL = sdpSharedUtilsResource
					.getString("PORTAL_URL_PSA_PAGE");
			// Same parameter rule as the redirect page branch above.
			if (redirectionFlag) {
				redirectionURL = redirectionURL + "?mdfid=" + mdfId;
				if (!(StringValidator.isNullorEmpty(flowId)))
					redirectionURL = redirectionURL + "&flowid" + "=" + flowId;
			} else {
				redirectionURL = redirectionURL + "?mdfid=" + mdfId + "&"
						+ "catid" + "=" + catid;
				if (!(StringValidator.isNullorEmpty(flowId)))
					redirectionURL = redirectionURL + "&flowid" + "=" + flowId;
			}
		} // 3. If the above conditions are not applicable pick the URLs from
		// TableBuild
		else {
			redirectionURL = getTableBuildURL(tablebuildUrl, accessLevel);
		}
		return redirectionURL;
	}

	/**
	 * @param tablebuildUrl
	 * @param accessLevel
	 * @return
	 * 
	 *         Returns the URL based on Access level, falling back to the
	 *         other entries when the preferred one is empty.
	 */
	public static String getTableBuildURL(String[] tablebuildUrl,
			String accessLevel) {
		// tablebuildUrl needs at least three entries and accessLevel must be non-null. Any level
		// other than "0" or "1" is treated as level 2. Each level tries its own entry, then the
		// lowest other index. The last remaining entry is returned even if empty. Example: level
		// "1" with {"", "", "c"} returns "c".
		String redirectionURL = "";
		// Public URL = 0 , CIP = 1, CCO = 2
		if (accessLevel.equalsIgnoreCase("0")) {
			if (!(StringValidator.isNullorEmpty(tablebuildUrl[0])))
				redirectionURL = tablebuildUrl[0];
			else if (!(StringValidator.isNullorEmpty(tablebuildUrl[1])))
				redirectionURL = tablebuildUrl[1];
			else
				redirectionURL = tablebuildUrl[2];
		} else if (accessLevel.equalsIgnoreCase("1")) {
			if (!(StringValidator.isNullorEmpty(tablebuildUrl[1])))
				redirectionURL = tablebuildUrl[1];
			else if (!(StringValidator.isNullorEmpty(tablebuildUrl[0])))
				redirectionURL = tablebuildUrl[0];
			else
				redirectionURL = tablebuildUrl[2];
		} else {
			if (!(StringValidator.isNullorEmpty(tablebuildUrl[2])))
				redirectionURL = tablebuildUrl[2];
			else if (!(StringValidator.isNullorEmpty(tablebuildUrl[0])))
				redirectionURL = tablebuildUrl[0];
			else
				redirectionURL = tablebuildUrl[1];
		}

		return redirectionURL;
	}

	/**
	 * @param key
	 * @return
	 * 
	 *         Returns the URL from Resource bundle for the key suffixed with
	 *         the current environment.
	 */
	public static String getServiceURL(String key) {
		// The key is joined to the environment name with no separator, so callers include it, as
		// in "SERVICE_URL_STOS_".
		SDPLogger.debugLog(URLGenerator.class, "getServiceURL", "Key : "+key);
		return sdpSharedUtilsResource.getString(key
				+ CiscoLifeCycle.getEnvironment());
	}

	/**
	 * @param key
	 * @return
	 * 
	 *         Returns the URL from Resource bundle.
	 */
	public static String getPortalURL(String key) {

		SDPLogger.debugLog(URLGenerator.class, "getPortalURL", "Key : "+key);
		// No environment suffix is added; the key is looked up exactly as given.
		return sdpSharedUtilsResource.getString(key);
	}	
	
	public static void main(String args[]) {		
		// Prints one portal URL; this needs only the bundle, with no service calls.
		System.out.println(URLGenerator.getPortalURL("PORTAL_URL_LOGIN_PAGE"));
	}
	

}
