/*
 * Exercises SDPCommonServiceUtil with an HTTP test server and an LDAP directory started once for
 * the class. isRNPCompliance maps the entitlement answer for a user and model to an initial
 * status: AUTHORIZE gives "Y" and a refused user "N". An unknown user gives "MF" with status ACT
 * and "NA" with other statuses. isK9Compliance turns a user's directory encryption access into
 * PASS, FAIL with DENIED or LOCKED, or DO_K9. isIACCompliance checks membership of the access
 * group. One test takes over the server port to return an error status.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ComplianceVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.RNPDetailsVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ServiceRequest;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ServiceResponse;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.DirectoryStandIn;
import stubs.HttpStandIn;

public class SDPCommonServiceUtilTest {

	private static HttpStandIn http;
	private static InMemoryDirectoryServer directory;

	@BeforeClass
	public static void startServices() throws Exception {
		http = TestSupport.startHttp();
		directory = DirectoryStandIn.start();
	}

	@AfterClass
	public static void stopServices() {
		http.stop();
		directory.shutDown(true);
	}

	private static ServiceRequest request(String userId, String modelMdfId, String cprStatus) {
		RNPDetailsVO details = new RNPDetailsVO();
		details.setUserId(userId);
		details.setMdfId(modelMdfId);
		details.setCprStatus(cprStatus);
		// Every request uses the same tree id; only user, model and status vary.
		details.setTreeMdfId("268437899");
		ServiceRequest request = new ServiceRequest();
		request.setRnpDetailsVO(details);
		return request;
	}

	private static RNPDetailsVO rnp(String userId, String modelMdfId, String cprStatus) throws Exception {
		ServiceResponse response = SDPCommonServiceUtil.isRNPCompliance(request(userId, modelMdfId, cprStatus));
		assertEquals("success", response.getStatus());
		return response.getRnpDetailsVO();
	}

	@Test
	public void rnpEntitlementMapsToItsInitialStatus() throws Exception {
		RNPDetailsVO entitled = rnp("testuser01", "275994284", "ACT");
		assertEquals("AUTHORIZE", entitled.getEntitlementUser());
		assertEquals("Y", entitled.getInitStat());
		// The transaction id carries an "RNP-" prefix.
		assertTrue(entitled.getTransId().startsWith("RNP-"));
		assertEquals("unknownAttribute", entitled.getErrorMsg());
		assertEquals("N", rnp("jdoe", "275994284", "ACT").getInitStat());
		RNPDetailsVO unknown = rnp("nobody", "275994284", "ACT");
		assertEquals("USER_NOT_FOUND", unknown.getErrorMsg());
		assertEquals("MF", unknown.getInitStat());
		assertEquals("NA", rnp("nobody", "275994284", "dnt").getInitStat());
		assertEquals("NA", rnp("nobody", "275994284", "PER").getInitStat());
	}

	@Test
	public void rnpCheckAnsweredWithAnErrorStatusIsAFailure() throws Exception {
		// The shared server must stop first, so a plain server can bind its port and answer every
		// path with 503 and no body.
		http.stop();
		HttpServer unavailable = HttpServer.create(new InetSocketAddress("127.0.0.1", HttpStandIn.PORT), 0);
		unavailable.createContext("/", exchange -> {
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		unavailable.start();
		try {
			ServiceResponse response = SDPCommonServiceUtil.isRNPCompliance(request("testuser01", "275994284", "ACT"));
			assertEquals("failure", response.getStatus());
			assertEquals("503", response.getErrorCode());
		} finally {
			unavailable.stop(0);
			// Restarted in finally so later tests still have the shared server.
			http = TestSupport.startHttp();
		}
	}

	private static ComplianceVO k9(String userId) throws Exception {
		// The image id ending in -K9 needs the check; the -BASE id below returns no ComplianceVO
		// at all.
		return SDPCommonServiceUtil.isK9Compliance("IMG-275994284-K9", userId).getComplianceVO();
	}

	@Test
	public void k9ComplianceFollowsTheDirectorysEncryptionAccess() throws Exception {
		assertEquals("PASS", k9("testuser01").getComplianceStatus());
		ComplianceVO denied = k9("jdoe");
		assertEquals("FAIL", denied.getComplianceStatus());
		assertEquals("DENIED", denied.getErrorCode());
		assertEquals(ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties")
				.getString("k9.message.denied"), denied.getUiErrorMessage());
		assertEquals("LOCKED", k9("lockeduser").getErrorCode());
		// sampleuser has no encryption-access value in the directory, which leads to DO_K9 with
		// step K9.
		assertEquals("DO_K9", k9("sampleuser").getComplianceStatus());
		assertEquals("K9", k9("sampleuser").getComplianceStep());
		assertNull(SDPCommonServiceUtil.isK9Compliance("IMG-286289521-BASE", "jdoe").getComplianceVO());
	}

	@Test
	public void sdsAccessGroupMembership() {
		assertTrue(SDPCommonServiceUtil.isIACCompliance("testuser01"));
		assertFalse(SDPCommonServiceUtil.isIACCompliance("jdoe"));
		// A wildcard id is not treated as a member.
		assertFalse(SDPCommonServiceUtil.isIACCompliance("testuser0*"));
	}
}
