/*
 * FinishAction that closes the NaXieShi activity when executed.
 */
package com.selvifen.activity;

class NaXieShiFinishAction implements FinishAction {
	final NaXieShiActivity activity;
	NaXieShiFinishAction(NaXieShiActivity activity) {
		this.activity = activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}
}
