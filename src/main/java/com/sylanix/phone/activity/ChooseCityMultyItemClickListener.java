/*
 * Multi-choice tap handler that flips only the tapped item's enabled flag, keeps the other
 * selections, and refreshes the adapter so the list redraws; the result is sent later by the
 * confirm listener.
 */
package com.sylanix.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import media.Session;

class ChooseCityMultyItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityMultyActivity activity;

	ChooseCityMultyItemClickListener(ChooseCityMultyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < activity.items.size(); i++) {
			Session item = activity.items.get(i);
			if (i == position) {
				if (item.isEnabled()) {
					item.setEnabled(false);
				} else {
					item.setEnabled(true);
				}
			}
		}
		activity.adapter.notifyDataSetChanged();

	}
}
