/*
 * Dialog button handler that does nothing; the dialog's default button handling closes it.
 */
package com.sylanix.phone.activity;

import android.content.DialogInterface;

class WebViewNoOpDialogListener implements DialogInterface.OnClickListener {
	final WebViewActivity activity;

	WebViewNoOpDialogListener(WebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
