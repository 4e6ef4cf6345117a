/*
 * Calls the page's callBackJs with callbackId, quoted as a JSON string, and json serialized as an
 * object literal; loadUrl needs the WebView's thread.
 */
package com.sylanix.phone.activity;

import org.json.JSONObject;

class WebViewJsonCallbackTask implements Runnable {
	final WebViewActivity activity;
	private final JSONObject json;
	private final String callbackId;

	WebViewJsonCallbackTask(WebViewActivity activity, String callbackId, JSONObject json) {
		this.activity = activity;
		this.callbackId = callbackId;
		this.json = json;
	}

	public void run() {
		activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(callbackId)
				+ "," + json.toString() + ")");
	}
}
