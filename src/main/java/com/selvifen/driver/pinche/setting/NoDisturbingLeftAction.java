/*
 * Title-bar back action for NoDisturbingActivity that closes the screen by finishing the activity
 * it was given.
 */
package com.selvifen.driver.pinche.setting;

import com.selvifen.activity.FinishAction;

class NoDisturbingLeftAction implements FinishAction {
	final NoDisturbingActivity activity;

	NoDisturbingLeftAction(NoDisturbingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
