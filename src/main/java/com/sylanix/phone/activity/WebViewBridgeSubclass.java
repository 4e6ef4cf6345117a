/*
 * Subclass of the activity's inner TencentLoginListener that is bound to outer through
 * outer.super() and adds no behavior of its own.
 */
package com.sylanix.phone.activity;

class WebViewBridgeSubclass extends WebViewActivity.TencentLoginListener {
	final WebViewActivity activity;

	WebViewBridgeSubclass(WebViewActivity outer, WebViewActivity activity) {
		outer.super();
		this.activity = activity;
	}
}
