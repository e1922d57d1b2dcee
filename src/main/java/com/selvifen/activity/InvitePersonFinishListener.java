/*
 * FinishAction that closes the invite-person activity when it is executed.
 */
package com.selvifen.activity;

class InvitePersonFinishListener implements FinishAction {
	final InvitePersonActivity activity;

	InvitePersonFinishListener(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
