package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CancelAfterPayedStopListener implements ClickAction {

	final CancelAfterPayedActivity activity;
	
	CancelAfterPayedStopListener(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void perform() {
		activity.submitReason();
	}

}
