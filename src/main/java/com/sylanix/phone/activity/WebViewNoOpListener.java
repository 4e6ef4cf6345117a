/*
 * Button handler for the diagnostics result dialog; it does nothing, so the dialog closes through
 * its default button handling.
 */
package com.sylanix.phone.activity;

import android.content.DialogInterface;

class WebViewNoOpListener implements DialogInterface.OnClickListener {
	final WebViewDiagnosticsListener listener;

	WebViewNoOpListener(WebViewDiagnosticsListener listener) {
		this.listener = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
