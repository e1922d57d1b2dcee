/*
 * Grid adapter that shows the activity's photoPaths list, reading the field on every call so that
 * replacing the list changes what it reports. Each cell hides its check mark. The entry "add"
 * becomes an add-photo tile that opens the photo menu, and every other entry is loaded by
 * ImageLoader from its path. The entry is stored as the cell's tag, which PhotoItemClickListener
 * reads.
 */
package com.selvifen.MyBeautifulPhotos;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;

class PhotoGridAdapter extends BaseAdapter {

	final MyBeautifulPhotosActivity activity;
	
	PhotoGridAdapter(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public int getCount() {
		return activity.photoPaths.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.photoPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call builds a fresh cell and nothing from a recycled one
		// carries over.
		View baseView = View.inflate(activity, R.layout.common_photo_grid_item,
				null);
		ImageView imageView = (ImageView) baseView.findViewById(R.id.base_photo_image);

		View checkButton = baseView
				.findViewById(R.id.base_photo_check);
		checkButton.setVisibility(View.GONE);

		String real_path = (String) getItem(position);
		String path = (String) getItem(position);

		if (TextUtils.equals("add", path)) {
			imageView.setImageResource(R.drawable.icon_add_photo);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			View placehoder = baseView.findViewById(R.id.base_photo_placehoder);
			placehoder.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(new AddPhotoClickListener(this));
		} else {
			ImageLoader.getInstance().displayImage(path, imageView);
		}

		baseView.setTag(real_path);
		return baseView;
	}
	
}
