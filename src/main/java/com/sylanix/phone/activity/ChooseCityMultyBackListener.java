/*
 * Back button handler for ChooseCityMultyActivity that finishes the activity; it sets no result
 * itself.
 */
package com.sylanix.phone.activity;

import android.view.View;

class ChooseCityMultyBackListener implements View.OnClickListener {
	final ChooseCityMultyActivity activity;

	ChooseCityMultyBackListener(ChooseCityMultyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
