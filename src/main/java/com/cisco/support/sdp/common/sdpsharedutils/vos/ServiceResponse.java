package com.cisco.support.sdp.common.sdpsharedutils.vos;

/**
 * Result of a compliance service call: its status and error, with the RNP details or the
 * compliance outcome it carries. Every field is null until set.
 */
public class ServiceResponse {
    private String status;
    private String errorCode;
    private String errorMessage;
    private RNPDetailsVO rnpDetailsVO;
    private ComplianceVO complianceVO;

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public String getErrorMessage() {
        return errorMessage;
    }
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public RNPDetailsVO getRnpDetailsVO() {
        return rnpDetailsVO;
    }
    public void setRnpDetailsVO(RNPDetailsVO rnpDetailsVO) {
        this.rnpDetailsVO = rnpDetailsVO;
    }
    public ComplianceVO getComplianceVO() {
        return complianceVO;
    }
    public void setComplianceVO(ComplianceVO complianceVO) {
        this.complianceVO = complianceVO;
    }

}
