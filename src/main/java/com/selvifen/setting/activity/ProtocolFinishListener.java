/*
 * Title-bar back action for ProtocolActivity; executing it finishes the held activity.
 */
package com.selvifen.setting.activity;

import com.selvifen.activity.FinishAction;

class ProtocolFinishListener implements FinishAction {
	final ProtocolActivity activity;

	ProtocolFinishListener(ProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
