/*
 * Runnable that opens MainActivity from the advertisement screen, then finishes that screen so
 * Back does not return to it.
 */
package com.selvifen.activity;

import android.content.Intent;

class AdvertisementToMainTask implements Runnable {
	final AdvertisementActivity activity;
	AdvertisementToMainTask(AdvertisementActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
