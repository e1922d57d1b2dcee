/*
 * Closes the one-key carpool screen by finishing its activity whenever this FinishAction is
 * executed.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.FinishAction;

class OneKeyCarpoolCloseListener implements FinishAction {

	final OneKeyCarpoolActivity activity;
	
	OneKeyCarpoolCloseListener(OneKeyCarpoolActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
