package com.selvifen.driver.pinche.setting;

import com.selvifen.activity.FinishAction;

class StartTimeCloseListener implements FinishAction {
	final StartTimePreferActivity activity;

	StartTimeCloseListener(StartTimePreferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
