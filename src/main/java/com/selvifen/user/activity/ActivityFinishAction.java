/*
 * Adapts the login screen to the FinishAction interface, so running the action closes that
 * activity.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class ActivityFinishAction implements FinishAction {
	final LoginActivity activity;

	ActivityFinishAction(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
