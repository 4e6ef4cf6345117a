/*
 * Opens the dialer with the given tel URI via ACTION_DIAL, which fills in the number and leaves
 * the call for the user to place.
 */
package com.sylanix.phone.activity;

import android.content.Intent;
import android.net.Uri;

class DialRunnable implements Runnable {
	final WebViewActivity activity;
	private final String phoneUrl;

	DialRunnable(WebViewActivity activity, String phoneUrl) {
		this.activity = activity;
		this.phoneUrl = phoneUrl;
	}

	@Override
	public void run() {
		Uri uri = Uri.parse(phoneUrl);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(intent);

	}
}
