/*
 * Click handler that dismisses the activity's uploaderPopup, which must be non-null when clicked.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class ThirdDialogDismissListener implements View.OnClickListener{

	final MyBeautifulPhotosActivity activity;
	
	ThirdDialogDismissListener(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.uploaderPopup.dismiss();
	}

}
