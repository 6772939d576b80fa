/*
 * Stand-in for the profile repository client's exception.
 */
package com.cisco.framework.cpr.Util;

public class CPRException extends Exception {

	private static final long serialVersionUID = 1L;

	public CPRException(String message) {
		super(message);
	}
}
