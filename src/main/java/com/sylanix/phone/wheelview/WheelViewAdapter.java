/*
 * Defines what a wheel needs from its data source: an item count, a view for each index or for the
 * empty state, and observer registration for data changes.
 */
package com.sylanix.phone.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    View getItemView(int index, View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);

	public View getEmptyView(View convertView, ViewGroup parent);

	int getItemsCount();
}
