/*
 * Stand-in for the portal framework's global metadata model. It answers from the portalText
 * section of the stand-in data, and gives "" for a key it does not hold.
 */
package com.cisco.wt.portal.global.impl;

import com.cisco.wt.portal.global.CiscoPortalGlobalMetaDataModelIntf;

import org.json.JSONObject;

import stubs.StandInData;

public class CiscoPortalGlobalMetaDataModel implements CiscoPortalGlobalMetaDataModelIntf {

	private final JSONObject texts;

	CiscoPortalGlobalMetaDataModel() {
		JSONObject data = StandInData.load();
		texts = data == null ? new JSONObject() : data.optJSONObject("portalText");
	}

	public String getLocalizedText(String key) {
		return texts.optString(key, "");
	}
}
