/*
 * Pins down how CommonUtils' JSON, app icon and date helpers handle null and bad input. Each is
 * expected to answer null, an empty string, an unchanged date or the current time rather than
 * throw.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

	@Test
	public void jsonHelpers() throws Exception {
		JSONObject o = new JSONObject("{\"a\":\"1\",\"b\":2}");
		// Non-string values are turned into text, so the number 2 comes back as "2".
		Map<String, String> m = CommonUtils.jsonToMap(o);
		assertEquals("1", m.get("a"));
		assertEquals("2", m.get("b"));
		assertNull(CommonUtils.jsonToMap(null));
		Map<String, String> ordered = new LinkedHashMap<String, String>();
		ordered.put("a", "1");
		ordered.put("b", "x");
		// A LinkedHashMap keeps insertion order, so the whole JSON string can be compared exactly.
		assertEquals("{\"a\":\"1\",\"b\":\"x\"}", CommonUtils.mapToJson(ordered));
		// A JSON object wrapped inside a JSON string literal is unwrapped and parsed, giving the
		// same object as the plain form on the next line.
		assertEquals("v", CommonUtils.parseJson("\"{\\\"k\\\":\\\"v\\\"}\"").getString("k"));
		assertEquals("v", CommonUtils.parseJson("{\"k\":\"v\"}").getString("k"));
		assertNull(CommonUtils.parseJson("not json"));
		assertNull(CommonUtils.parseJson(null));
		assertEquals("1", CommonUtils.getJsonString(o, "a"));
		assertEquals("", CommonUtils.getJsonString(o, "none"));
		assertEquals("", CommonUtils.getJsonString(null, "a"));
	}

	@Test
	public void appIconThatIsNoBitmapGivesNull() {
		Application app = RuntimeEnvironment.getApplication();
		// A ColorDrawable has no bitmap behind it, which is the case getAppIcon answers with null.
		shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(app.getPackageName(), new ColorDrawable(Color.RED));
		assertNull(CommonUtils.getAppIcon(app, app.getPackageName()));
	}

	@Test
	public void dateHelpers() {
		Date d = CommonUtils.parseDateTime("2024-02-28 13:05:09");
		assertEquals("2024-02-28 13:05:09", CommonUtils.formatDateTime(d));
		// Days are passed as a string. Adding "2" to 28 February 2024, a leap year, passes 29
		// February and lands on 1 March, while a non-number leaves the date unchanged.
		assertEquals("2024-03-01", CommonUtils.formatDate(CommonUtils.addDays(d, "2")));
		assertEquals("2024-02-28", CommonUtils.formatDate(CommonUtils.addDays(d, "x")));
		assertEquals("", CommonUtils.formatDate(null));
		long now = System.currentTimeMillis();
		// Unparseable or null input falls back to the current time, checked within a five-second
		// window.
		assertTrue(Math.abs(CommonUtils.parseDateTime("bad").getTime() - now) < 5000);
		assertTrue(Math.abs(CommonUtils.parseDateTime(null).getTime() - now) < 5000);
	}
}
