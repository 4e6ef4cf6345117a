package com.sylanix.phone.activity;

import com.tencent.tauth.Tencent;

class WebViewTencentShareTask implements Runnable {
	final WebViewActivity activity;
	private final Tencent listener;
	private final java.lang.String action;
	private final android.os.Bundle params;

	WebViewTencentShareTask(WebViewActivity activity, Tencent listener, java.lang.String action, android.os.Bundle params) {
		this.activity = activity;
		this.listener = listener;
		this.action = action;
		this.params = params;
	}

	/**
	 * Does nothing when listener is null. Action "ESN103" calls e, and any other action calls f.
	 * action must not be null.
	 */
	public void run() {
		if (listener != null)
			if (action.equals("ESN103")) {
				listener.e(activity, params, activity.tencentShareListener);
			} else {
				listener.f(activity, params, activity.tencentShareListener);
			}

	}
}
