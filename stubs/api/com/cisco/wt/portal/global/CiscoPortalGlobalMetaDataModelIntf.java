/*
 * Stand-in for the portal framework's global metadata model: localized text by key.
 */
package com.cisco.wt.portal.global;

public interface CiscoPortalGlobalMetaDataModelIntf {

	String getLocalizedText(String key);
}
