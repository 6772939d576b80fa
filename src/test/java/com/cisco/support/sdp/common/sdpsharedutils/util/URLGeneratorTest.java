/*
 * Tests how URLGenerator builds portal and service URLs from settings and software-type data
 * served over HTTP. The tests cover the choice between the redirect, navigator and table-build
 * pages and the pick of a table-build URL by access level. They also cover getStOsRelURL, which
 * goes straight to the release page when the software type and OS are given and otherwise builds
 * its answer from the type and OS lists it fetches, counted here per path.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HttpStandIn;

public class URLGeneratorTest {

	private static HttpStandIn http;

	@BeforeClass
	public static void startServices() throws Exception {
		http = TestSupport.startHttp();
	}

	@AfterClass
	public static void stopServices() {
		http.stop();
	}

	@Test
	public void mainPrintsTheLoginPage() {
		String printed = TestSupport.printedBy(() -> URLGenerator.main(new String[0]));
		assertEquals("/software/login.html", printed.trim());
	}

	@Test
	public void serviceUrlsCarryTheEnvironmentAndPortalUrlsDoNot() {
		// A service URL carries the local server's base, while a portal URL stays a relative path.
		assertEquals("http://127.0.0.1:18080/sns/", URLGenerator.getServiceURL("SERVICE_URL_STOS_"));
		assertEquals("/software/navigator.html", URLGenerator.getPortalURL("PORTAL_URL_PSA_PAGE"));
	}

	@Test
	public void redirectionGoesToRedirectPsaOrTableBuildPage() {
		String[] tableBuild = { "/public", "/guest", "/contract" };
		// Worked cases: "SDS" with "y" or "Y" gives the redirect page, where true adds flowid and
		// false adds catid. "TB" with "S" and access "0" gives the navigator page with catid and
		// flowid. "sds" with "N", true and an empty flowid gives the navigator page with mdfid
		// only. Access "1" with "TB" and "Y" gives tableBuild's "/guest".
		assertEquals("/software/redirect.html?mdfid=1&flowid=F",
				URLGenerator.getRedirectionURL("1", tableBuild, "SDS", "y", "0", "C", true, "F"));
		assertEquals("/software/redirect.html?mdfid=1&catid=C",
				URLGenerator.getRedirectionURL("1", tableBuild, "SDS", "Y", "0", "C", false, null));
		assertEquals("/software/navigator.html?mdfid=1&catid=C&flowid=F",
				URLGenerator.getRedirectionURL("1", tableBuild, "TB", "S", "0", "C", false, "F"));
		assertEquals("/software/navigator.html?mdfid=1",
				URLGenerator.getRedirectionURL("1", tableBuild, "sds", "N", "0", "C", true, ""));
		assertEquals("/guest", URLGenerator.getRedirectionURL("1", tableBuild, "TB", "Y", "1", "C", true, null));
	}

	@Test
	public void tableBuildUrlPrefersTheAccessLevelsEntry() {
		// The entry at the access level's index is used when it is non-empty. Otherwise another
		// non-empty entry is used: level 0 → "/guest", level 1 → "/public" or "/contract", and
		// level 4, past the array end, → "/guest".
		assertEquals("/guest", URLGenerator.getTableBuildURL(new String[] { "", "/guest", "/contract" }, "0"));
		assertEquals("/public", URLGenerator.getTableBuildURL(new String[] { "/public", "", "/contract" }, "1"));
		assertEquals("/contract", URLGenerator.getTableBuildURL(new String[] { "", "", "/contract" }, "1"));
		assertEquals("/contract", URLGenerator.getTableBuildURL(new String[] { "/public", "/guest", "/contract" }, "2"));
		assertEquals("/guest", URLGenerator.getTableBuildURL(new String[] { "", "/guest", "" }, "4"));
	}

	@Test
	public void givenOperatingSystemGoesToTheReleasePageWithoutServiceCalls() throws Exception {
		// Both list paths are summed before and after the call: with the software id and OS given,
		// the release URL is built from the arguments alone, with no request.
		int calls = http.calls("/sns/stlist/") + http.calls("/sns/oslist/");
		assertEquals("/software/release.html?softwareid=282046477&os=IOSXE&mdfid=275994284&flowid=F&dvdid=1690&catid=268437899",
				URLGenerator.getStOsRelURL("275994284", "F", "1690", "282046477", "IOSXE", "268437899"));
		assertEquals(calls, http.calls("/sns/stlist/") + http.calls("/sns/oslist/"));
	}

	@Test
	public void softwareTypesPickTheTypePageOrTheOperatingSystems() throws Exception {
		// Given only mdfid or a dvdid, the page depends on the lists served for the node:
		// 275994284 alone gives the type page, with dvdid 1690 it gives the release page with the
		// served type and OS, and 286289521 alone gives the release page.
		assertEquals("/software/type.html?mdfid=275994284",
				URLGenerator.getStOsRelURL("275994284", null, null, null, null, null));
		assertEquals("/software/release.html?softwareid=282046477&os=IOSXE&mdfid=275994284&dvdid=1690",
				URLGenerator.getStOsRelURL("275994284", null, "1690", null, null, null));
		assertEquals("/software/release.html?softwareid=282046477&os=IOSXE&mdfid=286289521",
				URLGenerator.getStOsRelURL("286289521", null, null, null, null, null));
	}

	@Test
	public void givenSoftwareTypeWithSeveralSystemsGoesToTheTypePage() throws Exception {
		int typeCalls = http.calls("/sns/stlist/");
		// A software id with an empty OS gives the type page without fetching the type list. An
		// unknown node makes the call throw with the message "Exception occurred in service".
		assertEquals("/software/type.html?softwareid=282046477&mdfid=284664289&catid=268438038",
				URLGenerator.getStOsRelURL("284664289", null, null, "282046477", "", "268438038"));
		assertEquals(typeCalls, http.calls("/sns/stlist/"));
		try {
			URLGenerator.getStOsRelURL("999", null, null, null, null, null);
			fail("an unknown node fails in the service");
		} catch (Exception expected) {
			assertEquals("Exception occurred in service", expected.getMessage());
		}
	}
}
