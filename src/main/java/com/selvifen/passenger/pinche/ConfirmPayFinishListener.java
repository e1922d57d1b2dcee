/*
 * Closes ConfirmPayActivity when its finish action is run.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class ConfirmPayFinishListener implements FinishAction{
	
	final ConfirmPayActivity  activity;

	ConfirmPayFinishListener(ConfirmPayActivity  activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Finishes the activity directly with no result or confirmation.
	 */
	@Override
	public void execute() {
		activity.finish();
	}

	
	
}
