/*
 * Forwards adapter data notifications to its wheel: a change calls invalidateWheel(false), and an
 * invalidation calls invalidateWheel(true).
 */
package com.sylanix.phone.wheelview;

import android.database.DataSetObserver;

class WheelViewDataObserver extends DataSetObserver {
    final WheelView wheelView;

    WheelViewDataObserver(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
	public void onChanged() {
        this.wheelView.invalidateWheel(false);
    }

    @Override
	public void onInvalidated() {
        this.wheelView.invalidateWheel(true);
    }
}
