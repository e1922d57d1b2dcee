package com.selvifen.activity;

class PincheTabInitTask implements Runnable {
	final PincheActivity activity;
	PincheTabInitTask(PincheActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.mapTab = activity.radioFragment.getMapTab();
		activity.detailTab = activity.radioFragment.getDetailTab();
		activity.chatTab = activity.radioFragment.getChatTab();
		activity.radioFragment.getMapTab().performClick();
	}
}
