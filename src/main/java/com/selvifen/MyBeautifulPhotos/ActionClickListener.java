/*
 * Click handler that hides the soft keyboard for the clicked view, then opens the activity's
 * uploader menu.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

import com.selvifen.util.AppUtils2;

class ActionClickListener implements View.OnClickListener {

	final MyBeautifulPhotosActivity activity;
	
	ActionClickListener(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		AppUtils2.hideKeyboard(v);
		activity.showUploaderMenu();
	}

}
