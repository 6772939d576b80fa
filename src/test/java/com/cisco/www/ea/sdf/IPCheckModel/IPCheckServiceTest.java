/*
 * Tests the IP check client: SDPIPCheckUtil's lookups and the Axis locator and binding stubs,
 * against an HTTP server that answers on the compliance path. The tests cover well-formed and
 * malformed addresses, both SOAP bindings and endpoint overrides through the locator, and refusal
 * of unknown interfaces and port names. They also cover faults for missing credentials and for a
 * stopped server, and TestIPcheck.main against an HTTPS server on port 443.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.util.SDPIPCheckUtil;
import com.sun.net.httpserver.HttpsServer;

import java.net.URL;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HttpStandIn;
import stubs.IpCheckStandIn;
import stubs.StandInData;

public class IPCheckServiceTest {

	private static final String SERVICE = "http://127.0.0.1:18080/compliance/ipcheck";
	private static HttpStandIn http;
	private final SDPIPCheckUtil ipCheck = new SDPIPCheckUtil();

	@BeforeClass
	public static void startService() throws Exception {
		http = TestSupport.startHttp();
	}

	@AfterClass
	public static void stopService() {
		http.stop();
	}

	@Test
	public void addressIsCheckedAgainstTheCountryTables() throws Exception {
		// A well-formed address passes with a country and an EU10 status. A three-part address
		// comes back as a FAIL response with INVALID_IP and a message naming it, not as an
		// exception.
		IPCheckResponseType pass = ipCheck.getIpCheckResponse("203.0.113.10", "jdoe", "SDSP", "router.bin");
		assertEquals("PASS", pass.getIpcheckstatus());
		assertEquals("US", pass.getCountry_code());
		assertEquals("N", pass.getEu10Status());
		assertEquals("", pass.getError_code());
		IPCheckResponseType invalid = ipCheck.getIpCheckResponse("203.0.113", "jdoe", "SDSP", "router.bin");
		assertEquals("FAIL", invalid.getIpcheckstatus());
		assertEquals("INVALID_IP", invalid.getError_code());
		assertEquals("Not an IP address: 203.0.113", invalid.getError_msg());
	}

	/**
	 * The Axis username and password properties must be set on the stub before the call; without
	 * them the server answers 401, as faultsReachTheCaller shows.
	 */
	private static IPCheckResponseType check(IPCheckServicePortType port, String address) throws Exception {
		((Stub) port)._setProperty("javax.xml.rpc.security.auth.username", "user");
		((Stub) port)._setProperty("javax.xml.rpc.security.auth.password", "password");
		IPCheckRequestType request = new IPCheckRequestType();
		request.setIpaddress(address);
		return port.checkIP(request);
	}

	@Test
	public void locatorHandsOutBothBindings() throws Exception {
		IPCheckServiceLocator locator = new IPCheckServiceLocator();
		// The SOAP12 port gets the local URL directly. The SOAP11 default address points
		// elsewhere, so setEndpointAddress must redirect that port, by name or by QName, before it
		// is used.
		IPCheckServicePortType soap12 = locator.getIPCheckServiceSOAP12port_http(new URL(SERVICE));
		assertTrue(soap12 instanceof IPCheckServiceSOAP12BindingStub);
		assertEquals("DE", check(soap12, "192.0.2.5").getCountry_code());
		assertEquals("http://ipcheck.example:80/software/compliance/services/IPCheckService", locator.getIPCheckServiceSOAP11port_httpAddress());
		locator.setEndpointAddress("IPCheckServiceSOAP11port_http", SERVICE);
		assertEquals("US", check(locator.getIPCheckServiceSOAP11port_http(), "203.0.113.10").getCountry_code());
		locator.setEndpointAddress(new QName("IPCheckServiceSOAP12port_http"), SERVICE);
		assertEquals("PASS", check((IPCheckServicePortType) locator.getPort(IPCheckServicePortType.class), "203.0.113.10").getIpcheckstatus());
		// An unknown QName still yields a stub named after it. A known QName with a null interface
		// yields that port, and getPorts lists two names.
		Stub other = (Stub) locator.getPort(new QName("other"), IPCheckServicePortType.class);
		assertEquals("other", other.getPortName().getLocalPart());
		assertEquals("IPCheckServiceSOAP11port_http",
				((Stub) locator.getPort(new QName("IPCheckServiceSOAP11port_http"), null)).getPortName().getLocalPart());
		int ports = 0;
		for (Iterator names = locator.getPorts(); names.hasNext(); names.next()) {
			ports++;
		}
		assertEquals(2, ports);
	}

	@Test
	public void unknownInterfacesAndPortsAreRefused() throws Exception {
		IPCheckServiceLocator locator = new IPCheckServiceLocator();
		try {
			// An interface with no stub makes getPort throw a ServiceException naming the class,
			// and an unknown port name makes setEndpointAddress throw as well.
			locator.getPort(Runnable.class);
			fail("no stub for Runnable");
		} catch (ServiceException expected) {
			assertTrue(expected.getMessage().contains("java.lang.Runnable"));
		}
		try {
			locator.setEndpointAddress("other", SERVICE);
			fail("no port named other");
		} catch (ServiceException expected) {
		}
	}

	@Test
	public void faultsReachTheCaller() throws Exception {
		try {
			// Without credentials the server answers 401, which reaches the caller as an AxisFault
			// whose fault string contains "401".
			new IPCheckServiceSOAP11BindingStub(new URL(SERVICE), null).checkIP(new IPCheckRequestType());
			fail("the service wants credentials");
		} catch (AxisFault expected) {
			assertTrue(expected.getFaultString().contains("401"));
		}
		// Once the server is stopped, getIpCheckResponse passes the connection AxisFault on
		// instead of returning a FAIL response. The finally block restarts the server for the
		// other tests.
		http.stop();
		try {
			ipCheck.getIpCheckResponse("203.0.113.10", "jdoe", "SDSP", "router.bin");
			fail("nothing answers on the service port");
		} catch (AxisFault expected) {
			assertTrue(expected.getFaultString().contains("Connection refused"));
		} finally {
			http = TestSupport.startHttp();
		}
	}

	@Test
	public void testIPcheckMainCallsTheFixedHttpsAddress() throws Exception {
		// TestIPcheck.main calls a fixed HTTPS address, so an HTTPS server on port 443 is started
		// for it, and stop(0) in finally shuts it down even if main throws.
		HttpsServer https = IpCheckStandIn.startHttps(StandInData.load(), 443, "stubs/ipcheck.p12", "changeit".toCharArray());
		String output;
		try {
			output = TestSupport.printedBy(() -> TestIPcheck.main(new String[0]));
		} finally {
			https.stop(0);
		}
		// The output must hold a transaction id, PASS and US; on failure the whole output is the
		// assertion message.
		assertTrue(output, output.contains("Transaction Id: IPC-"));
		assertTrue(output, output.contains("IP Check Status: PASS"));
		assertTrue(output, output.contains("Country Code: US"));
	}
}
