/*
 * Finish action that closes MyBeautifulPhotosActivity whenever a caller runs execute.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.activity.FinishAction;

class FinishCallback implements FinishAction {

	final MyBeautifulPhotosActivity activity;

	FinishCallback(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
