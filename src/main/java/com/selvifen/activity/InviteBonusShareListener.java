/*
 * Click action that makes the held invite bonus activity load its invite rules when performed.
 */
package com.selvifen.activity;

class InviteBonusShareListener implements ClickAction {
	final InviteBonusActivity activity;
	
	InviteBonusShareListener(InviteBonusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void perform() {
		activity.loadInviteRules();
	}
}
