/*
 * Sort option "1": closes the sort popup, stores "1" as the activity's sortType, then refreshes
 * the fragments with it.
 */
package com.selvifen.activity;

import android.view.View;

class NearbyPassengerFilter1Click implements View.OnClickListener {
	final NearbyPassengerActivity activity;
	NearbyPassengerFilter1Click(NearbyPassengerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.dismissSortPopup();
		activity.sortType = "1";
		activity.refreshFragments(activity.sortType);
	}
}
