/*
 * Finishes the brand picker when the title bar's finish action fires; CarBrandSelectActivity
 * registers it through setTitleBar.
 */
package com.selvifen.car;

import com.selvifen.activity.FinishAction;

class CarBrandFinishListener implements FinishAction {

	final CarBrandSelectActivity activity;

	CarBrandFinishListener(CarBrandSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
