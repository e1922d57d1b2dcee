/*
 * Closes OnSaleActivity when the title bar's back action fires.
 */
package com.selvifen.onsale.activity;

import com.selvifen.activity.FinishAction;

class FinishActivityListener implements FinishAction {

	final OnSaleActivity activity;

	FinishActivityListener(OnSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
