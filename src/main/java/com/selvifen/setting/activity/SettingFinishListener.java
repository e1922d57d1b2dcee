/*
 * Title-bar back action for SettingActivity; executing it finishes the held activity.
 */
package com.selvifen.setting.activity;

import com.selvifen.activity.FinishAction;

class SettingFinishListener implements FinishAction {
	final SettingActivity activity;

	SettingFinishListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
