/*
 * Forwards the submit click on CancelBeforPayedActivity to its submit method.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CancelBeforPayedSubmitListener implements ClickAction {
	
	
	final CancelBeforPayedActivity activity;
	
	
	CancelBeforPayedSubmitListener(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}


	/**
	 * All validation and the request itself live in the activity's submit.
	 */
	@Override
	public void perform() {
		activity.submit();
	}


	
}
