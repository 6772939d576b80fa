/*
 * Exercises GenericValidationFilter and ESAPIValidator against validation rules read from a
 * temporary copy of the properties folder, served over HTTP by a server started once for the
 * class. Requests and responses are Spring mock objects. A request that passes reaches the mock
 * chain; one that fails does not, and the response shows which of three error paths answered.
 * Direct calls to ESAPIValidator.validate return an empty string for a valid request and an error
 * text otherwise, so rules can be checked one by one. One test edits the served copy and restores
 * it afterwards.
 */
package com.cisco.support.sdp.common.sdpsharedutils.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.util.ESAPIUtil;
import com.cisco.support.sdp.common.sdpsharedutils.util.ESAPIValidator;

import java.io.File;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import stubs.HttpStandIn;

public class GenericValidationFilterTest {

	/**
	 * The generic error text is read from the packaged Software_en_US bundle, not the served copy.
	 * It matches as long as the copy leaves SYSTEM_ERROR unchanged.
	 */
	private static final String SYSTEM_ERROR = ResourceBundle
			.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.Software_en_US").getString("SYSTEM_ERROR");
	/**
	 * This is the prefix of the refusal text for SQL injection markers; the tests compare with
	 * startsWith.
	 */
	private static final String INTERRUPTED = "The process was interrupted due to an error.";
	private static File documentum;
	private static HttpStandIn http;

	@BeforeClass
	public static void startDocumentum() throws Exception {
		documentum = TestSupport.documentumCopy();
		http = TestSupport.startHttp(documentum);
	}

	@AfterClass
	public static void stopDocumentum() {
		http.stop();
	}

	/**
	 * Parameters come in name/value pairs. The mock does not parse the query string into
	 * parameters, so tests set both when they should agree.
	 */
	private static MockHttpServletRequest request(String pathInfo, String query, String... parameters) {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/software/breadcrumb");
		request.setPathInfo(pathInfo);
		request.setQueryString(query);
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		return request;
	}

	private static MockFilterChain filter(MockHttpServletRequest request, MockHttpServletResponse response, String... initParameters)
			throws Exception {
		MockFilterConfig config = new MockFilterConfig();
		for (int i = 0; i < initParameters.length; i += 2) {
			config.addInitParameter(initParameters[i], initParameters[i + 1]);
		}
		GenericValidationFilter filter = new GenericValidationFilter();
		filter.init(config);
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, response, chain);
		return chain;
	}

	@Test
	public void validRequestReachesTheChain() throws Exception {
		MockHttpServletRequest request = request(null, "mdfid=275994284&os=IOSXE", "mdfid", "275994284", "os", "IOSXE");
		// On success the filter passes the very same request object down the chain.
		assertEquals(request, filter(request, new MockHttpServletResponse()).getRequest());
	}

	@Test
	public void failedRequestIsAnsweredByTheHandlerTheMessageOrTheValidation() throws Exception {
		MockHttpServletResponse handled = new MockHttpServletResponse();
		MockHttpServletRequest request = request(null, "mdfid=27599abc", "mdfid", "27599abc");
		// With both init parameters set, the handler wins. The request is forwarded to it and
		// flagged with validationfiltererror, and the message is not used.
		assertNull(filter(request, handled, "errorResponseHandler", "/error.jsp", "errorResponseMessage", "unused").getRequest());
		assertEquals("/error.jsp", handled.getForwardedUrl());
		assertEquals(Boolean.TRUE, request.getAttribute("validationfiltererror"));

		// With only a message configured, that text is written as the response body.
		MockHttpServletResponse message = new MockHttpServletResponse();
		assertNull(filter(request(null, "mdfid=27599abc", "mdfid", "27599abc"), message, "errorResponseMessage", "Bad request").getRequest());
		assertEquals("Bad request", message.getContentAsString().trim());

		// With no init parameters, the response body is the validation error text itself.
		MockHttpServletResponse validation = new MockHttpServletResponse();
		assertNull(filter(request(null, "mdfid=27599abc", "mdfid", "27599abc"), validation).getRequest());
		assertEquals(SYSTEM_ERROR, validation.getContentAsString().trim());
	}

	@Test
	public void sqlInjectionMarkersInThePathOrTheQueryAreRefused() throws Exception {
		// The path, the query and a double-encoded query are all decoded before checking. %2520
		// becomes %20, then a space, so each one hides the same OR 1=1.
		assertTrue(ESAPIValidator.validate(request("/275994284%20OR%201=1", null)).startsWith(INTERRUPTED));
		assertTrue(ESAPIValidator.validate(request(null, "mdfid=1%2520OR%25201%253D1")).startsWith(INTERRUPTED));
		assertTrue(ESAPIValidator.validate(request(null, "mdfid=1%20OR%201%3DSLEEP(10)")).startsWith(INTERRUPTED));
		// ORDER, though it starts with OR, is not taken as a marker, and a plain numeric path
		// passes.
		assertEquals("", ESAPIValidator.validate(request("/275994284", "mdfid=1%20ORDER")));
	}

	@Test
	public void parameterRulesLengthsNullsSkipsAndTheGenericFallback() throws Exception {
		// 21 digits fail and 20 pass, so the mdfid rule allows at most 20 characters.
		assertEquals(SYSTEM_ERROR, ESAPIValidator.validate(request(null, null, "mdfid", "123456789012345678901")));
		assertEquals("", ESAPIValidator.validate(request(null, null, "mdfid", "12345678901234567890")));
		// An empty mdfid passes while the served rules allow a null mdfid.
		assertEquals("", ESAPIValidator.validate(request(null, null, "mdfid", "")));
		// callback passes even with markup, so it is exempt from validation.
		assertEquals("", ESAPIValidator.validate(request(null, null, "callback", "<script>")));
		// A parameter without its own rule falls back to a generic pattern: it refuses the markup
		// but accepts letters, digits, spaces, commas and hyphens.
		assertEquals(SYSTEM_ERROR, ESAPIValidator.validate(request(null, null, "unlisted", "<script>")));
		assertEquals("", ESAPIValidator.validate(request(null, null, "unlisted", "plain words, 1-2")));
		// Disallowing a null mdfid in the served copy makes the same empty value fail on the next
		// validate.
		TestSupport.setProperty(documentum, "validation.properties", "VALIDATOR_ALLOW_NULL_PARAM_mdfid", "false");
		TestSupport.setProperty(documentum, "Software_en_US.properties", "PROP_REFRESH_INTERVAL", "-1");
		try {
			assertEquals(SYSTEM_ERROR, ESAPIValidator.validate(request(null, null, "mdfid", "")));
		} finally {
			// The rule is restored in finally and the configuration reloaded explicitly, so a
			// failed assertion does not leave the stricter rule for later tests.
			TestSupport.setProperty(documentum, "validation.properties", "VALIDATOR_ALLOW_NULL_PARAM_mdfid", "true");
			ESAPIUtil.loadConfiguration();
		}
	}
}
