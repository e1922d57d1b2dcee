/*
 * Title-bar back action for AboutUsActivity; executing it finishes the held activity.
 */
package com.selvifen.setting.activity;

import com.selvifen.activity.FinishAction;

class AboutUsFinishListener implements FinishAction {
	final AboutUsActivity activity;

	AboutUsFinishListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
