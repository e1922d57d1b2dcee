/*
 * Click handler that opens SelectPhotosDirActivity for a result with request code 555, then
 * dismisses the photo menu.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Intent;
import android.view.View;

class SelectDirClickListener implements View.OnClickListener {

	final MyBeautifulPhotosActivity activity;
	
	SelectDirClickListener(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, SelectPhotosDirActivity.class);
        activity.startActivityForResult(intent, 555);
        
		activity.dismissPhotoMenu();
	}

}
