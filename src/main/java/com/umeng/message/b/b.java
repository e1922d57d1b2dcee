package com.umeng.message.b;

import org.json.JSONObject;

public class b {
	public String a;
	public int b;
	public String c;
	public String d;

	public b(JSONObject response) {
		a = response.optString("success", "fail");
		b = response.optInt("remain", 0);
		c = response.optString("errors");
		d = response.toString();
	}

	@Override
	public String toString() {
		return d;
	}
}
