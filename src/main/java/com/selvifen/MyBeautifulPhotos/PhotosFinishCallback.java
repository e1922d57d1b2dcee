/*
 * Finish action that closes PhotosActivity when its execute method is called.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.activity.FinishAction;

class PhotosFinishCallback implements FinishAction {

	final PhotosActivity activity;
	
	PhotosFinishCallback(PhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void execute() {
		activity.finish();
	}

}
