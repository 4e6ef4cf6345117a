/*
 * Dialog button handler that dismisses whichever dialog was clicked, whatever the button.
 */
package com.sylanix.phone.activity;

import android.content.DialogInterface;

class WebViewDismissDialogListener implements
		DialogInterface.OnClickListener {
	final WebViewActivity activity;

	WebViewDismissDialogListener(WebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
