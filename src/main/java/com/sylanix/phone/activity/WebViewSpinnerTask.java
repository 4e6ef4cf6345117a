/*
 * Repeating 100 ms poll that shows the loading indicator and starts its animation while busyState
 * is above zero, and hides it otherwise.
 */
package com.sylanix.phone.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.sylanix.phone.AppResources;

class WebViewSpinnerTask implements Runnable {
	final WebViewActivity activity;

	WebViewSpinnerTask(WebViewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.busyState > 0) {// 如果繁忙状态大于0
			if (activity.loadingIndicator.getVisibility() != View.VISIBLE) {
				activity.loadingIndicator.setVisibility(View.VISIBLE);
				activity.progressImage.setImageResource(AppResources.AnimRes.progress_anim);
				activity.progressAnimation = (AnimationDrawable) activity.progressImage.getDrawable();
				activity.progressAnimation.start();
			}
		} else {
			if (activity.loadingIndicator.getVisibility() == View.VISIBLE) {// 如果显示progressor
				activity.loadingIndicator.setVisibility(View.GONE);
				activity.progressAnimation.stop();
			}
		}
		// Each tick lowers busyState by one, down to a floor of 0; setting it to 5 keeps the
		// spinner on for five ticks, about 500 ms, and the sixth tick hides it.
		activity.busyState--;
		if (activity.busyState < 0)
			activity.busyState = 0;
		// Reposts itself on activity.handler, so it keeps running until it is removed from that
		// handler.
		activity.handler.postDelayed(this, 100);
	}
}
