/*
 * On a save click, collects the selected tag ids from the interest screen and passes them to its
 * save request, in that order.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class InterestSaveAction implements ClickAction {

	final InterestActivity activity;

	InterestSaveAction(InterestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		String ids = activity.getSelectedTagIds();
		activity.saveInterests(ids);
	}
}
