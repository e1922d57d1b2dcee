/*
 * Click listener that only asks the nearby-passenger activity to show its sort popup.
 */
package com.selvifen.activity;

import android.view.View;

class NearbyPassengerSortClick implements View.OnClickListener {
	final NearbyPassengerActivity activity;
	NearbyPassengerSortClick(NearbyPassengerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showSortPopup();
	}
}
