/*
 * Runs the data-access utilities against a local database whose schema is created once before the
 * tests. The first test checks that connections and JdbcTemplates come from named data sources,
 * and that an unknown name yields false or null. The second fills the two catalog tree tables and
 * checks the category id lists derived from them. The third takes a migration report through
 * store, replace, refusal and removal. The tests share the glaappl template and the tables, so
 * each clears or removes its own rows first.
 */
package com.cisco.support.sdp.common.sdpsharedutils.data.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.util.DBConnector;
import com.cisco.support.sdp.common.sdpsharedutils.util.SDPPSACategoryCache;
import com.cisco.support.sdp.common.sdpsharedutils.util.TrackActivityUtil;
import com.cisco.support.sdp.common.sdpsharedutils.vos.TrackActivityVO;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class DatabaseJobsTest {

	/**
	 * Template on the glaappl source, used to seed and inspect tables directly rather than through
	 * the code under test.
	 */
	private static JdbcTemplate gla;

	@BeforeClass
	public static void createSchema() throws Exception {
		TestSupport.createSchema();
		gla = JDBCTemplateProvider.getJDBCTemplate("glaappl");
	}

	@Test
	public void connectionsComeFromTheNamedDataSources() throws Exception {
		assertNotNull(JDBCTemplateProvider.getJDBCTemplate("ngwstatsappl"));
		DBConnector connector = new DBConnector();
		assertTrue(connector.isDBWorking("glaappl"));
		assertFalse(connector.isDBWorking("nosuchdb"));
		try (Connection connection = connector.getConnection("ngwstatsappl")) {
			assertTrue(connection.isValid(2));
		}
		// An unknown source name yields null from createConnection rather than an exception.
		assertNull(connector.createConnection("nosuchdb"));
	}

	@Test
	public void categoryIdListsComeFromTheCatalogTrees() throws Exception {
		gla.update("delete from sdsp_mdf_tree");
		gla.update("delete from sdsp_ios_tree");
		// Only rows whose second column is 268437593 are expected in the lists. 282774227 and
		// 280790, whose second column is another id, are left out.
		gla.update("insert into sdsp_mdf_tree values (268437899, 268437593), (268438038, 268437593), (282774227, 268437899)");
		gla.update("insert into sdsp_ios_tree values (280789, 268437593), (280790, 280789)");
		List nonIos = SDPPSACategoryCache.getNONIOSCatMDFIdsList();
		assertEquals(Arrays.asList("268437899", "268438038"), strings(nonIos));
		assertEquals(Arrays.asList("280789"), strings(SDPPSACategoryCache.getIOSCatMDFIdsList()));
		// The combined list is the union of the non-IOS and IOS lists, compared after sorting.
		assertEquals(Arrays.asList("268437899", "268438038", "280789"), strings(SDPPSACategoryCache.getAllCatMDFIdsList()));
		assertTrue(SDPPSACategoryCache.isStringInList(nonIos, "268438038"));
		assertFalse(SDPPSACategoryCache.isStringInList(nonIos, "282774227"));
		assertFalse(SDPPSACategoryCache.isStringInList(nonIos, ""));
		gla.update("delete from sdsp_ios_tree");
		// With the ios tree empty the getter returns null, not an empty list. It also shows the
		// values are read from the table again rather than kept from the earlier call.
		assertNull(SDPPSACategoryCache.getIOSCatMDFIdsList());
	}

	/**
	 * Converts ids of any element type to strings and sorts them, so the checks ignore both the
	 * element type and the order the query returns.
	 */
	private static List<String> strings(List ids) {
		String[] text = new String[ids.size()];
		for (int i = 0; i < text.length; i++) {
			text[i] = ids.get(i).toString();
		}
		Arrays.sort(text);
		return Arrays.asList(text);
	}

	@Test
	public void migrationReportIsStoredReplacedAndRemoved() throws Exception {
		TrackActivityUtil activity = new TrackActivityUtil();
		// Removes any row left by an earlier run, so the first insert can report STORED.
		activity.removeMigrationPathData("testuser01", "IMG-275994284-K9");
		TrackActivityVO report = new TrackActivityVO();
		report.setAction("migrate");
		report.setUserId("testuser01");
		report.setImageGuid("IMG-275994284-K9");
		report.setMigFromRelVer("16.6.1");
		report.setMigToRelVer("16.9.4");
		// A date given as 31/Dec/2027 is stored as the SQL date 2027-12-31, as checked below.
		report.setRetDate("31/Dec/2027");
		assertEquals("STORED", activity.InsertMigrationPathData(report));
		Map<String, Object> row = gla.queryForMap("select * from swc_migration_report where user_id = ? and image_guid = ?",
				"testuser01", "IMG-275994284-K9");
		assertEquals("2027-12-31", row.get("retirement_date").toString());
		assertEquals("16.6.1", row.get("mig_from_rel_ver"));
		assertEquals("16.9.4", row.get("mig_to_rel_ver"));
		report.setRetDate("");
		// Storing the same user and image again replaces the row, and an empty date is stored as
		// NULL.
		assertEquals("REPLACED", activity.InsertMigrationPathData(report));
		assertNull(gla.queryForObject("select retirement_date from swc_migration_report where user_id = ?", Object.class, "testuser01"));
		report.setRetDate("2027-12-31");
		// After the replace, a date given as 2027-12-31 instead of 31/Dec/2027 yields FAIL.
		assertEquals("FAIL", activity.InsertMigrationPathData(report));
		assertEquals("REMOVED", activity.removeMigrationPathData("testuser01", "IMG-275994284-K9"));
		// Removing a second time finds no row and reports NOT FOUND.
		assertEquals("NOT FOUND", activity.removeMigrationPathData("testuser01", "IMG-275994284-K9"));
	}
}
