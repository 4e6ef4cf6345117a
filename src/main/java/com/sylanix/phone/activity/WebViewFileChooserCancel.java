/*
 * Cancels a pending file pick: each pending WebView file callback is given null and cleared, and
 * then the list dialog is closed.
 */
package com.sylanix.phone.activity;

import android.view.View;

import com.sylanix.phone.widget.ListDialog;

class WebViewFileChooserCancel implements View.OnClickListener {
	final WebViewActivity activity;
	private final ListDialog dialog;

	WebViewFileChooserCancel(WebViewActivity activity, ListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		// A null value tells the WebView the pick was cancelled; clearing the field afterwards
		// stops a second delivery.
		if (activity.filePathCallback != null) {
			activity.filePathCallback.onReceiveValue(null);
			activity.filePathCallback = null;
		}

		if (activity.uploadMessage != null) {
			activity.uploadMessage.onReceiveValue(null);
			activity.uploadMessage = null;
		}

		dialog.dialog.dismiss();

	}
}
