/*
 * FinishAction that closes the SelectPhotosDirActivity it was built with, by calling finish on it
 * when executed.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.activity.FinishAction;

class ActivityFinishCallback implements FinishAction {
	final SelectPhotosDirActivity activity;

	ActivityFinishCallback(SelectPhotosDirActivity a) {
		this.activity = a;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
