/*
 * Dialog item handler that ignores which row was picked: it opens the columns view in the owning
 * activity, then dismisses the wrapped dialog.
 */
package com.sylanix.phone.activity;

import com.sylanix.phone.widget.ListDialog;

class OpenColumnsListener implements ListDialog.ItemSelectListener{

	final WebViewActivity activity;
	private final ListDialog dialog;

	OpenColumnsListener(WebViewActivity activity,ListDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(int position) {
		activity.openColumns();
		dialog.dialog.dismiss();
	}}
