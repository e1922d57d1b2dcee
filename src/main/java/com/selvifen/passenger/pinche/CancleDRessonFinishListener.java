/*
 * Closes CancleDRessonActivity when its finish action is run.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class CancleDRessonFinishListener implements FinishAction {
	
	final CancleDRessonActivity activity;


	CancleDRessonFinishListener(CancleDRessonActivity activity) {
		super();
		this.activity = activity;
	}


	/**
	 * Finishes directly, without posting the close event that a successful cancel sends.
	 */
	@Override
	public void execute() {
		activity.finish();
	}
	
}
