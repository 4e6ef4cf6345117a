/*
 * OK button handler for the dialog from WebChromeClientImpl.onJsConfirm: confirming the JsResult
 * makes the page's confirm() return true and lets the script continue.
 */
package com.sylanix.phone.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
	final WebChromeClientImpl chromeClient;
	private final JsResult result;

	ConfirmClickListener(WebChromeClientImpl chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
