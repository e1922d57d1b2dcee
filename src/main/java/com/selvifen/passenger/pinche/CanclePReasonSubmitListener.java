/*
 * Forwards the submit click on CanclePReasonActivity to its submit method.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CanclePReasonSubmitListener implements ClickAction {
	
	final CanclePReasonActivity activity;
	
	
	CanclePReasonSubmitListener(CanclePReasonActivity activity) {
		super();
		this.activity = activity;
	}


	/**
	 * Building and sending the cancel request is left to the activity's submit.
	 */
	@Override
	public void perform() {
		activity.submit();
	}


	
}
