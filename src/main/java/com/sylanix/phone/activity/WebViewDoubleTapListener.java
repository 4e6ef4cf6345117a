/*
 * On a double tap, calls the activity's showIpDialog and then returns the base class result, which
 * is false.
 */
package com.sylanix.phone.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

// 双击监听手势
class WebViewDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final WebViewActivity activity;

	WebViewDoubleTapListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		activity.showIpDialog();
		return super.onDoubleTap(e);
	}
}
