/*
 * Closes the find-car screen by finishing PassengerFindCarActivity when this FinishAction is
 * executed, and does nothing else.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class PassengerFindCarCloseListener implements FinishAction {

	final PassengerFindCarActivity activity;
	
	PassengerFindCarCloseListener(PassengerFindCarActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
