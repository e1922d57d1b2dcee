/*
 * Reload listener that shows the main activity's menu red dot and stores menuRed as true in the
 * activity's preferences.
 */
package com.selvifen.activity;

import android.view.View;
import com.selvifen.fragment.ReloadListener;

class MainActivityMenuRedDotListener implements ReloadListener {
	final MainActivity activity;

	MainActivityMenuRedDotListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
		activity.menuRedDot.setVisibility(View.VISIBLE);
		activity.preferences.putBoolean("menuRed", true);
	}
}
