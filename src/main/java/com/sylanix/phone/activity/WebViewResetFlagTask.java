/*
 * Timer task that clears the static exitPressedOnce flag, which ends the window for a second back
 * press to exit.
 */
package com.sylanix.phone.activity;

import java.util.TimerTask;

//重置双击退出标识
class WebViewResetFlagTask extends TimerTask {
	final WebViewActivity activity;

	WebViewResetFlagTask(WebViewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		WebViewActivity.exitPressedOnce = false;
	}
}
