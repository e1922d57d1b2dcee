package com.selvifen.activity;

class MainActivityMenuClosedListener implements com.jeremyfeinstein.slidingmenu.lib.h {
	final MainActivity activity;

	MainActivityMenuClosedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.menuOpen = false;
	}
}
