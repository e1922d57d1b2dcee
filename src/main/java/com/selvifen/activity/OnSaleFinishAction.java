package com.selvifen.activity;

/**
 * FinishAction that closes the on-sale activity when executed.
 */
class OnSaleFinishAction implements FinishAction {
	final OnSaleActivity activity;
	OnSaleFinishAction (OnSaleActivity activity) {
		this.activity = activity;
	}
	@Override
	public void execute() {
		activity.finish();
	}
}
