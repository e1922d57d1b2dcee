/*
 * Click handler for the grid's add tile that reaches the activity through the adapter and opens
 * its photo menu.
 */
package com.selvifen.MyBeautifulPhotos;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {

	final PhotoGridAdapter adapter;

	AddPhotoClickListener(PhotoGridAdapter a) {
		this.adapter = a;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showPhotoMenu();
	}

}
