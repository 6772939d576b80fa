/*
 * Serializable holder for five compliance strings (status, step, error code, UI message,
 * transaction id), all null until set, with plain getters and setters.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

public class ComplianceVO implements Serializable {

	/**
	 * Fixed so serialized instances stay readable across builds; changing it makes deserializing
	 * older forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6534812763650567945L;
	private String complianceStatus;
	private String complianceStep;
	private String errorCode;
	private String uiErrorMessage;
	private String transactionId;

	public String getComplianceStatus() {
		return complianceStatus;
	}

	public void setComplianceStatus(String complianceStatus) {
		this.complianceStatus = complianceStatus;
	}

	public String getComplianceStep() {
		return complianceStep;
	}

	public void setComplianceStep(String complianceStep) {
		this.complianceStep = complianceStep;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getUiErrorMessage() {
		return uiErrorMessage;
	}

	public void setUiErrorMessage(String uiErrorMessage) {
		this.uiErrorMessage = uiErrorMessage;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * Static accessor that only exposes the constant above; static fields are not part of the
	 * serialized state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
