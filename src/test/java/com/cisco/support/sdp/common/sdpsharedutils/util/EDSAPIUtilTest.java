/*
 * Walks one EDSAPIUtil through token handling and failures. With no server it returns null. After
 * the server starts with a 500 ms EDS timeout, two calls share one token. Expired tokens force a
 * second fetch. A slow reply and then a stopped server each raise their own exception message.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;

import stubs.HttpStandIn;

public class EDSAPIUtilTest {

	private static final String TOKEN = "/oauth/token";
	private static final String EDS = "/eds/entitlement";

	/**
	 * Passes only when getEDSData throws with exactly this message.
	 */
	private static void assertFails(EDSAPIUtil eds, String message) {
		try {
			eds.getEDSData("testuser01", "275994284");
			fail("expected " + message);
		} catch (Exception expected) {
			assertEquals(message, expected.getMessage());
		}
	}

	@Test
	public void tokenIsFetchedOnceReusedAndRenewedAfterAForbiddenReply() throws Exception {
		EDSAPIUtil eds = new EDSAPIUtil();
		assertNull("no token service", eds.getEDSData("testuser01", "275994284"));

		File documentum = TestSupport.documentumCopy();
		// Written into the copied property files before the server starts, so the util reads the
		// 500 ms timeout.
		TestSupport.setProperty(documentum, "SDPSharedUtilsProperties.properties", "TIMEOUT_SERVICES_EDS", "500");
		HttpStandIn http = TestSupport.startHttp(documentum);
		JSONObject entitlement = new JSONObject(eds.getEDSData("testuser01", "275994284"));
		assertEquals("Y", entitlement.getString("entitled"));
		assertEquals("N", new JSONObject(eds.getEDSData("testuser01", "286289521")).getString("entitled"));
		assertEquals(1, http.calls(TOKEN));

		http.expireTokens();
		assertEquals("Y", new JSONObject(eds.getEDSData("testuser01", "275994284")).getString("entitled"));
		assertEquals(2, http.calls(TOKEN));
		// Two earlier calls plus two for the renewal case: one rejected with the old token, one
		// retried with the new.
		assertEquals(4, http.calls(EDS));

		// A 1500 ms delay exceeds the 500 ms timeout.
		http.setDelayMillis(EDS, 1500);
		assertFails(eds, "EDS_SERVICE_TIMEOUT");
		http.stop();
		assertFails(eds, "EDS_SERVICE_FAIL");
	}
}
