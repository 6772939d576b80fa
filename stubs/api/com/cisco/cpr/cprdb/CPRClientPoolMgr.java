/*
 * Stand-in for the profile repository's client pool. Each request reads the users of the
 * stand-in data; when there are none (no data file) it hands out no client, so callers take
 * their own fallback. Returned clients are simply dropped.
 */
package com.cisco.cpr.cprdb;

import com.cisco.framework.cpr.Client.CPRClient;

import org.json.JSONObject;

import stubs.StandInData;

public class CPRClientPoolMgr {

	public CPRClientPoolMgr getInstance() {
		return this;
	}

	public Object requestObject(String poolName) {
		JSONObject data = StandInData.load();
		if (data == null || data.optJSONObject("users") == null) {
			return null;
		}
		return new CPRClient(data.getJSONObject("users"));
	}

	public void returnObject(Object client, String poolName) {
	}

	public void destroyPools() {
	}
}
