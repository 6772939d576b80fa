/*
 * Carries a completion flag, an exception that stays null unless set, and a cart count kept as a
 * string defaulting to "".
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

public class DCServiceThreadResVO {
	

	
	/**
	 * Volatile: write the other fields before setCompleted(true) so a reader that sees true also
	 * sees them.
	 */
	volatile boolean isCompleted = false;
	Exception exception = null;
	String cartCount = "";
	
	
	public boolean isCompleted() {
		return isCompleted;
	}
	public void setCompleted(boolean isCompleted) {
		this.isCompleted = isCompleted;
	}
	public Exception getException() {
		return exception;
	}
	public void setException(Exception exception) {
		this.exception = exception;
	}
	public String getCartCount() {
		return cartCount;
	}
	public void setCartCount(String cartCount) {
		this.cartCount = cartCount;
	}
	
	
	
}
