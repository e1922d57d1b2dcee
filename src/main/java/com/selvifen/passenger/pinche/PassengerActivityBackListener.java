/*
 * Finishes PassengerActivity when this back action is executed, closing that screen without any
 * other work.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerActivityBackListener implements FinishAction {

	final PassengerActivity activity;
	
	PassengerActivityBackListener(PassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
