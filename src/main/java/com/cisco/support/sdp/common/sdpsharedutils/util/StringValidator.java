package com.cisco.support.sdp.common.sdpsharedutils.util;

/**
 * String checks shared by the utilities.
 */
public class StringValidator {

	/**
	 * Line separator of the platform, used when building multi-line descriptions.
	 */
	public static final String EOL = System.getProperty("line.separator");

	/**
	 * @param value the string to check
	 * @return true when the value is null, empty or only white space
	 */
	public static boolean isNullorEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	/**
	 * @param value the string to check
	 * @return true when the value is null or has no characters
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

}
