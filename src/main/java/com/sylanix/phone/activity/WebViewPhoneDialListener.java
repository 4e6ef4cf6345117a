/*
 * Dialog button handler tied to one phone number; a click on any button passes that number to the
 * activity's clickOnPhone.
 */
package com.sylanix.phone.activity;

import android.content.DialogInterface;

class WebViewPhoneDialListener implements DialogInterface.OnClickListener {
	final WebViewActivity activity;
	private final String phoneNumber;

	WebViewPhoneDialListener(WebViewActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.clickOnPhone(phoneNumber);
	}
}
