/*
 * Adapts the settings screen's finish() to the FinishAction interface, so code holding a
 * FinishAction can close that screen.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.activity.FinishAction;

class FinishCallback implements FinishAction {

	final ICDriverAcceptOrderSettingActivity activity;

	FinishCallback(ICDriverAcceptOrderSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
