/*
 * Runs three compliance checks for software downloads and reports their outcome. isRNPCompliance
 * calls an HTTP service with the user's details and reads the attributes of the first ENTITLEMENT
 * element of the XML reply into the RNPDetailsVO taken from the request. From these it derives an
 * initStat code. isIACCompliance builds an LDAP filter for membership of the SDS access group,
 * with the user name escaped, and asks CiscoUserProfile to run it. isK9Compliance looks up the
 * image and, for a K9 image only, maps the user's encryptSwAccess attribute to a ComplianceVO. The
 * methods are static and share only constants and a resource bundle loaded when the class is
 * initialised.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ComplianceVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ImageDetailsVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.RNPDetailsVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ServiceRequest;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ServiceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.naming.directory.SearchControls;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.Base64;

/**
 * The Class SDPCommonServiceUtil.
 */
public class SDPCommonServiceUtil {

	/** The Constant ATTRIBUTE_NAMES. */
	private static final String[] ATTRIBUTE_NAMES = { "status", "transId", "error" };
	
	/** The Constant ELEMENT_NAME. */
	private static final String ELEMENT_NAME = "ENTITLEMENT";
	
	/** The resource bundle. */
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties");

	/**
	 * Method to get RNP compliance details from webservice call.
	 * 
	 * @param serviceRequest
	 *            the request
	 * @return ServiceResponse the service response
	 * @throws Exception
	 *             the exception
	 */
	public static ServiceResponse isRNPCompliance(ServiceRequest serviceRequest) throws Exception {
		// The request's RNPDetailsVO is updated in place and attached to the returned response.
		// The status ends as success unless the HTTP code is not 200 or closing the stream fails.
		// Other exceptions mark the response as failure and are rethrown, so on that path the
		// caller gets the exception, not the response.
		SDPLogger.infoLog(SDPCommonServiceUtil.class, "isRNPCompliance", "Enter");
		ServiceResponse serviceResponse = new ServiceResponse();
		InputStream in = null;
		HttpURLConnection httpConnection = null;
		Document doc = null;
		RNPDetailsVO rnpDetailsVO = serviceRequest.getRnpDetailsVO();
		// Parameters are appended directly after the configured base URL with no separator added,
		// so that URL has to supply its own '?'.
		String serviceURL = URLGenerator.getServiceURL("SERVICE_URL_RNP_CHECK_");
		try {
			// Only userId and cprStatus go through URLEncoder; the two MDF ids are appended as
			// they are. Example: userId "a b" and cprStatus "PER" give
			// ...userId=a+b&modelMdfId=...&cprStatus=PER&prodCatId=...
			serviceURL = serviceURL + "userId" + "=" + URLEncoder.encode(rnpDetailsVO.getUserId(), "UTF-8")
					+ "&" + "modelMdfId" + "=" + rnpDetailsVO.getMdfId()
					+ "&" + "cprStatus" + "=" + URLEncoder.encode(rnpDetailsVO.getCprStatus(), "UTF-8")
					+ "&" + "prodCatId" + "=" + rnpDetailsVO.getTreeMdfId();
			SDPLogger.infoLog(SDPCommonServiceUtil.class, "Service URL=", serviceURL);

			URL url = new URL(serviceURL);
			httpConnection = (HttpURLConnection) url.openConnection();
			// Caching is turned off so that each check goes to the service.
			httpConnection.setUseCaches(false);
			httpConnection.setAllowUserInteraction(false);

			// The Basic Authorization header is added only when both credential values are
			// non-empty; it carries the base64 form of user:password.
			if (!StringValidator.isNullorEmpty("<RNP_SERVICE_USER>")
					&& !StringValidator.isNullorEmpty("<RNP_SERVICE_PASSWORD>")) {
				Base64.Encoder enc = Base64.getEncoder();
				String userpassword = "<RNP_SERVICE_USER>:<RNP_SERVICE_PASSWORD>";
				// getBytes() with no argument uses the platform default charset.
				String encodedAuthorization = enc.encodeToString(userpassword.getBytes());
				httpConnection.setRequestProperty("Authorization", "Basic " + encodedAuthorization);
			}
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// The response comes from a remote service, so DOCTYPE declarations are rejected
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// getResponseCode sends the request. Any code other than 200 is recorded in the
			// response rather than thrown.
			int responseCode = httpConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				in = httpConnection.getInputStream();
				doc = db.parse(in);
				Node[] matchNodes = null;
				NodeList nodes = doc.getElementsByTagName(ELEMENT_NAME);
				// Only the first ENTITLEMENT element is read, and any later ones are ignored.
				if (nodes.getLength() >= 1) {
					Node firstElement = nodes.item(0);
					NamedNodeMap nnm = firstElement.getAttributes();
					if (nnm != null) {
						matchNodes = new Node[ATTRIBUTE_NAMES.length];
						for (int i = 0; i < ATTRIBUTE_NAMES.length; i++) {
							matchNodes[i] = nnm.getNamedItem(ATTRIBUTE_NAMES[i]);
							// A missing attribute is replaced by a detached attribute whose value
							// is unknownAttribute. Because of this, each of the three setters
							// below is called, and earlier values in the VO are overwritten.
							if (matchNodes[i] == null) {
								matchNodes[i] = doc.createAttribute(ATTRIBUTE_NAMES[i]);
								((Attr) matchNodes[i]).setValue("unknownAttribute");
							}
						}
					}
				}
				// With no ENTITLEMENT element or no attributes, nothing is read and the status is
				// decided by cprStatus below.
				for (int i = 0; matchNodes != null && i < matchNodes.length; i++) {
					Node node = matchNodes[i];
					// Nodes are matched by name rather than by position: error goes to errorMsg,
					// status to entitlementUser and transId to transId.
					if ("error".equalsIgnoreCase(node.getNodeName())) {
						rnpDetailsVO.setErrorMsg(node.getNodeValue());
					} else if ("status".equalsIgnoreCase(node.getNodeName())) {
						rnpDetailsVO.setEntitlementUser(node.getNodeValue());
					} else if ("transId".equalsIgnoreCase(node.getNodeName())) {
						rnpDetailsVO.setTransId(node.getNodeValue());
					}
				}

				// The service's status is checked first, and cprStatus decides only when it is
				// neither AUTHORIZE nor UNAUTHORIZE, in any letter case. Example: a missing status
				// (unknownAttribute) with cprStatus DNT or PER gives NA, and with any other
				// cprStatus gives MF.
				if ("UNAUTHORIZE".equalsIgnoreCase(rnpDetailsVO.getEntitlementUser())) {
					SDPLogger.debugLog(SDPCommonServiceUtil.class, "UNAUTHORIZE", "UNAUTHORIZE:");
					rnpDetailsVO.setInitStat("N");
				} else if ("AUTHORIZE".equalsIgnoreCase(rnpDetailsVO.getEntitlementUser())) {
					rnpDetailsVO.setInitStat("Y");
				} else if (!(rnpDetailsVO.getCprStatus().equalsIgnoreCase("DNT")
						|| rnpDetailsVO.getCprStatus().equalsIgnoreCase("PER"))) {
					rnpDetailsVO.setInitStat("MF");
				} else {
					rnpDetailsVO.setInitStat("NA");
				}

			} else {
				// A non-200 reply leaves the VO unchanged and records the HTTP code as text. For
				// example, 500 gives errorCode "500".
				serviceResponse.setStatus("failure");
				serviceResponse.setErrorCode(Integer.toString(responseCode));
				serviceResponse.setErrorMessage("Error while invoking the ServiceURL");
				SDPLogger.infoLog(SDPCommonServiceUtil.class, "isRNPCompliance", "Error while invoking the ServiceURL");
			}

		} catch (Exception e) {
			// The response fields are filled in before the rethrow, but this response object is
			// never returned on this path.
			serviceResponse.setStatus("failure");
			serviceResponse.setErrorCode("");
			serviceResponse.setErrorMessage(e.getMessage());
			SDPLogger.debugLog(SDPCommonServiceUtil.class, "Error Message=", e.getMessage());
			throw e;
		} finally {
			// This runs on every path. A failure to close sets the response to failure without
			// throwing, even after a successful parse.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					serviceResponse.setStatus("failure");
					serviceResponse.setErrorCode("");
					serviceResponse.setErrorMessage(e.getMessage());
					SDPLogger.debugLog(SDPCommonServiceUtil.class, "Error Message=", e.getMessage());
				}
			}
			// The connection is released whether or not the call succeeded.
			if (httpConnection != null)
				httpConnection.disconnect();
		}

		// A failure status set above is kept.
		if (serviceResponse.getStatus() == null) {
			serviceResponse.setStatus("success");
		}
		SDPLogger.infoLog(SDPCommonServiceUtil.class, "isRNPCompliance", "Exit");
		serviceResponse.setRnpDetailsVO(rnpDetailsVO);
		return serviceResponse;
	}

	/**
	 * Checks whether the user belongs to the SDS access group, sends the status.
	 * 
	 * @param username
	 *            the user name
	 * @return ldap status
	 */
	public static boolean isIACCompliance(String username) {
		// Returns true only when checkGroupAccess reports a match. Any exception is logged and
		// leaves the result false.
		boolean status = false;
		SDPLogger.infoLog(SDPCommonServiceUtil.class, "isIACCompliance",
				"isIACCompliance has been called with " + username);
		String gName = "SDS";
		String methodName = "isIACCompliance";
		try {
			String searchBase = "O=directory.example";
			// The user name is escaped so that filter characters in it are matched literally,
			// while the group DN is fixed. Example: user j*( gives (uid=j\2a\28).
			String searchFilter = "(&(objectClass=user)" + "(uid=" + escapeLdapFilterValue(username) + ")"
					+ "(memberOf=CN=" + gName
					+"-access,OU=Groups,O=directory.example" + "))";

			SearchControls searchCtrl = new SearchControls();
			// Only one attribute is requested, and the whole subtree below searchBase is searched.
			searchCtrl.setReturningAttributes(new String[] { "ciscoUid" });
			searchCtrl.setSearchScope(SearchControls.SUBTREE_SCOPE);
			status = CiscoUserProfile.checkGroupAccess(username, "", searchBase, searchFilter, searchCtrl);
		} catch (Exception e) {
			SDPLogger.debugLog(SDPCommonServiceUtil.class, methodName,
					"IACCompliance check failed because of exception " + e.getMessage());
		}
		return status;
	}

	/**
	 * Escapes the characters that have a special meaning in an LDAP search filter.
	 * 
	 * @param value
	 *            the raw value
	 * @return the escaped value, or null for null
	 */
	private static String escapeLdapFilterValue(String value) {
		// A null user name stays null, so the string concatenation in the caller puts the text
		// "null" into the filter.
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder();
		// Each of backslash, *, (, ) and NUL becomes a backslash followed by its two-digit hex
		// code, and every other character passes through unchanged. Example: a(b) becomes
		// a\28b\29.
		for (char c : value.toCharArray()) {
			switch (c) {
			case '\\':
				escaped.append("\\5c");
				break;
			case '*':
				escaped.append("\\2a");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\0':
				escaped.append("\\00");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Checks the user compliance for K9, sends the status.
	 * 
	 * @param imageGuid
	 *            the image guid
	 * @param userId
	 *            the user id
	 * @return the service response
	 * @throws Exception
	 *             the exception
	 */
	public static ServiceResponse isK9Compliance(String imageGuid, String userId) throws Exception {
		// Returns a ServiceResponse with no ComplianceVO unless the image's isK9 flag is Y, in any
		// letter case. Exceptions are logged and rethrown.
		final String methodName = "isK9Compliance";
		SDPLogger.infoLog(SDPCommonServiceUtil.class, methodName, "Enter");
		SDPLogger.infoLog(SDPCommonServiceUtil.class, methodName, "Image ID:" + imageGuid + " UserId:" + userId);
		ServiceResponse serviceResponse = new ServiceResponse();
		try {
			ImageDetailsVO imageDetailsVO = SDPDCServiceUtil.getAnonImageDetailsVO(imageGuid);
			if ("Y".equalsIgnoreCase(imageDetailsVO.getIsK9())) {
				ComplianceVO complianceVO = new ComplianceVO();
				// encryptSwAccess is mapped as follows: A gives PASS, D or L gives FAIL, and any
				// other value, including null, gives DO_K9. The step is K9 in every case.
				String responseStr = CiscoUserProfile.getAttributeValue(userId, "encryptSwAccess");
				if ("A".equalsIgnoreCase(responseStr)) {
					SDPLogger.debugLog(SDPCommonServiceUtil.class, methodName, "K9 Accepted ");
					complianceVO.setComplianceStatus("PASS");
					complianceVO.setComplianceStep("K9");
					complianceVO.setErrorCode("");
					complianceVO.setUiErrorMessage("");
					complianceVO.setTransactionId("");
				} else if ("D".equalsIgnoreCase(responseStr)
						|| "L".equalsIgnoreCase(responseStr)) {
					SDPLogger.debugLog(SDPCommonServiceUtil.class, methodName, "Denied/Locked");
					complianceVO.setComplianceStatus(SDPSharedUtilsConstants.FAIL);
					complianceVO.setComplianceStep("K9");
					// D and L share one UI message from the bundle; only the error code, DENIED or
					// LOCKED, tells them apart.
					String errorMessage = resourceBundle.getString("k9.message.denied");
					String errCode = "D".equalsIgnoreCase(responseStr) ? "DENIED"
							: "LOCKED";
					complianceVO.setErrorCode(errCode);
					complianceVO.setUiErrorMessage(errorMessage);
					complianceVO.setTransactionId("");
				} else {
					SDPLogger.debugLog(SDPCommonServiceUtil.class, methodName, "Blank/Reset");
					complianceVO.setComplianceStatus("DO_K9");
					complianceVO.setComplianceStep("K9");
					complianceVO.setErrorCode("");
					complianceVO.setUiErrorMessage("");
					complianceVO.setTransactionId("");
				}
				serviceResponse.setComplianceVO(complianceVO);
			}
		} catch (Exception e) {
			SDPLogger.debugLog(SDPCommonServiceUtil.class, methodName, "Error Message=" + e.getMessage());
			throw e;
		}
		SDPLogger.infoLog(SDPCommonServiceUtil.class, methodName, "Exit");
		return serviceResponse;
	}

}
