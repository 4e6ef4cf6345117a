/*
 * Loads a return URL, mapped through AppConfig2.getFileUrl, into the activity's WebView;
 * WebViewMessageHandler posts it for message 2.
 */
package com.sylanix.phone.activity;

import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.CommonUtils;

class LoadUrlRunnable implements Runnable {
	final WebViewMessageHandler handler;
	private final String snsReturnUrl;

	LoadUrlRunnable(WebViewMessageHandler handler, String url) {
		this.handler = handler;
		this.snsReturnUrl = url;
	}

	@Override
	public void run() {
		// A blank URL loads nothing, so a missing return URL leaves the current page in place.
		if (!CommonUtils.isBlank(snsReturnUrl)) {
			handler.activity.webView.loadUrl(AppConfig2.getFileUrl(snsReturnUrl));
		}
	}
}
