/*
 * Closes CancelBeforPayedActivity when its finish action is run.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class CancelBeforPayedFinishListener implements FinishAction{
	
	final CancelBeforPayedActivity activity;

	CancelBeforPayedFinishListener(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Finishes the activity directly, with no confirmation or result set.
	 */
	@Override
	public void execute() {
		activity.finish();
	}
	 
}
