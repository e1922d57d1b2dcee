/*
 * Finish action that closes the AlertSettingActivity it was built with.
 */
package com.selvifen.activity;

class AlertSettingFinishListener implements FinishAction {
	final AlertSettingActivity activity;
	
	AlertSettingFinishListener(AlertSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
