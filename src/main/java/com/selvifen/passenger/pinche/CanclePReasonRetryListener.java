package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CanclePReasonRetryListener implements ClickAction {
	
	final CanclePReasonActivity activity;
	
	
	CanclePReasonRetryListener(CanclePReasonActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void perform() {
		activity.submit();
	}


	
}
