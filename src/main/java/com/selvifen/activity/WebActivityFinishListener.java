/*
 * Finish action that closes the WebActivity it holds.
 */
package com.selvifen.activity;

class WebActivityFinishListener implements FinishAction {
	final WebActivity activity;
	
	WebActivityFinishListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
