package com.sylanix.phone.activity;

import org.json.JSONObject;

class WebViewRawCallbackTask implements Runnable {
	final WebViewActivity activity;
	private final java.lang.String value;
	private final java.lang.String callbackId;

	WebViewRawCallbackTask(WebViewActivity activity, java.lang.String callbackId, java.lang.String value) {
		this.activity = activity;
		this.callbackId = callbackId;
		this.value = value;
	}

	/**
	 * value is inserted verbatim without quoting, so it must already be a valid JS expression such
	 * as {} or a quoted string.
	 */
	public void run() {
		activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(callbackId) + "," + value + ")");
	}
}
