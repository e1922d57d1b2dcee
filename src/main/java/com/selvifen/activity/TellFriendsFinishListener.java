/*
 * Finish action that closes the TellFriendsActivity it was built with.
 */
package com.selvifen.activity;

class TellFriendsFinishListener implements FinishAction {
	final TellFriendsActivity activity;
	
	TellFriendsFinishListener(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
