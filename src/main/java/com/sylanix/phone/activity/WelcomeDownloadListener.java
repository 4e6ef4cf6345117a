/*
 * Network result listener for the welcome screen that continues with navigateNext whether the
 * download succeeded or failed.
 */
package com.sylanix.phone.activity;

import com.sylanix.phone.utils.NetworkUtils;

class WelcomeDownloadListener implements NetworkUtils.NetworkResultListener {
	final WelcomeActivity activity;

	WelcomeDownloadListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkResult(boolean isSuccess) {
		activity.navigateNext();
	}
}
