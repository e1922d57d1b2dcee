/*
 * Runs the login screen's back-to-previous navigation when the action is executed.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class LoginButtonAction implements FinishAction {

	final LoginActivity activity;

	LoginButtonAction(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.backToPrevious();
	}

}
