/*
 * FinishAction that closes its ShowBigPhotoActivity when executed; ShowBigPhotoActivity passes it
 * as the first argument of setTitleBar.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.activity.FinishAction;

class ShowPhotoFinishCallback implements FinishAction {
	final ShowBigPhotoActivity activity;

	ShowPhotoFinishCallback(ShowBigPhotoActivity a) {
		this.activity = a;
	}

	@Override
	public void execute() {
		activity.finish();
	}
}
