/*
 * Calls AreaData.getAreas() and discards what it returns.
 */
package com.sylanix.phone.activity;

import com.sylanix.phone.utils.AreaData;

class WebViewCleanupTask implements Runnable {
	final WebViewActivity activity;

	WebViewCleanupTask(WebViewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		AreaData.getAreas();

	}
}
