/*
 * Converts map to JSON with CommonUtils.mapToJson and passes it, together with the quoted
 * callbackId, to the page's callBackJs.
 */
package com.sylanix.phone.activity;

import java.util.Map;

import org.json.JSONObject;

import com.sylanix.phone.utils.CommonUtils;

class WebViewMapCallbackTask implements Runnable {
	final WebViewActivity activity;
	private final Map map;
	private final String callbackId;

	WebViewMapCallbackTask(WebViewActivity activity, Map map, String callbackId) {
		this.activity = activity;
		this.map = map;
		this.callbackId = callbackId;
	}

	public void run() {
		// jsonStr is inserted without quoting, so mapToJson's output must be a valid JavaScript
		// expression.
		String jsonStr = CommonUtils.mapToJson(map);

		activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(callbackId)
				+ "," + jsonStr + ")");
	}
}
