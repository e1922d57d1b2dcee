/*
 * Click handler that requests deletion of the activity's current photoUrl through
 * ShowBigPhotoActivity.deletePhoto, then dismisses the popup menu.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final ShowBigPhotoActivity activity;

	DeleteClickListener(ShowBigPhotoActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.deletePhoto(activity.photoUrl);
		activity.dismissMenu();
	}
}
