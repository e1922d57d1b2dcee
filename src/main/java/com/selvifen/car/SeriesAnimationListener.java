/*
 * Listener for the series list's slide animation, attached in showSeries: the list is made visible
 * when the animation starts, and the animation is cleared when it ends.
 */
package com.selvifen.car;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class SeriesAnimationListener implements android.view.animation.Animation.AnimationListener {

	final CarSelectActivity activity;

	SeriesAnimationListener(CarSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.seriesListView.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		Log.d(activity.tag, "onAnimationStart");
		activity.seriesListView.setVisibility(View.VISIBLE);
	}
}
