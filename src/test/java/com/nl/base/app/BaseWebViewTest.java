/*
 * Builds a BaseWebView in a Robolectric activity and checks the WebSettings its constructor
 * applies: scripts, DOM storage, databases and script-opened windows on, and the wide viewport
 * used.
 */
package com.nl.base.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.webkit.WebSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewTest {

	@Test
	public void pagesGetScriptsStorageAndCacheFirst() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WebSettings settings = new BaseWebView(activity).getSettings();
		assertTrue(settings.getJavaScriptEnabled());
		assertTrue(settings.getDomStorageEnabled());
		assertTrue(settings.getDatabaseEnabled());
		assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
		assertTrue(settings.supportMultipleWindows());
		// LOAD_CACHE_ELSE_NETWORK uses cached resources even when expired and goes to the network
		// only when nothing is cached.
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
		assertTrue(settings.getUseWideViewPort());
	}
}
