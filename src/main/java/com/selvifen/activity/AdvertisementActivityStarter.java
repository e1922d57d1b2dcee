/*
 * Runnable that leaves the advertisement screen. It opens MainActivity when the activity's isLogin
 * flag is set and SplashActivity otherwise, and finishes the advertisement activity in both cases.
 */
package com.selvifen.activity;

import android.content.Intent;

class AdvertisementActivityStarter implements Runnable {
	final AdvertisementActivity activity;

	AdvertisementActivityStarter(AdvertisementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isLogin) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			return;
		} else {
			Intent intent = new Intent(activity, SplashActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
