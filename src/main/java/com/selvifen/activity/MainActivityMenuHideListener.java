/*
 * Refresh listener that toggles the main activity's sliding menu, so each onRefresh opens the menu
 * if it is closed and closes it if it is open.
 */
package com.selvifen.activity;

import com.selvifen.fragment.RefreshListener;

class MainActivityMenuHideListener implements RefreshListener {
	final MainActivity activity;

	MainActivityMenuHideListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.slidingMenu.toggle();
	}
}
