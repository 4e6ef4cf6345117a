package com.sylanix.phone.activity;

import org.json.JSONObject;

/**
 * Passes callbackId, quoted as a JSON string, and json as an object literal to the page's
 * callBackJs; post it to the WebView's thread.
 */
class WebViewJsonCallbackTaskAlt implements Runnable {
	final WebViewActivity activity;
	private final JSONObject json;
	private final String callbackId;

	WebViewJsonCallbackTaskAlt(WebViewActivity activity, String callbackId, JSONObject json) {
		this.activity = activity;
		this.callbackId = callbackId;
		this.json = json;
	}

	public void run() {
		activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(callbackId) + "," + json.toString() + ")");
	}
}
