/*
 * Confirm handler for the multi-choice city list: it collects every enabled item and returns their
 * names and tags as two comma-separated strings, plus the activity's key, as an OK result before
 * closing.
 */
package com.sylanix.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import media.Session;

class ChooseCityMultyConfirmListener implements View.OnClickListener {
	final ChooseCityMultyActivity activity;

	ChooseCityMultyConfirmListener(ChooseCityMultyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 选中项的 key 和 value 各用逗号连接
		StringBuilder keys = new StringBuilder();
		StringBuilder values = new StringBuilder();
		// The separator is empty until the first enabled item, so with items A and B enabled the
		// keys become "A,B" with no leading comma.
		String separator = "";
		// A null list, or one with nothing enabled, yields two empty strings that are still
		// returned as RESULT_OK.
		if (activity.items != null) {
			for (Session item : activity.items) {
				if (item.isEnabled()) {
					keys.append(separator).append(item.getName());
					values.append(separator).append(item.getTag());
					separator = ",";
				}
			}
		}
		Intent data = activity.getIntent();
		data.putExtra("key", keys.toString());
		data.putExtra("value", values.toString());
		data.putExtra("mapKey", activity.key);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
