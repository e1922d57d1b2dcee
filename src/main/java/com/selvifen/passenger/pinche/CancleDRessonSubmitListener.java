/*
 * Forwards the submit click on CancleDRessonActivity to its submit method.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CancleDRessonSubmitListener implements ClickAction {
	
	final CancleDRessonActivity activity;
	
	CancleDRessonSubmitListener(CancleDRessonActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The request itself is built in the activity's submit.
	 */
	@Override
	public void perform() {
		activity.submit();
	}

}
