package com.sylanix.phone.activity;

import com.tencent.tauth.Tencent;

class WebViewTencentShareTask implements Runnable {
	final WebViewActivity activity;
	private final Tencent tencent;
	private final java.lang.String action;
	private final android.os.Bundle params;

	WebViewTencentShareTask(WebViewActivity activity, Tencent tencent, java.lang.String action, android.os.Bundle params) {
		this.activity = activity;
		this.tencent = tencent;
		this.action = action;
		this.params = params;
	}

	/**
	 * Does nothing when tencent is null. Action "ESN103" shares to QQ, and any other action to Qzone.
	 * action must not be null.
	 */
	public void run() {
		if (tencent != null)
			if (action.equals("ESN103")) {
				tencent.shareToQQ(activity, params, activity.tencentShareListener);
			} else {
				tencent.shareToQzone(activity, params, activity.tencentShareListener);
			}

	}
}
