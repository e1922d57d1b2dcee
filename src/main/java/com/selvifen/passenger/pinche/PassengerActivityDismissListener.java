/*
 * Finishes PassengerActivity when this dismiss action is executed, closing the screen and doing
 * nothing else.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerActivityDismissListener implements FinishAction {

	final PassengerActivity activity;
	
	PassengerActivityDismissListener(PassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
