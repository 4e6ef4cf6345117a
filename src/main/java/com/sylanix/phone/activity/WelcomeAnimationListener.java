/*
 * Connects a view animation to WelcomeActivity. Only the end of the animation matters: it calls
 * checkEnvironment on the activity passed in, while the start and repeat events do nothing.
 */
package com.sylanix.phone.activity;

import android.view.animation.Animation;

class WelcomeAnimationListener implements Animation.AnimationListener {
	final WelcomeActivity activity;

	WelcomeAnimationListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * The end of the splash fade starts the environment check.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.checkEnvironment();
	}
}
