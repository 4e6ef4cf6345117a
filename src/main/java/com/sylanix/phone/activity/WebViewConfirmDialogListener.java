/*
 * Dialog button handler: it clears the session through ExitHelper, using this activity, and then
 * dismisses the dialog.
 */
package com.sylanix.phone.activity;

import android.content.DialogInterface;

import helper.ExitHelper;

class WebViewConfirmDialogListener implements DialogInterface.OnClickListener {
	final WebViewActivity activity;

	WebViewConfirmDialogListener(WebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		ExitHelper.clearSession(activity);
		dialog.dismiss();
	}
}
