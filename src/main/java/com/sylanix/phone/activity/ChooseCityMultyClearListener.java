/*
 * Clear button handler for ChooseCityMultyActivity that empties the search text and hides the
 * clear icon; item selections are left unchanged.
 */
package com.sylanix.phone.activity;

import android.view.View;

class ChooseCityMultyClearListener implements View.OnClickListener {
	final ChooseCityMultyActivity activity;

	ChooseCityMultyClearListener(ChooseCityMultyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
		activity.clearImage.setVisibility(View.GONE);
	}
}
