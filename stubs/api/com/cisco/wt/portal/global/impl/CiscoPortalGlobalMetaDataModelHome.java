/*
 * Stand-in for the portal framework's home of the global metadata model. It is its own model
 * provider and hands out the stand-in model for any request.
 */
package com.cisco.wt.portal.global.impl;

import com.cisco.wt.portal.global.CiscoPortalGlobalMetaDataModelIntf;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CiscoPortalGlobalMetaDataModelHome {

	public CiscoPortalGlobalMetaDataModelHome getCiscoPortalGlobalModelProvider() {
		return this;
	}

	public CiscoPortalGlobalMetaDataModelIntf getCiscoPortalGlobalModel(HttpServletRequest req, HttpServletResponse res) {
		return new CiscoPortalGlobalMetaDataModel();
	}
}
