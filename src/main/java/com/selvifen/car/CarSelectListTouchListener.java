/*
 * Touching the brand list dismisses the series and color lists whenever the series list is
 * showing.
 */
package com.selvifen.car;

import android.view.MotionEvent;
import android.view.View;

class CarSelectListTouchListener implements android.view.View.OnTouchListener {

	final CarSelectActivity activity;

	CarSelectListTouchListener(CarSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		if (activity.seriesListView.getVisibility() == View.VISIBLE) {
			activity.seriesListView.setVisibility(View.GONE);
			activity.colorListView.setVisibility(View.GONE);
		}
		// Returning false leaves the event to the list's own scrolling and clicks.
		return false;
	}
}
