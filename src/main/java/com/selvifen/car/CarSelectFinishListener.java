package com.selvifen.car;

import com.selvifen.activity.FinishAction;

class CarSelectFinishListener implements FinishAction {

	final CarSelectActivity activity;

	CarSelectFinishListener(CarSelectActivity carselectactivity) {
		activity = carselectactivity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
