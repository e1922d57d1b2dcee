/*
 * Caches the radio fragment's three rows as the map, detail and chat tabs, then clicks the first
 * row to start on it.
 */
package com.selvifen.activity;

class PincheTabInitTask implements Runnable {
	final PincheActivity activity;
	PincheTabInitTask(PincheActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.mapTab = activity.radioFragment.getFirstRow();
		activity.detailTab = activity.radioFragment.getSecondRow();
		activity.chatTab = activity.radioFragment.getThirdRow();
		activity.radioFragment.getFirstRow().performClick();
	}
}
