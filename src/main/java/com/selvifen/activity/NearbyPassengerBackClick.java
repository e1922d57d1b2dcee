/*
 * Click listener that routes a view click to the activity's onBackPressed, the same path as the
 * system Back key.
 */
package com.selvifen.activity;

import android.view.View;

class NearbyPassengerBackClick implements View.OnClickListener {
	final NearbyPassengerActivity activity;
	NearbyPassengerBackClick(NearbyPassengerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
