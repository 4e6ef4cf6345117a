/*
 * Click handler that only dismisses the given GenericDialog; onClick never uses the activity
 * reference it holds.
 */
package com.sylanix.phone.activity;

import android.view.View;

import com.sylanix.phone.widget.GenericDialog;

class WebViewDialogDismissListener implements View.OnClickListener {
	final WebViewActivity activity;
	private final GenericDialog dialog;

	WebViewDialogDismissListener(WebViewActivity activity, GenericDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
