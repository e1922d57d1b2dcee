/*
 * Closes the series and color picker when the title bar's finish action fires; CarSelectActivity
 * registers it through setTitleBar.
 */
package com.selvifen.car;

import com.selvifen.activity.FinishAction;

class CarSelectFinishListener implements FinishAction {

	final CarSelectActivity activity;

	CarSelectFinishListener(CarSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
