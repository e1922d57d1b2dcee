package com.selvifen.activity;

class InvitePersonRefreshListener implements ClickAction {
	final InvitePersonActivity activity;

	InvitePersonRefreshListener(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.loadShareRule();
		activity.showShareDialog();
	}
}
