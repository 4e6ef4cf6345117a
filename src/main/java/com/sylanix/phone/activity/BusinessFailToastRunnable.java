/*
 * Shows a short toast on the request's activity joining the exception text, the root URL and the
 * visit number; RequestRunnable posts it when the service state is not "1", after putting a
 * default text in place of a blank exception.
 */
package com.sylanix.phone.activity;

import android.widget.Toast;

import com.sylanix.phone.utils.AppConfig2;

class BusinessFailToastRunnable implements Runnable {
	final RequestRunnable request;
	private final String exception;
	private final String visitNo;

	BusinessFailToastRunnable(RequestRunnable request, String exception, String visitNo) {
		this.request = request;
		this.exception = exception;
		this.visitNo = visitNo;
	}

	@Override
	public void run() {
		Toast.makeText(request.activity, exception + AppConfig2.getRootUrl() + visitNo, Toast.LENGTH_SHORT)
				.show();
	}
}
