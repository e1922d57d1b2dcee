/*
 * Click action for InvitePersonActivity that starts loading the share rule when performed.
 */
package com.selvifen.activity;

class InvitePersonShareListener implements ClickAction {
	final InvitePersonActivity activity;

	InvitePersonShareListener(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.loadShareRule();
	}
}
