/*
 * Sends a click on the submit control to the activity's submitReason method, which does all of the
 * submitting.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CancelAfterPayedSubmitListener implements ClickAction {

	final CancelAfterPayedActivity activity;
	
	CancelAfterPayedSubmitListener(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void perform() {
		activity.submitReason();
	}

}
