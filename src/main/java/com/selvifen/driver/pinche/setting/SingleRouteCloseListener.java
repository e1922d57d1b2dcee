package com.selvifen.driver.pinche.setting;

import com.selvifen.activity.FinishAction;

class SingleRouteCloseListener implements FinishAction {
	final SingleRouteReceiveSettingActivity activity;

	SingleRouteCloseListener(SingleRouteReceiveSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
