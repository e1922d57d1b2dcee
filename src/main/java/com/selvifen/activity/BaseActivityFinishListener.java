/*
 * Finish action that calls finish on the given activity, the same as BaseActivityBackListener.
 */
package com.selvifen.activity;

class BaseActivityFinishListener implements FinishAction {
	final BaseActivity activity;
	
	BaseActivityFinishListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
