/*
 * Carries a completion flag plus an exception or a breadcrumb array, both null until set.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

public class BCServiceThreadResVO {

	
	/**
	 * Volatile, so writing exception or breadcrumbs before setCompleted(true) makes them visible
	 * to a thread that then reads true.
	 */
	volatile boolean isCompleted = false;
	Exception exception = null;
	BreadCrumbVO[] breadCrumbVOs = null;
	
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
	public BreadCrumbVO[] getBreadCrumbVOs() {
		return breadCrumbVOs;
	}
	public void setBreadCrumbVOs(BreadCrumbVO[] breadCrumbVOs) {
		this.breadCrumbVOs = breadCrumbVOs;
	}
	

	
}
