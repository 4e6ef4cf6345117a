/*
 * Back button handler for ChooseCityActivity that finishes the activity; it sets no result itself.
 */
package com.sylanix.phone.activity;

import android.view.View;

class ChooseCityBackListener implements View.OnClickListener {
	final ChooseCityActivity activity;

	ChooseCityBackListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
