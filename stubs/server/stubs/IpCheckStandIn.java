/*
 * Stand-in for the IP check SOAP service (document/literal, namespace
 * http://www.cisco.com/ea/sdf/IPCheckModel), answering checkIP in SOAP 1.1 and SOAP 1.2 with the
 * envelope it was asked in. It wants HTTP basic credentials (any), looks the address up in the
 * ipRanges of the stand-in data, and answers with a new transaction id on each call:
 * ipcheckstatus FAIL for a denied country and PASS otherwise, eu10Status Y for an EU10 country,
 * and for a value that is no IPv4 address FAIL with error_code and error_msg.
 * Served on the HTTP stand-in, and over HTTPS (startHttps) for the fixed ipcheck.example URL.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class IpCheckStandIn implements HttpHandler {

	static final String NAMESPACE = "http://www.cisco.com/ea/sdf/IPCheckModel";
	static final String SOAP12_ENVELOPE = "http://www.w3.org/2003/05/soap-envelope";
	static final String HTTPS_PATH = "/software/compliance/origin/check";

	private final JSONObject data;
	private final AtomicLong transactions = new AtomicLong(System.currentTimeMillis() / 1000);

	public IpCheckStandIn(JSONObject data) {
		this.data = data;
	}

	/** The service over HTTPS on 127.0.0.1, with the key of a PKCS12 keystore. */
	public static HttpsServer startHttps(JSONObject data, int port, String keystore, char[] password) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext(HTTPS_PATH, new IpCheckStandIn(data));
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !authorization.startsWith("Basic ")) {
			HttpStandIn.send(exchange, new HttpStandIn.Reply(401, "text/plain", HttpStandIn.utf8("credentials required")));
			return;
		}
		try {
			Document request = HttpStandIn.readXml(exchange);
			String envelope = request.getDocumentElement().getNamespaceURI();
			NodeList address = request.getElementsByTagNameNS("*", "ipaddress");
			String body = checkIP(address.getLength() == 0 ? "" : address.item(0).getTextContent().trim());
			String reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + envelope + "\"><soapenv:Body>"
					+ body + "</soapenv:Body></soapenv:Envelope>";
			String contentType = SOAP12_ENVELOPE.equals(envelope) ? "application/soap+xml; charset=UTF-8" : "text/xml; charset=UTF-8";
			HttpStandIn.send(exchange, new HttpStandIn.Reply(200, contentType, HttpStandIn.utf8(reply)));
		} catch (Exception e) {
			HttpStandIn.send(exchange, new HttpStandIn.Reply(400, "text/plain", HttpStandIn.utf8(String.valueOf(e))));
		}
	}

	private String checkIP(String ipAddress) {
		String transactionId = "IPC-" + transactions.incrementAndGet();
		long address = ipv4(ipAddress);
		if (address < 0) {
			return response(transactionId, "FAIL", "", "", "INVALID_IP", "Not an IP address: " + ipAddress);
		}
		String country = "ZZ";
		for (Object item : data.getJSONArray("ipRanges")) {
			JSONObject range = (JSONObject) item;
			if (ipv4(range.getString("from")) <= address && address <= ipv4(range.getString("to"))) {
				country = range.getString("country");
			}
		}
		String status = data.getJSONArray("deniedCountries").toList().contains(country) ? "FAIL" : "PASS";
		String eu10 = data.getJSONArray("eu10Countries").toList().contains(country) ? "Y" : "N";
		return response(transactionId, status, country, eu10, "", "");
	}

	private static String response(String transactionId, String status, String country, String eu10, String errorCode, String errorMsg) {
		return "<checkIPResponse xmlns=\"" + NAMESPACE + "\">"
				+ "<transaction_id>" + transactionId + "</transaction_id>"
				+ "<ipcheckstatus>" + status + "</ipcheckstatus>"
				+ "<country_code>" + country + "</country_code>"
				+ "<eu10Status>" + eu10 + "</eu10Status>"
				+ "<error_code>" + errorCode + "</error_code>"
				+ "<error_msg>" + HttpStandIn.xmlEscape(errorMsg) + "</error_msg>"
				+ "</checkIPResponse>";
	}

	/** The address as a number, or -1 when it is no dotted IPv4 address. */
	private static long ipv4(String text) {
		String[] parts = text.split("\\.", -1);
		if (parts.length != 4) {
			return -1;
		}
		long value = 0;
		for (String part : parts) {
			if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
				return -1;
			}
			value = value * 256 + Integer.parseInt(part);
		}
		return value;
	}
}
