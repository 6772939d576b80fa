/*
 * Stand-in for the portal framework's user profile, which the portal hands to the library.
 * A plain holder that callers fill: the user id and named attributes such as accessLevel.
 */
package com.cisco.wt.portal.profile;

import java.util.HashMap;
import java.util.Map;

public class Profile {

	private final String userId;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public Profile(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}
