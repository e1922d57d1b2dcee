/*
 * Finish action that closes the given activity when executed.
 */
package com.selvifen.activity;

class BaseActivityBackListener implements FinishAction {
	final BaseActivity activity;
	
	BaseActivityBackListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
