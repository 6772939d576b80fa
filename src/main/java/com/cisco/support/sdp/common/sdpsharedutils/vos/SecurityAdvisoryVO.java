/*
 * Holds an advisory's name and URL as Strings that stay null until set; ImageDetailsVO keeps an
 * array of these.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from this class's structure.
 */
public class SecurityAdvisoryVO implements Serializable {
    private String securityAdvisoryName;
    private String securityAdvisoryUrl;

    public String getSecurityAdvisoryName() {
		return securityAdvisoryName;
	}
	public void setSecurityAdvisoryName(String securityAdvisoryName) {
		this.securityAdvisoryName = securityAdvisoryName;
	}
	public String getSecurityAdvisoryUrl() {
		return securityAdvisoryUrl;
	}
	public void setSecurityAdvisoryUrl(String securityAdvisoryUrl) {
		this.securityAdvisoryUrl = securityAdvisoryUrl;
	}
}
