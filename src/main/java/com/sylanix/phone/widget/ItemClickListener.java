/*
 * Click handler for one list row: it reports its fixed position to the callback, then dismisses
 * the ListDialog's dialog, so the callback runs while that dialog is still showing.
 */
package com.sylanix.phone.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	private final int position;
	final ListDialog dialog;
	private final ListDialog.ItemSelectListener callback;

	ItemClickListener(ListDialog dialog, ListDialog.ItemSelectListener callback, int position) {
		this.dialog = dialog;
		this.callback = callback;
		this.position = position;
	}

	public void onClick(View v) {
		callback.onItemClick(position);
		dialog.dialog.dismiss();
	}
}
