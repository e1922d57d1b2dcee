/*
 * Click handler that dismisses ShowBigPhotoActivity's menuPopup, which must exist when clicked.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class ShowBigPhotoDismissListener implements View.OnClickListener{

	final ShowBigPhotoActivity activity;
	
	ShowBigPhotoDismissListener(ShowBigPhotoActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.menuPopup.dismiss();
	}

}
