/*
 * Closes the find-car screen through the timer's activity; the countdown installs this as the
 * title-bar action when it finishes.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerFindCarTimeoutListener implements FinishAction {

	final PassengerFindCarCountdownTimer timer;
	
	PassengerFindCarTimeoutListener(PassengerFindCarCountdownTimer _timer) {
		timer = _timer;
	}
	
	@Override
	public void execute() {
		timer.activity.finish();
	}

}
