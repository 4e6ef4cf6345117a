/*
 * Timer task that calls the welcome activity's exitApp; it runs on the Timer's own thread, not on
 * the UI thread.
 */
package com.sylanix.phone.activity;

import java.util.TimerTask;

class WelcomeTimerTask extends TimerTask {
	final WelcomeActivity activity;

	WelcomeTimerTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitApp();
	}
}
