/*
 * Clear button handler for ChooseCityActivity that empties the search text and hides the clear
 * icon.
 */
package com.sylanix.phone.activity;

import android.view.View;

class ChooseCityClearListener implements View.OnClickListener {
	final ChooseCityActivity activity;

	ChooseCityClearListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
		activity.clearImage.setVisibility(View.GONE);
	}
}
