package com.sylanix.phone.activity;

import android.os.Bundle;

import com.tencent.tauth.Tencent;

class WebViewTencentShareTask implements Runnable {
	final WebViewActivity activity;
	private final Tencent tencent;
	private final String action;
	private final Bundle params;

	WebViewTencentShareTask(WebViewActivity activity, Tencent tencent, String action, Bundle params) {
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
