/*
 * Drives the color list's slide-in for setupColorList: the list becomes visible as the animation
 * starts, and the finished animation is cleared from it at the end.
 */
package com.selvifen.car;

import android.view.View;
import android.view.animation.Animation;

class ColorAnimationListener implements android.view.animation.Animation.AnimationListener {

	final CarSelectActivity activity;

	ColorAnimationListener(CarSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.colorListView.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.colorListView.setVisibility(View.VISIBLE);
	}
}
