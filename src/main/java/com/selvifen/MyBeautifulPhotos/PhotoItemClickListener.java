/*
 * Item click handler that reads the photo address from the clicked cell's tag, which
 * PhotoGridAdapter sets. It opens ShowBigPhotoActivity with that address under "url" and request
 * code 333.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final MyBeautifulPhotosActivity activity;
	
	PhotoItemClickListener(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String url = (String) view.getTag();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		Intent intent = new Intent(activity, ShowBigPhotoActivity.class);
		intent.putExtras(bundle);
        activity.startActivityForResult(intent, 333);
	}

}
