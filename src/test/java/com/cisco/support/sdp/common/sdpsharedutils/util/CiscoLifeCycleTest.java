/*
 * Checks getEnvironment's mapping of its system property. Unset, empty, "DEV" and "local" give
 * "dev". Each named stage gives its lower-case name, and any other value, such as "qa", gives
 * "prod".
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CiscoLifeCycleTest {

	/**
	 * Clears the property so later tests see it unset.
	 */
	@After
	public void clearLife() {
		System.clearProperty("cisco.life");
	}

	/**
	 * A null life removes the property instead of setting it.
	 */
	private static String environmentFor(String life) {
		if (life == null) {
			System.clearProperty("cisco.life");
		} else {
			System.setProperty("cisco.life", life);
		}
		return CiscoLifeCycle.getEnvironment();
	}

	@Test
	public void mapsCiscoLifeToTheEnvironment() {
		assertEquals("dev", environmentFor(null));
		assertEquals("dev", environmentFor(""));
		assertEquals("dev", environmentFor("DEV"));
		assertEquals("dev", environmentFor("local"));
		for (String environment : new String[] { "stage", "previewstage", "lt", "prod" }) {
			assertEquals(environment, environmentFor(environment.toUpperCase()));
		}
		assertEquals("prod", environmentFor("qa"));
	}
}
