/*
 * Finishes the evaluation result activity when executed, with no other work, closing that screen
 * directly.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class EvaluateResultFinishListener implements FinishAction {

	final EvaluateResultInPassengerActivity activity;
	
	EvaluateResultFinishListener(EvaluateResultInPassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
