/*
 * Pauses the find-car countdown by cancelling and clearing the timer before showing the cancel
 * dialog; activity.startTime keeps the remaining time for a later resume.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class PassengerFindCarStopListener implements ClickAction {

	final PassengerFindCarActivity activity;
	
	PassengerFindCarStopListener(PassengerFindCarActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void perform() {
		if(activity.countDownTimer != null) {
			activity.countDownTimer.cancel();
			activity.countDownTimer = null;
		}
		activity.showCancelDialog();
	}

}
