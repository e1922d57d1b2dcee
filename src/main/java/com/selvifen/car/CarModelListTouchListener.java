/*
 * Touching the series list hides the color list if the color list is showing.
 */
package com.selvifen.car;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class CarModelListTouchListener implements android.view.View.OnTouchListener {

	final CarSelectActivity activity;

	CarModelListTouchListener(CarSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d(activity.tag, "carModelListView onTouch");
		if (activity.colorListView.getVisibility() == View.VISIBLE) {
			activity.colorListView.setVisibility(View.GONE);
		}
		// Returning false leaves the touch unconsumed, so the list still scrolls and handles
		// clicks.
		return false;
	}
}
