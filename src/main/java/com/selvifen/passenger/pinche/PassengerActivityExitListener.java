/*
 * Closes PassengerActivity by calling finish on it whenever this exit action is executed, nothing
 * more.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerActivityExitListener implements FinishAction{

	final PassengerActivity activity;
	
	PassengerActivityExitListener(PassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
