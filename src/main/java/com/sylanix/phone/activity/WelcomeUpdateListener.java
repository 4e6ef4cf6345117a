/*
 * Update listener for the welcome screen that continues with navigateNext once the update dialog
 * ends, whether it succeeded or not.
 */
package com.sylanix.phone.activity;

import com.sylanix.phone.utils.DownloadDialog;

class WelcomeUpdateListener implements DownloadDialog.UpdateListener {
	final WelcomeActivity activity;

	WelcomeUpdateListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateFinished(boolean isSuccess) {
		activity.navigateNext();
	}
}
