/*
 * Shows a short toast on the request's activity made of the root URL, a fixed "business call
 * failed" text and the given message; RequestRunnable posts it when a business call returns no
 * result map.
 */
package com.sylanix.phone.activity;

import android.widget.Toast;

import com.sylanix.phone.utils.AppConfig2;

class BusinessErrorToastRunnable implements Runnable {
	final RequestRunnable request;
	private final String message;

	BusinessErrorToastRunnable(RequestRunnable request, String message) {
		this.request = request;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(request.activity, AppConfig2.getRootUrl() + "业务调用失败!" + message, Toast.LENGTH_SHORT)
				.show();
	}
}
