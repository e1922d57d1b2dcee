/*
 * FinishAction that closes the reply activity.
 */
package com.selvifen.activity;

class ReplyFinishAction implements FinishAction {
	final ReplyActivity activity;
	ReplyFinishAction(ReplyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}
}
