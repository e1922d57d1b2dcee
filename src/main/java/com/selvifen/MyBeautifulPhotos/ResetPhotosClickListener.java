/*
 * Click handler that starts taking a photo through the activity, then dismisses the photo menu.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class ResetPhotosClickListener implements View.OnClickListener{

	final MyBeautifulPhotosActivity activity;
	
	ResetPhotosClickListener(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.takePhoto();
		activity.dismissPhotoMenu();
	}

}
