/*
 * Click action that uploads the activity's selectedPaths and does nothing when that list is null
 * or empty.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.activity.ClickAction;

class PhotosUploadCallback implements ClickAction {

	final PhotosActivity activity;
	
	PhotosUploadCallback(PhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void perform() {
		if (activity.selectedPaths != null && activity.selectedPaths.size() > 0) {
			activity.uploadPhotos(activity.selectedPaths);
		}
	}

}
