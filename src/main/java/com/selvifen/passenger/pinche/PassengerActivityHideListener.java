/*
 * Closes PassengerActivity by finishing it when this hide action is executed; it does no other
 * work.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerActivityHideListener implements FinishAction{

	final PassengerActivity activity;
	
	PassengerActivityHideListener(PassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
