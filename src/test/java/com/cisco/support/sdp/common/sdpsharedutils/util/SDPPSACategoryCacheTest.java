/*
 * Tests SDPPSACategoryCache with category tree rows in the glaappl database and product selection
 * data served over HTTP. Setup places 268437899 and 268438038 under 268437593 in sdsp_mdf_tree,
 * and 280789 under it in sdsp_ios_tree. The test fills the cache, reads entries as bare JSON and
 * as a callback-wrapped string, counts the requests on the ios path, and then checks that
 * invalidate empties the cache.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.data.access.JDBCTemplateProvider;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.HttpStandIn;

public class SDPPSACategoryCacheTest {

	private static HttpStandIn http;

	@BeforeClass
	public static void startServicesAndCatalog() throws Exception {
		TestSupport.createSchema();
		JdbcTemplate gla = JDBCTemplateProvider.getJDBCTemplate("glaappl");
		// Both tables are cleared before the inserts so that a schema kept from an earlier run
		// ends up with exactly these rows.
		gla.update("delete from sdsp_mdf_tree");
		gla.update("delete from sdsp_ios_tree");
		gla.update("insert into sdsp_mdf_tree values (268437899, 268437593), (268438038, 268437593)");
		gla.update("insert into sdsp_ios_tree values (280789, 268437593)");
		http = TestSupport.startHttp();
	}

	@AfterClass
	public static void stopServices() {
		http.stop();
	}

	@Test
	public void categoriesAreCachedFromProductSelectionAndInvalidated() throws Exception {
		// The cache is filled here, before any read; the reads that follow answer from it.
		SDPPSACategoryCache.setCache(60);
		JSONObject routers = new JSONObject((String) SDPPSACategoryCache.getCache("268437899", null)).getJSONObject("sns_response");
		assertEquals("Routers", routers.getString("name"));
		assertEquals("282774227", routers.getJSONArray("children").getJSONObject(0).getString("id"));
		JSONObject ios = new JSONObject((String) SDPPSACategoryCache.getCache("280789", "")).getJSONObject("sns_response");
		assertEquals("true", ios.getString("success"));
		assertEquals("280790", ios.getJSONArray("children").getJSONObject(0).getString("id"));
		// A non-empty callback name wraps the JSON as showCategory({...}), while null or "" gives
		// bare JSON, as the two reads above show.
		String jsonp = (String) SDPPSACategoryCache.getCache("268438038", "showCategory");
		assertTrue(jsonp, jsonp.startsWith("showCategory({") && jsonp.endsWith("})"));
		// One ios request across the fill and all three reads shows that the ios entry was fetched
		// once and then served from the cache.
		assertEquals(1, http.calls("/sns/psaios/"));
		SDPPSACategoryCache.invalidate();
		// After invalidate, getCache returns null instead of fetching again, with or without a
		// callback.
		assertNull(SDPPSACategoryCache.getCache("268437899", null));
		assertNull(SDPPSACategoryCache.getCache("280789", "showCategory"));
	}
}
