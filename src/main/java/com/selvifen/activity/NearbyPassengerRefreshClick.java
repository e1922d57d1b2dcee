package com.selvifen.activity;

import android.view.View;

class NearbyPassengerRefreshClick implements View.OnClickListener {
	final NearbyPassengerActivity activity;
	NearbyPassengerRefreshClick(NearbyPassengerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showSortPopup();
	}
}
