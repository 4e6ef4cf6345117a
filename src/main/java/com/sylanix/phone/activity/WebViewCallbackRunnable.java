/*
 * Runs a bridge action through the activity's runInBackgroundTask, passing the action name, the
 * map key, the JSON text, and the map key again as the last argument.
 */
package com.sylanix.phone.activity;

class WebViewCallbackRunnable implements Runnable {
	final WebViewActivity.JsBridge bridge;
	private final String actionName;
	private final String mapKey;
	private final String jsonText;

	WebViewCallbackRunnable(WebViewActivity.JsBridge bridge, String actionName, String mapKey, String jsonText) {
		this.bridge = bridge;
		this.actionName = actionName;
		this.mapKey = mapKey;
		this.jsonText = jsonText;
	}

	@Override
	public void run() {
		bridge.activity.runInBackgroundTask(actionName, mapKey, jsonText, mapKey);

	}
}
