/*
 * Checks that ChartWebView exposes a DataBridge to page scripts, that the bridge returns null
 * before setData and then the exact string given, and that the view enables scripts and bypasses
 * the cache.
 */
package com.nl.base.utils.hightchart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartWebViewTest {

	@Test
	public void pageBridgeReadsSetData() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ChartWebView view = new ChartWebView(activity);
		// Robolectric's shadow returns the object registered under the script name android, so the
		// test calls it as the page would.
		ChartWebView.DataBridge bridge = (ChartWebView.DataBridge) shadowOf(view).getJavascriptInterface("android");
		assertNull(bridge.getData());
		view.setData("{\"series\":[1,2]}");
		assertEquals("{\"series\":[1,2]}", bridge.getData());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		assertEquals(WebSettings.LOAD_NO_CACHE, view.getSettings().getCacheMode());
	}
}
