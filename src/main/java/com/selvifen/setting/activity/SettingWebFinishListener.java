package com.selvifen.setting.activity;

import com.selvifen.activity.FinishAction;

class SettingWebFinishListener implements FinishAction {
	final SettingWebActivity activity;

	SettingWebFinishListener(SettingWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
