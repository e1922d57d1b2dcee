package com.selvifen.driver.pinche.setting;

import com.selvifen.activity.FinishAction;

class ShunluDegreeCloseListener implements FinishAction {
	final ShunluDegreeActivity activity;

	ShunluDegreeCloseListener(ShunluDegreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
