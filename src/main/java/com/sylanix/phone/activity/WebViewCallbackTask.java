/*
 * Calls the page's callBackJs with the static historyBackKey, quoted as a JSON string, and an
 * empty object as the data.
 */
package com.sylanix.phone.activity;

import org.json.JSONObject;

class WebViewCallbackTask implements Runnable {
	final WebViewActivity activity;

	WebViewCallbackTask(WebViewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(WebViewActivity.historyBackKey) + ",{})");
	}
}
