package com.sylanix.phone.activity;

class ChooseAreaRefresher implements Runnable {
	final ChooseAreaActivity activity;

	ChooseAreaRefresher(ChooseAreaActivity activity) {
		this.activity = activity;
	}

	/**
	 * The list refresh runs after updateAreas(true), so it reads the updated areas.
	 */
	public void run() {
		this.activity.updateAreas(true);
		this.activity.refreshAreaList();
	}
}
