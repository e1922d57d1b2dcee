package com.selvifen.MyBeautifulPhotos;

import android.view.View;

/**
 * Opens the photo menu on a long press.
 */
class PhotoLongClickListener implements View.OnLongClickListener {
	final ShowBigPhotoActivity activity;

	PhotoLongClickListener(ShowBigPhotoActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showMenu();
		// Returning true consumes the press, so the close-on-click listener does not fire too.
		return true;
	}
}
