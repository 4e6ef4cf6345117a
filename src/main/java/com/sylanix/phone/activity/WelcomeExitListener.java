/*
 * Dialog button handler for the welcome screen that finishes the activity, whichever button is
 * reported.
 */
package com.sylanix.phone.activity;

import android.content.DialogInterface;

class WelcomeExitListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	WelcomeExitListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.finish();
	}
}
