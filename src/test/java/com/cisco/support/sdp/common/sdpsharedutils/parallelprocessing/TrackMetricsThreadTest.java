/*
 * Exercises TrackMetricsThread against the stats database of the test schema. logPageMetrics
 * writes its page row before returning, so the row can be read at once. logServiceMetrics writes
 * on other threads, so that test polls until the rows appear. request builds a mock GET request
 * from a query string, and pageRow reads back the newest row for a page name.
 */
package com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing;

import static org.junit.Assert.assertEquals;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.data.access.JDBCTemplateProvider;
import com.cisco.support.sdp.common.sdpsharedutils.vos.TrackMetricsThreadReqVO;
import com.cisco.wt.portal.profile.Profile;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;

public class TrackMetricsThreadTest {

	private static JdbcTemplate stats;

	@BeforeClass
	public static void createSchema() throws Exception {
		// Tables must exist before the template for the "ngwstatsappl" source is fetched and
		// queried.
		TestSupport.createSchema();
		stats = JDBCTemplateProvider.getJDBCTemplate("ngwstatsappl");
	}

	private static MockHttpServletRequest request(String query) {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/software/release.html");
		request.setServerName("portal.example");
		request.setServerPort(8443);
		request.setScheme("https");
		request.setQueryString(query);
		// A null query gives no parameters; every "&"-separated pair must contain "=", or the
		// index 1 lookup throws.
		for (String pair : query == null ? new String[0] : query.split("&")) {
			request.addParameter(pair.split("=")[0], pair.split("=")[1]);
		}
		request.setRemoteAddr("203.0.113.10");
		return request;
	}

	private static Map<String, Object> pageRow(String pageName) {
		// Newest row first, because one test writes the same page name twice and checks the second
		// write.
		return stats.queryForMap("select * from sdsp_page_metrics where page_name = ? order by id desc limit 1", pageName);
	}

	@Test
	public void pageMetricsRowIsWrittenOnTheCallersThread() throws Exception {
		// The nanoTime suffix keeps names unique when runs share the database, so each query sees
		// only this test's rows.
		String page = "Release " + System.nanoTime();
		MockHttpServletRequest request = request("mdfid=275994284&flowid=F");
		request.addHeader("referer", "https://portal.example/software/navigator.html");
		Profile profile = new Profile("testuser01");
		profile.setAttribute("accessLevel", "2");
		TrackMetricsThread.logPageMetrics(request, profile, page);
		Map<String, Object> row = pageRow(page);
		assertEquals("SDSP", row.get("app_id"));
		// The destination URL is rebuilt from scheme, host, port, path and query string.
		assertEquals("https://portal.example:8443/software/release.html?mdfid=275994284&flowid=F", row.get("destination_page_url"));
		assertEquals("https://portal.example/software/navigator.html", row.get("source_page_url"));
		assertEquals("testuser01", row.get("user_id"));
		// Entitlement comes from the profile's accessLevel attribute; with a null profile it is
		// "0".
		assertEquals("2", row.get("entitlement"));
		assertEquals("203.0.113.10", row.get("ip_address"));

		TrackMetricsThread.logPageMetrics(request(null), null, page);
		row = pageRow(page);
		assertEquals("0", row.get("entitlement"));
		assertEquals("https://portal.example:8443/software/release.html", row.get("destination_page_url"));
	}

	@Test
	public void serviceMetricsRowsAreWrittenOnNewThreads() throws Exception {
		String service = "Breadcrumb " + System.nanoTime();
		TrackMetricsThread.logServiceMetrics(request("appid=PORTAL&mdfid=1"), service);
		// This form takes the service URL and app id directly instead of reading them from a
		// request.
		TrackMetricsThread.logServiceMetrics(service, "http://127.0.0.1:18080/sns/breadcrumb/1", "EXPLICIT");
		String sql = "select count(*) from sdsp_service_metrics where service_name = ?";
		// Polls up to 100 times at 50 ms, about five seconds, until both rows exist; the asserts
		// run afterwards either way.
		for (int i = 0; i < 100 && stats.queryForObject(sql, Integer.class, service) < 2; i++) {
			Thread.sleep(50);
		}
		// The app id comes from the request's appid parameter.
		assertEquals("https://portal.example:8443/software/release.html?appid=PORTAL&mdfid=1", stats.queryForObject(
				"select service_url from sdsp_service_metrics where service_name = ? and app_id = 'PORTAL'", String.class, service));
		assertEquals("http://127.0.0.1:18080/sns/breadcrumb/1", stats.queryForObject(
				"select service_url from sdsp_service_metrics where service_name = ? and app_id = 'EXPLICIT'", String.class, service));
	}

	@Test
	public void unknownVariantWritesNothing() throws Exception {
		int rows = stats.queryForObject("select count(*) from sdsp_service_metrics", Integer.class);
		TrackMetricsThreadReqVO request = new TrackMetricsThreadReqVO();
		request.setVariantName("NO_SUCH_VARIANT");
		TrackMetricsThread thread = new TrackMetricsThread();
		thread.initialize(request);
		// sequentialRun works on the calling thread, so the row count can be compared right away.
		thread.sequentialRun();
		assertEquals(rows, (int) stats.queryForObject("select count(*) from sdsp_service_metrics", Integer.class));
		assertEquals("SDSP", TrackMetricsThread.getSDSPAppId());
		assertEquals("", TrackMetricsThread.getUrl(null));
	}
}
