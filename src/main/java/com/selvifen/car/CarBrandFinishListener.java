package com.selvifen.car;

import com.selvifen.activity.FinishAction;

class CarBrandFinishListener implements FinishAction {

	final CarBrandSelectActivity activity;

	CarBrandFinishListener(CarBrandSelectActivity carbrandselectactivity) {
		activity = carbrandselectactivity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
