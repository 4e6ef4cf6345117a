/*
 * Single-choice tap handler for the city list: it flips the tapped item's enabled flag, turns
 * every other item off and refreshes the list. It then returns the tapped item's name and tag,
 * plus the activity's key, as an OK result and closes the activity.
 */
package com.sylanix.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import media.Session;

class ChooseCityItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityActivity activity;

	ChooseCityItemClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Enabled marks the selection, so at most one item stays enabled; for example, tapping
		// position 2 clears all the others and flips item 2 alone.
		for (int i = 0; i < activity.items.size(); i++) {
			Session item = activity.items.get(i);
			if (i == position) {
				if (item.isEnabled())
					item.setEnabled(false);
				else
					item.setEnabled(true);
			} else {
				item.setEnabled(false);
			}
		}
		activity.adapter.notifyDataSetChanged();
		Intent data = activity.getIntent();
		// The result always names the tapped item, even when the toggle has just turned it off.
		data.putExtra("key", activity.items.get(position).getName());
		data.putExtra("value", activity.items.get(position).getTag());
		data.putExtra("mapKey", activity.key);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
