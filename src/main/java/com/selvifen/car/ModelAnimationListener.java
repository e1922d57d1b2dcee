package com.selvifen.car;

import android.view.View;
import android.view.animation.Animation;

class ModelAnimationListener implements android.view.animation.Animation.AnimationListener {

	final CarSelectActivity activity;

	ModelAnimationListener(CarSelectActivity carselectactivity) {
		super();
		activity = carselectactivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.modelListView.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.modelListView.setVisibility(View.VISIBLE);
	}
}
