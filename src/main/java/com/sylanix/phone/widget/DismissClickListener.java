/*
 * Click handler that closes the dialog held in the given ListDialog's dialog field.
 */
package com.sylanix.phone.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final ListDialog dialog;

	DismissClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dialog.dismiss();
	}
}
