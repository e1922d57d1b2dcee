/*
 * Finish action that closes the SystemMsgActivity it holds.
 */
package com.selvifen.activity;

class SystemMsgFinishListener implements FinishAction {
	final SystemMsgActivity activity;
	
	SystemMsgFinishListener(SystemMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}
}
