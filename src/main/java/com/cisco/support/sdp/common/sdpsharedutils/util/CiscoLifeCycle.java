package com.cisco.support.sdp.common.sdpsharedutils.util;

public class CiscoLifeCycle {
	
	/**
	 * Matches cisco.life case-insensitively and returns a lowercase name used as a resource key
	 * suffix. Unset, empty, "dev" and "local" give "dev", and any unrecognised value gives "prod"
	 * (e.g. "qa" gives "prod").
	 */
	public static String getEnvironment()
    {
    	String environment = "";
    	
    		if (StringValidator.isNullorEmpty(System.getProperty("cisco.life"))) //if cisco.life System Property is Empty or Null
    		{
    			environment = "dev"; //cisco.life is by default dev
    		} else if (System.getProperty("cisco.life").equalsIgnoreCase("dev")
    				|| System.getProperty("cisco.life").equalsIgnoreCase("local")) {
    			environment = "dev";
    		} else if (System.getProperty("cisco.life").equalsIgnoreCase("stage")) {
    			environment = "stage";
    		} else if (System.getProperty("cisco.life").equalsIgnoreCase("previewstage")) {
    			environment = "previewstage";
    		} else if (System.getProperty("cisco.life").equalsIgnoreCase("lt")) {
    			environment = "lt";
    		} else if (System.getProperty("cisco.life").equalsIgnoreCase("prod")) {
    			environment = "prod";
    		} else {
    			environment = "prod"; //cisco.life is by default PROD as it is not Null/Empty and none of the above environments
    		}
    	
        return environment;
	
    }	

}
