package com.sylanix.phone.activity;

class ChooseAreaRefresher implements Runnable {
	final ChooseAreaActivity activity;

	ChooseAreaRefresher(ChooseAreaActivity activity) {
		this.activity = activity;
	}

	/**
	 * The listeners are set after updateAreas(true), so the first fill tells no listener.
	 */
	public void run() {
		this.activity.updateAreas(true);
		this.activity.setListeners();
	}
}
