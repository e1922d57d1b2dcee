package com.selvifen.activity;

class InviteBonusSubmitListener implements ClickAction {
	final InviteBonusActivity activity;
	
	InviteBonusSubmitListener(InviteBonusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void perform() {
		activity.loadInviteRules();
		
		activity.showShareDialog();
	}
}
