package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Static helpers for LDAP lookups. Every call opens its own directory context from the URL
 * configured for the current environment.
 */
public class CiscoUserProfile {
	
	//Declaring static object to the ResourceBundle Class
	static ResourceBundle bundle = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties");	

	/**
	 * This method Used to get the Attribute values from LDAP 
	 *
	 * @param userId represents the CCO ID
	 * @param attributeName represents the name of the entitled to be added to the role(LDAP)
	 * @return String representing the attribute value
	 */	
	public static String getAttributeValue(String userId, String attributeName) throws Exception{
		
		// Returns the first value of the first attribute whose ID equals attributeName, ignoring
		// case, from the first matching entry that has it. Returns null if no entry or no such
		// attribute is found. Any failure is logged and rethrown.
		SDPLogger.infoLog(CiscoUserProfile.class, "getAttributeValue", "userId : " + userId + " attributeName : " + attributeName);
		try{
		// The bundle key is LDAP_URL_ followed by the environment name, so each environment needs
		// its own entry. A missing key throws MissingResourceException, which is logged and
		// rethrown.
		DirContext ctx = null;

				//Grab the LDAP URL
				String ldapURL = bundle.getString("LDAP_URL_" + CiscoLifeCycle.getEnvironment());

		SDPLogger.debugLog(CiscoUserProfile.class, "getAttributeValue", "ldapURL:" + ldapURL);
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapURL);
		ctx = new InitialDirContext(env);

		// userId is escaped before it goes into the filter. A null userId gives the literal filter
		// (uid=null) through string concatenation.
		NamingEnumeration answer = null;

		//Search Base
		String base = "ou=ccoentities,o=directory.example";

		//Search Filter
		String searchFilter = "(uid=" + escapeLdapFilterValue(userId) +")";

		//Search constraints
		SearchControls ctls = new SearchControls();
		// Subtree scope matches the uid anywhere below the base, not only among direct children.
		ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
				
		//Search for objects using the filter
		answer = ctx.search(base, searchFilter, ctls);

		//Close all connections
		ctx.close();
		//Loop through the search results
		
		while (answer.hasMore()) {
			SearchResult sr = (SearchResult) answer.next();

			Attributes resultattrs = sr.getAttributes();
			for (NamingEnumeration ne = resultattrs.getIDs(); ne.hasMore(); ) {
				String attributeID = (String)ne.next();

				Attribute at = resultattrs.get(attributeID);
				// Matching ignores case, so cn and CN both match. Only the first value of a
				// multi-valued attribute is returned.
				if (attributeID.equalsIgnoreCase(attributeName)){
					SDPLogger.infoLog(CiscoUserProfile.class, "getAttributeValue", "Attribute value is : " + at.get().toString());
					// Closing the unfinished search releases the directory connection.
					answer.close();
					return at.get().toString();
				}
			}
			
		}  
		
}catch (Exception e){
	SDPLogger.errorLog(CiscoUserProfile.class, "getAttributeValue",e.getMessage());
	throw e;
}
		return null;
	}
	
	/**
	 * This method Used to get the Attribute values from LDAP 
	 *
	 * @param userId represents the CCO ID
	 * @param attributeName represents the name of the entitled to be added to the role(LDAP)
	 * @param base the search base
	 * @param searchFilter the search filter
	 * @param ctls the search constraints
	 * @return String representing the attribute value
	 */	

	public static String getAttributeValue(String userId, String attributeName, String base, String searchFilter, 
			SearchControls ctls) throws Exception{
		
		// This overload passes base, searchFilter and ctls to the search exactly as given, with no
		// escaping, and userId is only logged. Return and error rules match the two-argument form.
		SDPLogger.infoLog(CiscoUserProfile.class, "getAttributeValue", "userId : " + userId + " searchbase : " + base + "searchFilter: " + searchFilter);
		try{
		DirContext ctx = null;

				//Grab the LDAP URL
				String ldapURL = bundle.getString("LDAP_URL_" + CiscoLifeCycle.getEnvironment());
		System.out.println(ldapURL);
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapURL);
		ctx = new InitialDirContext(env);

		NamingEnumeration answer = null;
				
		//Search for objects using the filter
		answer = ctx.search(base, searchFilter, ctls);

		//Close all connections
		ctx.close();
		//Loop through the search results
		
		while (answer.hasMore()) {
			SearchResult sr = (SearchResult) answer.next();

			Attributes resultattrs = sr.getAttributes();
			for (NamingEnumeration ne = resultattrs.getIDs(); ne.hasMore(); ) {
				String attributeID = (String)ne.next();

				Attribute at = resultattrs.get(attributeID);
				if (attributeID.equalsIgnoreCase(attributeName)){
					SDPLogger.infoLog(CiscoUserProfile.class, "getAttributeValue", "Attribute value is : " + at.get().toString());
					// Closing the unfinished search releases the directory connection.
					answer.close();
					return at.get().toString();
				}
			}
			
		}  
		
}catch (Exception e){
	SDPLogger.errorLog(CiscoUserProfile.class, "getAttributeValue",e.getMessage());
	throw e;
}
		return null;
	}
	
/**
 * This method checks in LDAP whether the given search returns any entry
 *
 * @param userId represents the CCO ID
 * @param attributeName represents the name of the entitled to be added to the role(LDAP)
 * @param base the search base
 * @param searchFilter the search filter
 * @param ctls the search constraints
 * @return true if the search found at least one entry
 */	

public static boolean checkGroupAccess(String userId, String attributeName, String base, String searchFilter, 
		SearchControls ctls) throws Exception{
	
	// Returns true when the search yields at least one entry and false when it yields none,
	// without inspecting any attribute. Failures are logged and rethrown.
	SDPLogger.infoLog(CiscoUserProfile.class, "getAttributeValue", "userId : " + userId + " searchbase : " + base + "searchFilter: " + searchFilter);
	try{
	DirContext ctx = null;

			//Grab the LDAP URL
			String ldapURL = bundle.getString("LDAP_URL_" + CiscoLifeCycle.getEnvironment());
	System.out.println(ldapURL);
	Hashtable env = new Hashtable();
	env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
	env.put(Context.PROVIDER_URL, ldapURL);
	ctx = new InitialDirContext(env);

	NamingEnumeration answer = null;
			
	//Search for objects using the filter
	answer = ctx.search(base, searchFilter, ctls);

	//Close all connections
	ctx.close();
	
	boolean result = answer.hasMore();
	// Closing the search releases the directory connection, found or not.
	answer.close();
	if (result){
		SDPLogger.debugLog(CiscoUserProfile.class, "isIACCompliance", "isIACCompliance return no object for hasMore ");
		return true;
	}else{
		SDPLogger.debugLog(CiscoUserProfile.class, "isIACCompliance", "isIACCompliance return membership object for hasMore ");
		return false;
	}
	 
	
}catch (Exception e){
SDPLogger.errorLog(CiscoUserProfile.class, "getAttributeValue",e.getMessage());
throw e;
}
}

	// Escapes the characters that have a special meaning in an LDAP search filter
	private static String escapeLdapFilterValue(String value) {
		// Null passes through as null, not as an empty string.
		if (value == null) {
			return null;
		}
		// Each special character becomes a backslash and its two-digit hex code, so a*(b) becomes
		// a\2a\28b\29 and cannot change the structure of the filter.
		StringBuilder escaped = new StringBuilder();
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
}
