/*
 * Calls the page's callBackJs function in the bridge activity's WebView, passing the function name
 * as a quoted JSON string and the result object as a JSON literal, so the script receives both as
 * parsed values.
 */
package com.sylanix.phone.activity;

import org.json.JSONObject;

class CallBackJsRunnable implements Runnable {
	final WebViewActivity.JsBridge bridge;
	private final String funcName;
	private final JSONObject result;

	CallBackJsRunnable(WebViewActivity.JsBridge bridge, String funcName, JSONObject result) {
		this.bridge = bridge;
		this.funcName = funcName;
		this.result = result;
	}

	@Override
	public void run() {
		// String.valueOf turns a null name into the quoted text "null" rather than throwing.
		bridge.activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(String.valueOf(funcName)) + ","
				+ result.toString() + ")");
	}
}
