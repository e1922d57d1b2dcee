package com.selvifen.activity;

class MainActivityMenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.j {
	final MainActivity activity;

	MainActivityMenuOpenedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.menuOpen = true;
	}
}
