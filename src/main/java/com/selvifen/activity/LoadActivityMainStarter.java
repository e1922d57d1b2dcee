/*
 * Runnable that leaves the loading screen. It opens MainActivity when the activity's isLoggedIn
 * flag is set and SplashActivity otherwise, and finishes the loading activity in both cases.
 */
package com.selvifen.activity;

import android.content.Intent;

class LoadActivityMainStarter implements Runnable {
	final LoadActivity activity;

	LoadActivityMainStarter(LoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isLoggedIn) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			return;
		}
		Intent intent = new Intent(activity, SplashActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
