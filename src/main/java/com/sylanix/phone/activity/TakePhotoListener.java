/*
 * Dialog item handler that ignores which row was picked: it asks the owning activity to take a
 * photo, then dismisses the wrapped dialog.
 */
package com.sylanix.phone.activity;

import com.sylanix.phone.widget.ListDialog;

class TakePhotoListener implements ListDialog.ItemSelectListener{

	final WebViewActivity activity;
	private final ListDialog dialog;

	TakePhotoListener(WebViewActivity activity,ListDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(int position) {
		activity.takePhoto();
		dialog.dialog.dismiss();
	}}
