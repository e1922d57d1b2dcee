/*
 * Finish action that closes the LookIDPhotoActivity it was built with by calling finish on it, and
 * does nothing else.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class LookIdPhotoCloseCallback implements FinishAction {

	final LookIDPhotoActivity activity;

	LookIdPhotoCloseCallback(LookIDPhotoActivity lookIDPhotoActivity) {
		activity = lookIDPhotoActivity;
	}

	@Override
	public void execute() {
		activity.finish();
	}

}
