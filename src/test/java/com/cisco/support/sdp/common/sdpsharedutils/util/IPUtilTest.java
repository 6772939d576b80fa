/*
 * Checks how IPUtil picks the client address. The HTTP server is started once over copied property
 * files, and clientAddress rewrites USE_IPV6_FLAG in them for each case. With the flag false the
 * request's remote address is used. With it true, forwarding headers are tried in a fixed order
 * and the remote address is the fallback.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import stubs.HttpStandIn;

public class IPUtilTest {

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
	 * Header arguments are name/value pairs, so their count must be even.
	 */
	private static String clientAddress(boolean useForwardingHeaders, String... headers) throws Exception {
		TestSupport.setProperty(documentum, "Software_en_US.properties", "USE_IPV6_FLAG", String.valueOf(useForwardingHeaders));
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("192.0.2.99");
		for (int i = 0; i < headers.length; i += 2) {
			request.addHeader(headers[i], headers[i + 1]);
		}
		return IPUtil.getActualClientIpAddress(request);
	}

	@Test
	public void remoteAddressWhenTheFlagIsOff() throws Exception {
		assertEquals("192.0.2.99", clientAddress(false, "X-Forwarded-For", "203.0.113.10"));
		// A null request gives null.
		assertEquals(null, IPUtil.getActualClientIpAddress(null));
	}

	@Test
	public void forwardedForSkipsPrivateRangesOrFallsBackToTheRemoteAddress() throws Exception {
		assertEquals("203.0.113.10", clientAddress(true, "X-Forwarded-For", "10.1.2.3,172.16.0.1,172.31.9.9,192.168.0.4,203.0.113.10,198.51.100.1"));
		// 172.32 lies just past the 172.16 to 172.31 private block, so it is kept.
		assertEquals("172.32.0.1", clientAddress(true, "X-Forwarded-For", "172.32.0.1"));
		// Spaces after commas do not stop a match.
		assertEquals("198.19.9.5", clientAddress(true, "X-Forwarded-For", "192.168.0.7, 10.0.0.2, 198.19.9.5"));
		// An IPv6 address is not treated as private here.
		assertEquals("fd00::1", clientAddress(true, "X-Forwarded-For", "10.0.0.1,fd00::1"));
		// When every entry is private, the remote address is returned.
		assertEquals("192.0.2.99", clientAddress(true, "X-Forwarded-For", "10.0.0.1, 192.168.1.1"));
	}

	@Test
	public void headersAreTriedInTheirOrder() throws Exception {
		// WSRA beats WSRH, WSRH beats HTTP_X_FORWARDED_FOR, and HTTP_X_FORWARDED_FOR beats
		// X-NATPath.
		assertEquals("198.51.100.1", clientAddress(true, "WSRA", "198.51.100.1", "WSRH", "198.51.100.2", "X-NATPath", "198.51.100.3"));
		assertEquals("198.51.100.2", clientAddress(true, "WSRH", "198.51.100.2", "HTTP_X_FORWARDED_FOR", "198.51.100.4"));
		assertEquals("198.51.100.4", clientAddress(true, "HTTP_X_FORWARDED_FOR", "198.51.100.4,10.0.0.1", "X-NATPath", "198.51.100.3"));
		// In X-NATPath the last listed address is taken, not the first.
		assertEquals("198.51.100.6", clientAddress(true, "X-NATPath", "198.51.100.5,198.51.100.6"));
		assertEquals("192.0.2.99", clientAddress(true));
	}
}
