package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.wt.portal.global.CiscoPortalGlobalMetaDataModelIntf;
import com.cisco.wt.portal.global.impl.CiscoPortalGlobalMetaDataModel;
import com.cisco.wt.portal.global.impl.CiscoPortalGlobalMetaDataModelHome;
import com.cisco.wt.portal.profile.Profile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Class CDCDocumentumResourceBundle.java gets the data from
 * File based ResourceBundle or Documentum ResourceBundle
 * based on fromDocumentum flag for a given Key.
 */
public class CDCDocumentumResourceBundle {

	/**
	 * Shared by every caller once set. The model is built from the first request that asks for
	 * Documentum text and reused for all later requests. While it stays null, each Documentum
	 * lookup tries to build it again.
	 */
	static CiscoPortalGlobalMetaDataModelIntf ciscoPortalGlobalMetaDataModel = null;

	/**
	 * getString gets the value for a given key, from File ResourceBundle or
	 * Documentum ResourceBundle, based on the fromDocumentum flag.
	 * @param	req
	 * @param	res
	 * @param	key
	 * @param	fromDocumentum
	 * @return	String
	 * @throws Exception
	 */
	public static String getString(HttpServletRequest req, HttpServletResponse res, String key, boolean fromDocumentum)
	throws Exception {
		String methodName = "getString";
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, methodName, "Inside getString");
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, methodName, "key : " + key);
		// Stays empty when the Documentum model could not be obtained, so callers get "" rather
		// than an exception in that case.
		String value = "";
		try {
			if (fromDocumentum) {
				if (ciscoPortalGlobalMetaDataModel == null) {
					CiscoPortalGlobalMetaDataModelHome cpmdf = new CiscoPortalGlobalMetaDataModelHome();
					ciscoPortalGlobalMetaDataModel = (CiscoPortalGlobalMetaDataModel)cpmdf.getCiscoPortalGlobalModelProvider().getCiscoPortalGlobalModel(req, res);
				}
				if (ciscoPortalGlobalMetaDataModel != null) {
					value = ciscoPortalGlobalMetaDataModel.getLocalizedText(key);
				}
			} else {
				// The file bundle throws MissingResourceException for an absent key, and it is
				// logged and rethrown like any other failure.
				ResourceBundle bundle = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US");
				value = bundle.getString(key);
			}
		} catch (Exception e) {
			SDPLogger.errorLog(CDCDocumentumResourceBundle.class, methodName, e);
			throw e;
		}
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, methodName, "value : " + value);
		return value;
	}

	/**
	 * getSystemErrorMessage gets the System Error message from the Documentum ResourceBundle.
	 * If unable to get it from there it will take it from the File ResourceBundle.
	 * @param req
	 * @param res
	 * @return
	 */
	public static String getSystemErrorMessage(HttpServletRequest req, HttpServletResponse res) {
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, "getSystemErrorMessage", "Begin");
		String sysErrMsg = "";
		try {
			// Documentum is tried first. An empty value or any exception falls back to the file
			// bundle, and a missing key there is not caught.
			sysErrMsg = getString(req, res, "SYSTEM_ERROR", true);
			if (StringValidator.isNullorEmpty(sysErrMsg)) {
				ResourceBundle rb = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US");
				sysErrMsg = rb.getString("SYSTEM_ERROR");
			}
		} catch (Exception e) {
			ResourceBundle rb = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US");
			sysErrMsg = rb.getString("SYSTEM_ERROR");
		}
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, "getSystemErrorMessage", "End sysErrMsg : " + sysErrMsg);
		return sysErrMsg;
	}

	/**
	 * getBookmarkingErrorMessage gets the Bookmarking Error message from the Documentum ResourceBundle.
	 * If unable to get it from there it will take it from the File ResourceBundle.
	 * @param req
	 * @param res
	 * @return
	 */
	public static String getBookmarkingErrorMessage(HttpServletRequest req, HttpServletResponse res) {
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, "getBookmarkingErrorMessage", "Begin");
		String bmErrMsg = "";
		try {
			// Same fallback order as getSystemErrorMessage: Documentum first, then the file bundle
			// on an empty value or exception.
			bmErrMsg = getString(req, res, "BOOKMARKING_ERROR", true);
			if (StringValidator.isNullorEmpty(bmErrMsg)) {
				ResourceBundle rb = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US");
				bmErrMsg = rb.getString("BOOKMARKING_ERROR");
			}
		} catch (Exception e) {
			ResourceBundle rb = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US");
			bmErrMsg = rb.getString("BOOKMARKING_ERROR");
		}
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, "getBookmarkingErrorMessage", "End bmErrMsg : " + bmErrMsg);
		return bmErrMsg;
	}

	/**
	 * getAdminMessage gets the Portlet Admin Message from File ResourceBundle or
	 * Documentum ResourceBundle, based on the fromDocumentum flag.
	 * @param req
	 * @param res
	 * @param userProfile
	 * @param portletName
	 * @param fromDocumentum
	 * @return
	 */
	public static String getAdminMessage(HttpServletRequest req, HttpServletResponse res, Profile userProfile, String portletName, boolean fromDocumentum) {
		String methodName = "getAdminMessage";
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, methodName, "Inside getAdminMessage");
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, methodName, "portletName : " + portletName);
		String adminMessage = "";
		String key = "";
		String startTimeStr = "";
		String endTimeStr = "";
		Date startTime = null;
		Date endTime = null;
		// Start and end times must match this pattern with a 24-hour clock. SimpleDateFormat is
		// lenient by default, so out-of-range fields roll over rather than fail.
		DateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
		// Taken once up front so both window checks compare against the same instant.
		Date currentTime = new Date();
		try {
			// The message for all users wins, and the access-level key is tried only when that one
			// is empty or missing. For portlet "P" this key is "P_ADMINMESSAGE_HTML" plus the
			// separator constant plus "ALL".
			key = portletName + "_ADMINMESSAGE" + "_HTML" + SDPSharedUtilsConstants.__ + "ALL";
			try {
				adminMessage = getString(req, res, key, fromDocumentum);
			} catch (MissingResourceException e) {
				adminMessage = "";
			}
			if (StringValidator.isNullorEmpty(adminMessage)) {
				key = portletName + "_ADMINMESSAGE" + "_HTML" + SDPSharedUtilsConstants.__ + getAccessLevel(userProfile);
				adminMessage = getString(req, res, key, fromDocumentum);
			}
			// Times are read only when a message exists. A missing start or end time suppresses
			// the message below.
			if (!StringValidator.isNullorEmpty(adminMessage)) {
				key = portletName + "_ADMINMESSAGE" + "_STARTTIME";
				startTimeStr = getString(req, res, key, fromDocumentum);
				if (!StringValidator.isNullorEmpty(startTimeStr)) {
					startTime = df.parse(startTimeStr);
				}
				key = portletName + "_ADMINMESSAGE" + "_ENDTIME";
				endTimeStr = getString(req, res, key, fromDocumentum);
				if (!StringValidator.isNullorEmpty(endTimeStr)) {
					endTime = df.parse(endTimeStr);
				}
			}
			// The message is shown only between its configured start and end time
			if (StringValidator.isNullorEmpty(adminMessage) || startTime == null || endTime == null || !currentTime.after(startTime) || !currentTime.before(endTime)) {
				// Both bounds are exclusive, so a current time equal to the start or the end hides
				// the message.
				adminMessage = null;
			}
		} catch (Exception e) {
			SDPLogger.errorLog(CDCDocumentumResourceBundle.class, methodName, e);
			adminMessage = null;
		}
		return adminMessage;
	}

	/**
	 * getAccessLevel returns the User Access Level
	 * @param profile
	 * @return
	 * @throws Exception
	 */
	private static String getAccessLevel(Profile profile) throws Exception {
		String methodName = "getAccessLevel";
		SDPLogger.debugLog(CDCDocumentumResourceBundle.class, methodName, "Inside getAccessLevel");
		// Used when there is no profile or the profile has no accessLevel attribute.
		String accLev = SDPSharedUtilsConstants.ACCESSLEVEL_ANONYMOUS;
		try {
			if (profile != null && profile.getAttribute("accessLevel") != null) {
				accLev = profile.getAttribute("accessLevel").toString();
			}
			SDPLogger.debugLog(CDCDocumentumResourceBundle.class, methodName, "accLev : " + accLev);
		} catch (Exception e) {
			SDPLogger.errorLog(CDCDocumentumResourceBundle.class, methodName, e);
			throw e;
		}
		return accLev;
	}

	public static void main(String[] args) {
	}

}
