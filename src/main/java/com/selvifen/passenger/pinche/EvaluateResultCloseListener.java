/*
 * Closes the evaluation result screen by finishing its activity whenever this FinishAction is
 * executed.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class EvaluateResultCloseListener implements FinishAction {

	final EvaluateResultInPassengerActivity activity;
	
	EvaluateResultCloseListener(EvaluateResultInPassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
