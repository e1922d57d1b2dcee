/*
 * FinishAction that closes the remark activity when executed.
 */
package com.selvifen.activity;

class RemarkFinishAction implements FinishAction {
	final RemarkActivity activity;
	RemarkFinishAction(RemarkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}
}
