/*
 * Runs CPRAPIUtil against an HTTP test server and an in-memory LDAP directory, both started once
 * for the class and stopped at the end. Attribute lookups are tried against the repository data
 * first and the directory second. One test points the repository data at a missing file to reach
 * the directory path. The @After step clears that property so each test starts with the default
 * data.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.DirectoryStandIn;
import stubs.HttpStandIn;

public class CPRAPIUtilTest {

	private static HttpStandIn http;
	private static InMemoryDirectoryServer directory;
	private final CPRAPIUtil cpr = new CPRAPIUtil();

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

	@After
	public void restoreRepositoryData() {
		System.clearProperty("standin.data");
	}

	@Test
	public void idServiceAnswersWithAFreshToken() throws Exception {
		String token = cpr.getAccessToken();
		assertTrue(token.length() > 0);
		// Each call fetches a new token, so two successive tokens differ.
		assertNotEquals(token, cpr.getAccessToken());
		assertEquals("A", cpr.getUserAttrFromIDService("ACCESS_TO_ENCRYPT_SW", "testuser01"));
		assertEquals("Example Corp", cpr.getUserAttrFromIDService("COMPANY", "sampleuser"));
		assertNull(cpr.getUserAttrFromIDService("COMPANY", "testuser01"));
		// An id with markup and ampersand characters gives null instead of an error.
		assertNull(cpr.getUserAttrFromIDService("COMPANY", "<nobody & co>"));
	}

	@Test
	public void mainPrintsTheRepositorysEncryptionAccess() {
		String printed = TestSupport.printedBy(() -> CPRAPIUtil.main(new String[0]));
		assertTrue(printed, printed.contains("K9 attribute A"));
	}

	@Test
	public void attributeComesFromTheRepositoryThenTheDirectory() {
		assertEquals("D", cpr.getUserAttr("ACCESS_TO_ENCRYPT_SW", "jdoe"));
		// The repository answer wins even when empty, so the directory's "L" for this user is
		// hidden.
		assertEquals("", cpr.getUserAttr("ACCESS_TO_ENCRYPT_SW", "lockeduser"));
		System.setProperty("standin.data", "no-such-data.json");
		// With no readable repository data the value comes from the directory.
		assertEquals("L", cpr.getUserAttr("ACCESS_TO_ENCRYPT_SW", "lockeduser"));
		// An attribute found in neither place gives an empty string, not null.
		assertEquals("", cpr.getUserAttr("COUNTRY", "testuser01"));
	}

	@Test
	public void profileRowsHoldEachRequestedColumn() throws Exception {
		// Returns 32 lists: index 14 holds the requested attribute names and index 15 the values
		// at the same positions. Indexes 2 and 8 hold other profile fields.
		List[] columns = cpr.getCiscoProfileListArr("testuser01", "ACCESS_TO_ENCRYPT_SW,COUNTRY");
		assertEquals(32, columns.length);
		assertEquals(2, columns[14].size());
		assertTrue(columns[14].contains("COUNTRY"));
		assertEquals("US", columns[15].get(columns[14].indexOf("COUNTRY")));
		assertEquals("Test", columns[2].get(0));
		assertEquals("testuser01", columns[8].get(1));
		// An unknown user yields an empty name list rather than an exception.
		assertEquals(0, cpr.getCiscoProfileListArr("nobody", "COUNTRY")[14].size());
	}
}
