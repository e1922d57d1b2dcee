package com.selvifen.driver.pinche.setting;

import com.selvifen.activity.FinishAction;

class RoundRouteCloseListener implements FinishAction {
	final RoundRouteReceiveSettingActivity activity;

	RoundRouteCloseListener(RoundRouteReceiveSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
