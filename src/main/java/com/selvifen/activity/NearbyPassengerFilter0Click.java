/*
 * Sort option "0": closes the sort popup, stores "0" as the activity's sortType, then refreshes
 * the fragments with it.
 */
package com.selvifen.activity;

import android.view.View;

class NearbyPassengerFilter0Click implements View.OnClickListener {
	final NearbyPassengerActivity activity;
	NearbyPassengerFilter0Click(NearbyPassengerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.dismissSortPopup();
		activity.sortType = "0";
		activity.refreshFragments(activity.sortType);
	}
}
