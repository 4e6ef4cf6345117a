/*
 * Calls callBackJs with the quoted callbackId and with value inserted unquoted, so value must
 * already be a JavaScript expression, such as JSON.
 */
package com.sylanix.phone.activity;

import org.json.JSONObject;

class WebViewRawCallbackTask implements Runnable {
	final WebViewActivity activity;
	private final String value;
	private final String callbackId;

	WebViewRawCallbackTask(WebViewActivity activity, String callbackId, String value) {
		this.activity = activity;
		this.callbackId = callbackId;
		this.value = value;
	}

	public void run() {
		activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(callbackId) + "," + value + ")");
	}
}
