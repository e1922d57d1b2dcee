/*
 * Title-bar back action holding a WebActivity; executing it finishes the activity it was built
 * with.
 */
package com.selvifen.setting.activity;

import com.selvifen.activity.FinishAction;
import com.selvifen.activity.WebActivity;

class SettingWebFinishListener implements FinishAction {
	final WebActivity activity;

	SettingWebFinishListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
