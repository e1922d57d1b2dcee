package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CancelBeforPayedRetryListener implements ClickAction {
	
	
	final CancelBeforPayedActivity activity;
	
	
	CancelBeforPayedRetryListener(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void perform() {
		activity.submit();
	}


	
}
