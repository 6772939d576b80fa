/*
 * Tests how SDPResourceBundleUtil combines property files fetched over HTTP from a copy of the
 * documentum folder with the bundled Software_en_US bundle. Setup gives SYSTEM_ERROR a served
 * value and clears BOOKMARKING_ERROR, so one key shows the served value winning and the other
 * shows the local fallback. Tests edit the served files with setProperty between calls. They cover
 * reload timing, keys found nowhere, admin messages with a display window, service timeouts and
 * access levels taken from a profile.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static com.cisco.support.sdp.common.sdpsharedutils.TestSupport.setProperty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.wt.portal.profile.Profile;

import java.io.File;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HttpStandIn;

public class SDPResourceBundleUtilTest {

	private static final String SOFTWARE = "Software_en_US.properties";
	private static final String SHARED = "SDPSharedUtilsProperties.properties";
	/**
	 * The bundled file is loaded directly, so expected fallback values come from it instead of
	 * being hard-coded.
	 */
	private static final ResourceBundle LOCAL = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US");
	private static File documentum;
	private static HttpStandIn http;

	@BeforeClass
	public static void startDocumentum() throws Exception {
		documentum = TestSupport.documentumCopy();
		setProperty(documentum, SOFTWARE, "SYSTEM_ERROR", "System error from Documentum");
		// A null value clears this key in the served copy, so the served lookup gives "" and
		// getString falls back to LOCAL.
		setProperty(documentum, SOFTWARE, "BOOKMARKING_ERROR", null);
		http = TestSupport.startHttp(documentum);
	}

	@AfterClass
	public static void stopDocumentum() {
		http.stop();
	}

	@Test
	public void mainPrintsTheAddToCartAdvisoryText() throws Exception {
		setProperty(documentum, SOFTWARE, "ADDCART_ADVISORY_ERROR", "Advisory from Documentum");
		// printedBy captures what main prints, and main must print the served
		// ADDCART_ADVISORY_ERROR text.
		String printed = TestSupport.printedBy(() -> SDPResourceBundleUtil.main(new String[0]));
		assertTrue(printed.contains("Advisory from Documentum"));
	}

	@Test
	public void documentumValueWinsAndTheLocalBundleAnswersWhatDocumentumLacks() throws Exception {
		assertEquals("System error from Documentum", SDPResourceBundleUtil.getString(SOFTWARE, "SYSTEM_ERROR"));
		assertEquals(LOCAL.getString("SYSTEM_ERROR"), SDPResourceBundleUtil.getStringFromLocalRb(SOFTWARE, "SYSTEM_ERROR"));
		assertEquals("", SDPResourceBundleUtil.getStringFromDocumentumRb(SOFTWARE, "BOOKMARKING_ERROR"));
		assertEquals(LOCAL.getString("BOOKMARKING_ERROR"), SDPResourceBundleUtil.getString(SOFTWARE, "BOOKMARKING_ERROR"));
	}

	@Test
	public void localBundleAnswersWhenDocumentumIsDown() throws Exception {
		// With the server stopped the fetch fails, and getString must still answer from the local
		// bundle. The finally block restarts the server so that later tests and stopDocumentum
		// find it running.
		http.stop();
		try {
			assertEquals(LOCAL.getString("SYSTEM_ERROR"), SDPResourceBundleUtil.getString(SOFTWARE, "SYSTEM_ERROR"));
		} finally {
			http = TestSupport.startHttp(documentum);
		}
	}

	@Test
	public void documentumFileIsReloadedOnlyAfterTheRefreshInterval() throws Exception {
		setProperty(documentum, SOFTWARE, "ADDCART_ADVISORY_ERROR", "first");
		assertEquals("first", SDPResourceBundleUtil.getStringFromDocumentumRb(SOFTWARE, "ADDCART_ADVISORY_ERROR"));
		setProperty(documentum, SOFTWARE, "ADDCART_ADVISORY_ERROR", "second");
		// Each read re-fetches the file while the interval is 0, so the read below sees "second"
		// at once and also picks up the interval of 30. The next edit, "third", must then stay
		// unseen within that interval. The finally block resets both the served interval and the
		// in-memory one, because the in-memory interval would otherwise hide later tests' edits.
		setProperty(documentum, SOFTWARE, "PROP_REFRESH_INTERVAL", "30");
		assertEquals("second", SDPResourceBundleUtil.getStringFromDocumentumRb(SOFTWARE, "ADDCART_ADVISORY_ERROR"));
		setProperty(documentum, SOFTWARE, "ADDCART_ADVISORY_ERROR", "third");
		try {
			assertEquals("second", SDPResourceBundleUtil.getStringFromDocumentumRb(SOFTWARE, "ADDCART_ADVISORY_ERROR"));
		} finally {
			setProperty(documentum, SOFTWARE, "PROP_REFRESH_INTERVAL", "0");
			SDPResourceBundleUtil.setPropFileRefreshInterval(0);
		}
	}

	@Test
	public void getValueGivesEmptyWhereGetStringThrows() throws Exception {
		// getValueForKey takes only a key and here answers with the served Software value.
		assertEquals("System error from Documentum", SDPResourceBundleUtil.getValueForKey("SYSTEM_ERROR"));
		assertEquals(LOCAL.getString("BOOKMARKING_ERROR"), SDPResourceBundleUtil.getValue(SOFTWARE, "BOOKMARKING_ERROR"));
		// A key found in neither source gives "" from getValue, while getString throws
		// MissingResourceException.
		assertEquals("", SDPResourceBundleUtil.getValue(SOFTWARE, "NO_SUCH_KEY"));
		try {
			SDPResourceBundleUtil.getString(SOFTWARE, "NO_SUCH_KEY");
			fail("a key found nowhere throws");
		} catch (MissingResourceException expected) {
		}
	}

	@Test
	public void adminMessageForAllUsersWinsOverTheAccessLevelOneAndShowsOnlyInItsWindow() throws Exception {
		setProperty(documentum, SOFTWARE, "P_ADMINMESSAGE_HTML_ALL", "for everyone");
		setProperty(documentum, SOFTWARE, "P_ADMINMESSAGE_HTML_2", "for level 2");
		// For portlet "P" at level "2", the _ALL message wins over the _2 one. A portlet with no
		// message keys gives null, and "Q", which has no _ALL key, gives its level-2 message. Once
		// P's start and end times describe a window that has passed, its message is hidden and
		// null is returned.
		assertEquals("for everyone", SDPResourceBundleUtil.getAdminMessage("P", "2"));
		assertEquals(null, SDPResourceBundleUtil.getAdminMessage("NO_SUCH_PORTLET", "2"));
		setProperty(documentum, SOFTWARE, "Q_ADMINMESSAGE_HTML_2", "only for level 2");
		assertEquals("only for level 2", SDPResourceBundleUtil.getAdminMessage("Q", "2"));
		setProperty(documentum, SOFTWARE, "P_ADMINMESSAGE_STARTTIME", "01-01-2020 00:00:00");
		setProperty(documentum, SOFTWARE, "P_ADMINMESSAGE_ENDTIME", "01-31-2020 23:59:59");
		assertEquals(null, SDPResourceBundleUtil.getAdminMessage("P", "2"));
	}

	@Test
	public void serviceTimeoutsFallBackTo30000WhenBad() throws Exception {
		setProperty(documentum, SHARED, "TIMEOUT_SERVICES_SDSP", "1500");
		setProperty(documentum, SHARED, "TIMEOUT_SERVICES_EDS", "2500");
		// The non-numeric "soon" falls back to 30000 instead of throwing.
		setProperty(documentum, SHARED, "TIMEOUT_SERVICES_CDC", "soon");
		assertEquals(1500, SDPResourceBundleUtil.getSDSPServicesTimeout());
		assertEquals(2500, SDPResourceBundleUtil.getEDSServicesTimeout());
		assertEquals(30000, SDPResourceBundleUtil.getCDCServicesTimeout());
	}

	@Test
	public void accessLevelComesFromTheProfile() throws Exception {
		// A null profile and a profile without accessLevel both give "0"; the integer attribute 4
		// comes back as "4".
		assertEquals("0", SDPResourceBundleUtil.getAccessLevel(null));
		Profile profile = new Profile("testuser01");
		assertEquals("0", SDPResourceBundleUtil.getAccessLevel(profile));
		profile.setAttribute("accessLevel", 4);
		assertEquals("4", SDPResourceBundleUtil.getAccessLevel(profile));
	}
}
