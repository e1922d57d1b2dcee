/*
 * Closes the failed-find-car screen by finishing its activity when this FinishAction is executed.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class FaildFindCarCloseListener implements FinishAction {

	final FaildFindCarActivity activity;
	
	FaildFindCarCloseListener(FaildFindCarActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
