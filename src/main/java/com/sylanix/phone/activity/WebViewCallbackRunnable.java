package com.sylanix.phone.activity;

class WebViewCallbackRunnable implements Runnable {
	final WebViewActivity.JsBridge bridge;
	private final String url;
	private final String mapKey;
	private final String objData;

	WebViewCallbackRunnable(WebViewActivity.JsBridge bridge, String url, String mapKey, String objData) {
		this.bridge = bridge;
		this.url = url;
		this.mapKey = mapKey;
		this.objData = objData;
	}

	@Override
	public void run() {
		bridge.activity.runInBackgroundTask(url, mapKey, objData, mapKey);

	}
}
