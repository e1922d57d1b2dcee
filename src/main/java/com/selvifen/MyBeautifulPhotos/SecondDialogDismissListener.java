/*
 * Click handler that dismisses the activity's photoPopup, which must be non-null when the click
 * arrives.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class SecondDialogDismissListener implements View.OnClickListener{

	final MyBeautifulPhotosActivity activity;
	
	SecondDialogDismissListener(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
	}

}
