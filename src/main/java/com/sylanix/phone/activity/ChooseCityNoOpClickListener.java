/*
 * Click listener for ChooseCityActivity whose handler does nothing; registering it makes a view
 * clickable while its clicks have no effect.
 */
package com.sylanix.phone.activity;

import android.view.View;

class ChooseCityNoOpClickListener implements View.OnClickListener {
	final ChooseCityActivity activity;

	ChooseCityNoOpClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
