/*
 * FinishAction that closes the Pinche activity when executed.
 */
package com.selvifen.activity;

class PincheFinishAction implements FinishAction {
	final PincheActivity activity;
	PincheFinishAction(PincheActivity activity) {
		this.activity = activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}
}
