package com.selvifen.activity;

import com.selvifen.fragment.ReloadListener;

class MainActivityMenuRedDotListener implements ReloadListener {
	final MainActivity activity;

	MainActivityMenuRedDotListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
		activity.menuRedDot.setVisibility(0);
		activity.preferences.putBoolean("menuRed", true);
	}
}
