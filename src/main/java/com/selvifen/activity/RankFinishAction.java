/*
 * FinishAction that closes the rank activity.
 */
package com.selvifen.activity;

class RankFinishAction implements FinishAction {
	final RankActivity activity;
	RankFinishAction(RankActivity activity) {
		this.activity = activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}
}
