/*
 * Calls the page's callBackJs with value quoted as the callback id and an empty object as the
 * data.
 */
package com.sylanix.phone.activity;

import org.json.JSONObject;

class WebViewStringCallbackTask implements Runnable {
	final WebViewActivity activity;
	private final String value;

	WebViewStringCallbackTask(WebViewActivity activity, String value) {
		this.activity = activity;
		this.value = value;

	}

	public void run() {
		activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(value) + ",{})");
	}
}
