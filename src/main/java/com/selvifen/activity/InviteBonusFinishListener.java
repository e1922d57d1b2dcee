/*
 * Finish action that closes the InviteBonusActivity it holds.
 */
package com.selvifen.activity;

class InviteBonusFinishListener implements FinishAction {
	final InviteBonusActivity activity;
	
	InviteBonusFinishListener(InviteBonusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
