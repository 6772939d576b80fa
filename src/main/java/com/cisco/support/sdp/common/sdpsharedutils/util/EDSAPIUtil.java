/*
 * Fetches EDS data for a user and a leaf node id from a REST service that is called with a bearer
 * token. The token is kept in a static field shared by every instance and is fetched lazily by
 * getEDSAccessToken, which sends client credentials and reads access_token from the JSON reply.
 * When the call fails with SERVICE_FORBIDDEN, getEDSData clears the token and calls itself once
 * more; the instance flag isFirstAttempt limits this to a single retry. Other failures are turned
 * into constant exception messages, and a token failure yields a null response instead.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import org.json.JSONObject;

public class EDSAPIUtil {

	/**
	 * Shared by all instances and threads; a null or empty value means a new token has to be
	 * fetched before the next call.
	 */
	private static String accessToken = null;
	/**
	 * Allows one retry per outer call. The recursive call sees false and does not retry again, and
	 * the finally block sets it back to true when each call ends.
	 */
	private boolean isFirstAttempt = true;

	public String getEDSData(String ccoUserId, String mdfLeafNodeId) throws Exception {

		String EDSResponse = null;

		SDPLogger.infoLog(EDSAPIUtil.class, "getEDSData", "Method getEDSData in class EDSAPIUtil Started");
		try {
			SDPLogger.infoLog(EDSAPIUtil.class, "getAccessToken(Before getEDSAccessToken Method)",
					"Token:" + (accessToken == null ? null : "****"));
			// An empty token is treated the same as a missing one and causes a fetch.
			if (accessToken == null || accessToken.equals("")) {
				getEDSAccessToken();
			}
			SDPLogger.infoLog(EDSAPIUtil.class, "getAccessToken(After getEDSAccessToken Method)",
					"Token:" + (accessToken == null ? null : "****"));

			// Grab the service URL
			String serviceURL = SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,
					"SERVICE_URL_LAE_EDS_" + CiscoLifeCycle.getEnvironment()) + "ccoUserId="
					+ ccoUserId + "&mdfLeafNodeId=" + mdfLeafNodeId;

			SDPLogger.infoLog(EDSAPIUtil.class, "service URL :", serviceURL);

			// Uses the cached token as it stands. If the token fetch got an empty reply, the token
			// is still null here.
			EDSResponse = URLConnector.getResponse(serviceURL, accessToken, SDPResourceBundleUtil.getEDSServicesTimeout());
			SDPLogger.infoLog(EDSAPIUtil.class, "getEDSResponse", "EDSResponse:" + EDSResponse);

		} catch (Exception ex) {
			// Errors are told apart by exception message, compared ignoring case, so URLConnector
			// must report them with these constant messages. An exception with a null message is
			// logged and reported as EDS_SERVICE_FAIL.
			if (null != ex.getMessage()) {
				SDPLogger.errorLog(EDSAPIUtil.class, "Error in the EDS service call",
						"Generic Error Code(Specific-Error):" + ex.getMessage(), ex);
				if (ex.getMessage().equalsIgnoreCase(SDPSharedUtilsConstants.SERVICE_FORBIDDEN)) {
					SDPLogger.errorLog("It's SERVICE_FORBIDDEN ERROR:" + ex.getMessage() + "First Attempt Value:"
							+ isFirstAttempt);
					// Example: the first call is rejected with SERVICE_FORBIDDEN, so the flag
					// becomes false, the token is cleared and the recursive call fetches a new
					// one. If that call is rejected too, it does not retry again and null is
					// returned without an exception.
					if (isFirstAttempt) {
						SDPLogger.infoLog(EDSAPIUtil.class, "getEDSData",
								"Since got an SERVICE_FORBIDDEN error trying to access the service with new access token (1 Time)");
						isFirstAttempt = false;
						accessToken = null;
						EDSResponse = getEDSData(ccoUserId, mdfLeafNodeId);
					}
				} else if (ex.getMessage().equalsIgnoreCase(SDPSharedUtilsConstants.SERVICE_TIMEOUT)) {
					throw new Exception(SDPSharedUtilsConstants.EDS_SERVICE_TIMEOUT);
				} else if (ex.getMessage().equalsIgnoreCase(SDPSharedUtilsConstants.TOKEN_SERVICE_FAIL)) {
					// Token failure: return without a response
				} else {
					throw new Exception(SDPSharedUtilsConstants.EDS_SERVICE_FAIL);
				}
			} else {
				SDPLogger.errorLog(EDSAPIUtil.class, "Error in the EDS service call", "Generic Error Code(Specific-Error):", ex);
				throw new Exception(SDPSharedUtilsConstants.EDS_SERVICE_FAIL);
			}

		} finally {
			// Resets the flag on every exit path, so the next call on this instance can retry once
			// again.
			isFirstAttempt = true;
		}
		return EDSResponse;
	}

	/**
	 * Builds the token URL from three bundle keys that each end with the environment suffix, and
	 * puts the client id and secret in its query string.
	 */
	private void getEDSAccessToken() throws Exception {
		try {

			String ssoAuthURL = SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,
					"AUTH_URL_APIX_" + CiscoLifeCycle.getEnvironment())
					+ "grant_type=client_credentials&client_id="
					+ SDPResourceBundleUtil
							.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,
									"AUTH_URL_EDS_CLIENTID_" + CiscoLifeCycle.getEnvironment())
					+ "&client_secret="
					+ SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,
							"AUTH_URL_EDS_SECRETID_" + CiscoLifeCycle.getEnvironment());

			// The regex replaces the secret value, up to the next '&' or the end of the URL,
			// before the URL is written to the log.
			SDPLogger.infoLog(EDSAPIUtil.class, "getAccessToken",
					"SSO URL:" + ssoAuthURL.replaceAll("client_secret=[^&]*", "client_secret=****"));

			String response = URLConnector.getSSOPOSTResponse(ssoAuthURL,
					SDPResourceBundleUtil.getEDSServicesTimeout());

			// A null or empty reply leaves the token unchanged and raises no error.
			if (null != response && response.length() > 0) {
				JSONObject jsonObject = new JSONObject(response);
				// If access_token is missing or is not a string, the exception is caught below and
				// reported as TOKEN_SERVICE_FAIL.
				accessToken = (String) jsonObject.get("access_token");
				SDPLogger.infoLog(EDSAPIUtil.class, "Access Token", "access token received");
			}

		} catch (Exception ex) {
			SDPLogger.errorLog(EDSAPIUtil.class, "Error in the EDS service call",
					"EDSResponse:" + ex.getMessage(), ex);
			// Every failure is reported with this one message, which getEDSData recognises and
			// answers with a null response.
			throw new Exception(SDPSharedUtilsConstants.TOKEN_SERVICE_FAIL);
		}
	}

}
