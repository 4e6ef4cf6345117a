/*
 * Back button handler for ScanQRCodeActivity that finishes the activity; it sets no result itself.
 */
package com.sylanix.phone.activity;

import android.view.View;

class ScanBackListener implements View.OnClickListener {
	final ScanQRCodeActivity activity;

	ScanBackListener(ScanQRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
