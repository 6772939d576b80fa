/*
 * Stand-in for the profile repository client. select answers from the users of the stand-in
 * data: one row per attribute of the user named by user_id that attribute_name_list (a comma
 * list) names, and for each requested column the list of its values in row order. attribute_name
 * and attribute_value come from the attribute, cisco_user_id is the user id, any other column
 * from the user's profile (null when absent).
 */
package com.cisco.framework.cpr.Client;

import com.cisco.framework.cpr.Util.CPRException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class CPRClient {

	private final JSONObject users;

	public CPRClient(JSONObject users) {
		this.users = users;
	}

	/**
	 * The stand-in has no per-application rights, so the name is not used.
	 */
	public void setAppUserName(String appUserName) {
	}

	public List[] select(String businessObject, String[] retColNames, String[] whereColNames, String[] whereColValues)
			throws CPRException {
		List<String> whereNames = Arrays.asList(whereColNames);
		int userCol = whereNames.indexOf("user_id");
		int attrCol = whereNames.indexOf("attribute_name_list");
		if (userCol < 0) {
			throw new CPRException("user_id is required");
		}
		String userId = whereColValues[userCol];
		List<String> wanted = attrCol < 0 ? null : Arrays.asList(whereColValues[attrCol].split("\\s*,\\s*"));
		List[] columns = new List[retColNames.length];
		for (int c = 0; c < columns.length; c++) {
			columns[c] = new ArrayList<Object>();
		}
		JSONObject user = users.optJSONObject(userId);
		if (user == null) {
			return columns;
		}
		JSONObject attributes = user.optJSONObject("attributes");
		JSONObject profile = user.optJSONObject("profile");
		for (String name : attributes.keySet()) {
			if (wanted != null && !wanted.contains(name)) {
				continue;
			}
			for (int c = 0; c < columns.length; c++) {
				String column = retColNames[c];
				Object value;
				if ("attribute_name".equals(column)) {
					value = name;
				} else if ("attribute_value".equals(column)) {
					value = attributes.getString(name);
				} else if ("cisco_user_id".equals(column)) {
					value = userId;
				} else {
					value = profile == null ? null : profile.optString(column, null);
				}
				columns[c].add(value);
			}
		}
		return columns;
	}
}
