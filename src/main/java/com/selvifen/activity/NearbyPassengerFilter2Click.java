/*
 * Sort option "2": closes the sort popup, stores "2" as the activity's sortType, then refreshes
 * the fragments with it.
 */
package com.selvifen.activity;

import android.view.View;

class NearbyPassengerFilter2Click implements View.OnClickListener {
	final NearbyPassengerActivity activity;
	NearbyPassengerFilter2Click(NearbyPassengerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.dismissSortPopup();
		activity.sortType = "2";
		activity.refreshFragments(activity.sortType);
	}
}
