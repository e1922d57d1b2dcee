/*
 * Title-bar back action for WeiweiAnswersActivity; executing it finishes the held activity.
 */
package com.selvifen.setting.activity;

import com.selvifen.activity.FinishAction;

class WeiweiFinishListener implements FinishAction {
	final WeiweiAnswersActivity activity;

	WeiweiFinishListener(WeiweiAnswersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
