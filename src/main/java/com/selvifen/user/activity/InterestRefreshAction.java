package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class InterestRefreshAction implements ClickAction {

	final InterestActivity activity;

	InterestRefreshAction(InterestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		String ids = activity.getSelectedTagIds();
		activity.saveInterests(ids);
	}
}
