/*
 * Closes CanclePReasonActivity when its finish action is run.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class CanclePReasonFinishListener implements FinishAction {
	
	 final CanclePReasonActivity activity;

	 

	CanclePReasonFinishListener(CanclePReasonActivity activity) {
		super();
		this.activity = activity;
	}



	/**
	 * Finishes without posting a close event, unlike a successful cancel.
	 */
	@Override
	public void execute() {
		activity.finish();
	}


	
}
