/*
 * Click handler that asks its ShowBigPhotoActivity to set the photoUrl being shown as the avatar,
 * then dismisses the popup menu.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
	final ShowBigPhotoActivity activity;

	AvatarClickListener(ShowBigPhotoActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.setAsAvatar(activity.photoUrl);
		activity.dismissMenu();
	}
}
