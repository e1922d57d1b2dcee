/*
 * Sliding-menu open listener that sets the main activity's menuOpen flag, keeping the flag in step
 * with the menu.
 */
package com.selvifen.activity;

class MainActivityMenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener {
	final MainActivity activity;

	MainActivityMenuOpenedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		activity.menuOpen = true;
	}
}
