/*
 * Sliding-menu close listener that clears the main activity's menuOpen flag, keeping the flag in
 * step with the menu.
 */
package com.selvifen.activity;

class MainActivityMenuClosedListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnCloseListener {
	final MainActivity activity;

	MainActivityMenuClosedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClose() {
		activity.menuOpen = false;
	}
}
