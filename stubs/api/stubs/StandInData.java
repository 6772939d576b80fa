/*
 * Stand-in support, not part of the library: reads the stand-ins' data file, the JSON resource
 * named by the system property standin.data (by default standin-data.json from stubs/data on the
 * test and run classpath).
 */
package stubs;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

public class StandInData {

	/**
	 * @return the data, or null when the resource is not on the classpath
	 */
	public static JSONObject load() {
		String name = System.getProperty("standin.data", "standin-data.json");
		try (InputStream in = StandInData.class.getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				return null;
			}
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (java.io.IOException e) {
			throw new IllegalStateException("cannot read " + name, e);
		}
	}
}
