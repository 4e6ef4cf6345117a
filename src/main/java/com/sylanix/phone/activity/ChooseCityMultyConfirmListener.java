package com.sylanix.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ChooseCityMultyConfirmListener implements View.OnClickListener {
	final ChooseCityMultyActivity activity;

	ChooseCityMultyConfirmListener(ChooseCityMultyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = activity.getIntent();
		data.putExtra("mapKey", activity.key);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
