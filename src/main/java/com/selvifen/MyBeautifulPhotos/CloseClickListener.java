/*
 * Click handler that closes its ShowBigPhotoActivity by calling finish, whichever view was
 * clicked.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ShowBigPhotoActivity activity;

	CloseClickListener(ShowBigPhotoActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
