/*
 * Runnable that always opens MainActivity and finishes the loading activity, without checking any
 * login flag.
 */
package com.selvifen.activity;

import android.content.Intent;

class LoadActivityMainStarter2 implements Runnable {
	final LoadActivity activity;

	LoadActivityMainStarter2(LoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
