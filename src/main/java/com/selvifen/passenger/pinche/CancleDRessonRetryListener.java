package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;

class CancleDRessonRetryListener implements ClickAction {
	
	final CancleDRessonActivity activity;
	
	CancleDRessonRetryListener(CancleDRessonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.submit();
	}

}
