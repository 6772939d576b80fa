package com.cisco.support.sdp.common.sdpsharedutils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import stubs.HttpStandIn;

/**
 * Test helpers: the stand-ins the tests start in-process, a Documentum folder a test may change,
 * and the MariaDB schema.
 */
public class TestSupport {

	public static HttpStandIn startHttp() throws Exception {
		HttpStandIn http = new HttpStandIn();
		http.start();
		return http;
	}

	public static HttpStandIn startHttp(File documentumFolder) throws Exception {
		HttpStandIn http = new HttpStandIn(documentumFolder);
		http.start();
		return http;
	}

	/**
	 * A copy of the properties folder, to be served as the Documentum folder. Its refresh interval
	 * is 0, so every read loads it again and a test's change is seen at once.
	 */
	public static File documentumCopy() throws Exception {
		File source = new File("src/main/resources/com/cisco/support/sdp/common/sdpsharedutils/properties");
		File copy = Files.createTempDirectory("documentum").toFile();
		for (File file : source.listFiles()) {
			Files.copy(file.toPath(), new File(copy, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		setProperty(copy, "Software_en_US.properties", "PROP_REFRESH_INTERVAL", "0");
		return copy;
	}

	/** Sets (or, for a null value, removes) a key of a properties file. */
	public static void setProperty(File folder, String fileName, String key, String value) throws Exception {
		File file = new File(folder, fileName);
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		if (value == null) {
			properties.remove(key);
		} else {
			properties.setProperty(key, value);
		}
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
	}

	/** What a main prints on System.out. */
	public static String printedBy(Runnable main) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			main.run();
		} finally {
			System.setOut(console);
		}
		return printed.toString();
	}

	/** Creates the MariaDB schema from src/main/sql/schema.sql. */
	public static void createSchema() throws Exception {
		Process mariadb = new ProcessBuilder("mariadb", "-uroot", "-h127.0.0.1")
				.inheritIO().redirectInput(new File("src/main/sql/schema.sql")).start();
		if (mariadb.waitFor() != 0) {
			throw new IllegalStateException("schema.sql failed");
		}
	}
}
