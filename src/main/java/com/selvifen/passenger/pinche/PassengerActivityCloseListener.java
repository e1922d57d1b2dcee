/*
 * Closes PassengerActivity by finishing it whenever this FinishAction is executed, with no other
 * steps.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerActivityCloseListener implements FinishAction {

	final PassengerActivity activity;
	
	PassengerActivityCloseListener(PassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
