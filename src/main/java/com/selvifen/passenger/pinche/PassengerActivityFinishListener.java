/*
 * Finishes PassengerActivity whenever this FinishAction is executed, closing the screen with no
 * other work.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerActivityFinishListener implements FinishAction {

	final PassengerActivity activity;
	
	PassengerActivityFinishListener(PassengerActivity _activity) {
		activity = _activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}

}
