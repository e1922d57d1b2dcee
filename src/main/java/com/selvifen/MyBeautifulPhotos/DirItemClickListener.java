/*
 * Opens PhotosActivity for the clicked folder row, passing the ImageFloder that
 * ImageFolderAdapter.getView stored on the row under the R.drawable.add_icon tag key.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.model.ImageFloder;

class DirItemClickListener implements AdapterView.OnItemClickListener {
	final SelectPhotosDirActivity activity;

	DirItemClickListener(SelectPhotosDirActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ImageFloder floder = (ImageFloder) view.getTag(R.drawable.add_icon);
		Bundle bd = new Bundle();
		bd.putSerializable("image_floder", floder);
		Intent i = new Intent(activity, PhotosActivity.class);
		i.putExtras(bd);
		// Because this is started for a result, PhotosActivity's outcome comes back to
		// SelectPhotosDirActivity under request code 555.
		activity.startActivityForResult(i, 555);

	}
}
