package com.selvifen.setting.activity;

import com.selvifen.activity.FinishAction;

/**
 * Title-bar back action for ShareActivity; executing it finishes the held activity.
 */
class ShareFinishListener implements FinishAction {
	final ShareActivity activity;

	ShareFinishListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
