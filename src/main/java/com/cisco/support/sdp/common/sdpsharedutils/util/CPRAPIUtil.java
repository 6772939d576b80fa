/*
 * Reads one profile attribute for a user. getUserAttr asks CPRMethods.select for a fixed set of
 * columns filtered by user id and attribute name, then picks the requested attribute's value out
 * of the returned columns. If select throws, it can fall back to CiscoUserProfile, but only for
 * ACCESS_TO_ENCRYPT_SW. getUserAttrFromIDService is a separate path: it posts an XML query to an
 * environment-specific URL, using a bearer token that getAccessToken obtains through a
 * client-credentials request.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import java.util.List;

import org.json.JSONObject;

public class CPRAPIUtil {
	
	public static void main(String[] args) {
		System.out.println("K9 attribute "+ (new CPRAPIUtil()).getUserAttr("ACCESS_TO_ENCRYPT_SW","sampleuser"));
	}	

	
	/**
	 * Selects 32 fixed profile columns for one user, with wval passed as the attribute_name_list
	 * filter. getUserAttr reads positions 14 and 15 of the returned array, which are
	 * attribute_name and attribute_value in selColNames, so reordering this list breaks that
	 * lookup.
	 */
	public List[] getCiscoProfileListArr(String userId,String wval) throws Exception {
		String[] wnames = { "user_id", "attribute_name_list" };
		String[] wvals = { userId,wval};
		String[] selColNames = { "person_id", "title", "first_name",
				"middle_name", "last_name", "preferred_name", "password",
				"dob", "cisco_user_id", "cisco_emp_no", "account_status",
				"access_level", "person_capture_date",
				"profile_attribute_value_id", "attribute_name",
				"attribute_value", "physical_address_id",
				"physical_address_type", "physical_address_locator_type",
				"address_line_1", "address_line_2", "address_line_3", "city",
				"state_province", "country", "postal_code",
				"physical_address_capture_date", "electronic_address_id",
				"electronic_address_type", "electronic_address_locator_type",
				"email_url_address", "electronic_address_capture_date" };
		List[] ciscoProfileListArr = null;
		try {
			SDPLogger.debugLog(CPRAPIUtil.class,"getCiscoProfileListArr","Method getCiscoProfileListArr of class CPRProfileService Started");
			ciscoProfileListArr = CPRMethods.select(selColNames, wnames,
					wvals);
			SDPLogger.debugLog(CPRAPIUtil.class,"getCiscoProfileListArr","Method getCiscoProfileListArr of class CPRProfileService Completed");
		} catch (Exception e) {
			e.printStackTrace();
			SDPLogger.errorLog(CPRAPIUtil.class,"getCiscoProfileListArr","Error in getCiscoProfileListArr of class CPRProfileService"+ e.getMessage());
			// Rethrown after logging so that getUserAttr sees the failure and can take its
			// fallback path.
			throw e;
		}
		return ciscoProfileListArr;
	}
	
	/**
	 * Builds an XML query for one attribute of one user and posts it with a bearer token to the
	 * URL configured for the current environment. It returns the text of the first Value element,
	 * or null when there is none.
	 */
	public String getUserAttrFromIDService(String attrName,String userId)
			throws Exception {
		SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttrFromIDService","Method getUserAttrFromIDService in class CPRAPIUtils Started");
		
	    // userId and attrName pass through escapeXml; a null argument becomes the literal text
	    // "null" in the element, because string concatenation renders null that way.
	    String input = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
	    					 "<id:IDRead xmlns:id=\"http://idread.example/IDREAD\">"+
	    					 "   <id:IDReadHeader>"+
	    					 "          <id:ProfileType>CCO</id:ProfileType>"+
	    					 "          <id:Language>LOCAL</id:Language>"+
	    					 "   </id:IDReadHeader>"+
	    					 "   <id:Query>"+
	    					 "      <id:UserIDKey>"+escapeXml(userId)+"</id:UserIDKey>"+
	    					 "      <id:Attribute>"+escapeXml(attrName)+"</id:Attribute>"+
	    					 "   </id:Query>"+
	    					 "</id:IDRead>";
		
		SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttrFromIDService","url:");
		String accessToken = getAccessToken();
		// The key gets the environment suffix; for example it is "SERVICE_URL_LAE_CPR_IDREAD_prod"
		// when getEnvironment returns "prod".
		String responseStr = URLConnector.getAPIPOSTResponse(SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,"SERVICE_URL_LAE_CPR_IDREAD_" + CiscoLifeCycle.getEnvironment())
				, input, accessToken);
		System.out.println(responseStr);
		SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttrFromIDService","attrName:" + attrName);
		// The offset 10 is the length of "<id:Value>", so for "...<id:Value>Y</id:Value>..." the
		// substring is "Y". The > 0 test also rejects a response that starts with the tag.
		if(responseStr!=null && responseStr.indexOf("<id:Value>") > 0)
		{
			responseStr = responseStr.substring(responseStr.indexOf("<id:Value>") + 10, responseStr.indexOf("</id:Value>"));
		}
		else
		{
			responseStr = null;
		}
		SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttrFromIDService","attrValue:" + responseStr);
		return responseStr;
		
	}

	// Escapes a value placed into the request XML
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// Ampersands are replaced first so that the "&" in entities added by the later
		// replacements is not escaped again.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	/**
	 * The query parameters are appended straight to the configured base URL, so that base must
	 * already end where parameters can follow. The token is read from the JSON field access_token,
	 * and any failure or an empty response leaves the empty string as the result.
	 */
	public String getAccessToken() {
		
		String accessToken = "";
		String responseStr = "";
		try {
			String authBaseURL = SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,"AUTH_URL_APIX_" +CiscoLifeCycle.getEnvironment());
			String authURL = authBaseURL
			+ "grant_type=client_credentials"
			+ "&client_id="
			+ SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,"AUTH_URL_APIX_CLIENTID_" + CiscoLifeCycle.getEnvironment())
			+ "&client_secret="
			+ SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SHARED_UTILS,"AUTH_URL_APIX_SECRETID_" + CiscoLifeCycle.getEnvironment());
			SDPLogger.infoLog(CPRAPIUtil.class,"getAccessToken","SSO URL:" + authBaseURL);
			responseStr = URLConnector.getSSOPOSTResponse(authURL);
			
			if(null != responseStr && responseStr.length() > 0) {
			    JSONObject jsonObject = new JSONObject(responseStr);
			    accessToken = (String) jsonObject.get("access_token");
			    SDPLogger.debugLog(CPRAPIUtil.class,"Access Token", "access token received");
		
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		
		return accessToken;		
	}
	
	public String getUserAttr(String attrName, String userId) {
		String attrValue = "";
		SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","Method getUserAttr in class CPRAPIUtils Started");

		List[] ciscoProfileListArr = null;

		try {
			SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","calling getCiscoProfileListArr");
			SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","userId"	+ userId);
			SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","attrName"	+ attrName);
			ciscoProfileListArr = getCiscoProfileListArr(userId,attrName);
			SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr"," getCiscoProfileListArr complete");
		} catch (Exception e) {
			SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","getCiscoProfileListArr exception"	+ e.getMessage());
		
			// Fall back to the user profile service for the encryption access attribute
			try{
		    // Only this attribute has a second source; for any other name the list stays null and
		    // the method returns the empty string.
		    if(attrName.equals("ACCESS_TO_ENCRYPT_SW")){
		    SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","Method getAttributeValue in class CPRAPIUtil Started");
		    return CiscoUserProfile.getAttributeValue(userId, "encryptSwAccess");
		    }
		   	}catch(Exception dsX)
			{
	    	   	SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","DSX call failed");
	    	   	dsX.printStackTrace();
			}
		}

		// Look up the requested attribute in the returned attribute name/value columns
		if (ciscoProfileListArr != null && ciscoProfileListArr[14] != null) {

			int nrows = ciscoProfileListArr[14].size();

			// The loop has no break, so when several rows carry the name the last one wins; with
			// no match attrValue stays "".
			for (int j = 0; j < nrows; j++) {
				if (((String) ciscoProfileListArr[14].get(j)).equals(attrName)) {
					attrValue = (String) ciscoProfileListArr[15].get(j);
					SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","K9 attribute"	+ ciscoProfileListArr[15].get(j));
				}
			}
		}

		SDPLogger.debugLog(CPRAPIUtil.class,"getUserAttr","Method getUserAttr in class CPRAPIUtils completed");

		return attrValue;

	}
	
}
