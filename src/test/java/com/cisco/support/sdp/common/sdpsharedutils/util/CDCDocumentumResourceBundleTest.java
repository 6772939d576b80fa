/*
 * Checks how the class under test looks up texts. With the last flag true, getString reads the
 * portal model; with it false, it reads the Software_en_US file bundle. The error-message getters
 * fall back to that bundle when the model has no text. Admin messages appear only for a portlet
 * that has one, only when the flag is true, and sometimes only for a given access level.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cisco.wt.portal.profile.Profile;

import java.util.ResourceBundle;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class CDCDocumentumResourceBundleTest {

	/**
	 * Loaded directly so expected values follow the bundle file instead of repeating its text.
	 */
	private static final ResourceBundle FILE = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US");
	private final MockHttpServletRequest request = new MockHttpServletRequest();
	private final MockHttpServletResponse response = new MockHttpServletResponse();

	@Test
	public void textComesFromThePortalModelOrTheFileBundle() throws Exception {
		assertEquals("The portal could not complete your request. Please try again later.",
				CDCDocumentumResourceBundle.getString(request, response, "SYSTEM_ERROR", true));
		// A key missing from the model gives an empty string here, with no fallback.
		assertEquals("", CDCDocumentumResourceBundle.getString(request, response, "BOOKMARKING_ERROR", true));
		assertEquals(FILE.getString("SYSTEM_ERROR"), CDCDocumentumResourceBundle.getString(request, response, "SYSTEM_ERROR", false));
	}

	@Test
	public void errorMessagesFallBackToTheFileBundle() {
		assertEquals("The portal could not complete your request. Please try again later.",
				CDCDocumentumResourceBundle.getSystemErrorMessage(request, response));
		// The same missing key does fall back to the file bundle in the dedicated getter.
		assertEquals(FILE.getString("BOOKMARKING_ERROR"), CDCDocumentumResourceBundle.getBookmarkingErrorMessage(request, response));
	}

	@Test
	public void adminMessageShowsOnlyInsideItsWindow() {
		assertEquals("<b>Scheduled maintenance</b> on Saturday.",
				CDCDocumentumResourceBundle.getAdminMessage(request, response, null, "SOFTWARE_NAVIGATOR_PORTLET", true));
		assertNull(CDCDocumentumResourceBundle.getAdminMessage(request, response, null, "SOFTWARE_CART_PORTLET", true));
		// With the flag false no admin message is returned, even for the portlet that has one.
		assertNull(CDCDocumentumResourceBundle.getAdminMessage(request, response, null, "SOFTWARE_NAVIGATOR_PORTLET", false));
	}

	@Test
	public void adminMessageForTheUsersAccessLevel() {
		Profile contract = new Profile("testuser01");
		contract.setAttribute("accessLevel", "2");
		// Access level 2 on the profile selects this message; without a profile the same portlet
		// gives null.
		assertEquals("Contract holders: new search filters are available.",
				CDCDocumentumResourceBundle.getAdminMessage(request, response, contract, "SOFTWARE_FIND_PORTLET", true));
		assertNull(CDCDocumentumResourceBundle.getAdminMessage(request, response, null, "SOFTWARE_FIND_PORTLET", true));
	}
}
