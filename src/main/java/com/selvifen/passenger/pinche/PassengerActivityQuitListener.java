/*
 * Finishes PassengerActivity whenever this quit action is executed, closing the screen and doing
 * nothing else.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerActivityQuitListener implements FinishAction {

	final PassengerActivity activity;
	
	PassengerActivityQuitListener(PassengerActivity _activity) {
		activity = _activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
