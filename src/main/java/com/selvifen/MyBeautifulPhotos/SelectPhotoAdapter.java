/*
 * Grid adapter for picking photos from one directory, where photos holds file names and each
 * thumbnail loads from dirPath plus "/" plus the name. Picked full paths are kept in selected.
 * PhotoSelectClickListener edits that list and getView reads it to redraw check marks, so choices
 * survive scrolling. prefs and existingCount serve that listener's 8-photo limit.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.selvifen.R;
import com.selvifen.util.PhotoImageLoader;
import com.selvifen.util.PhotoImageLoader.Type;
import com.selvifen.util.SharedPrefs;

import java.util.LinkedList;
import java.util.List;

class SelectPhotoAdapter extends BaseAdapter {
	
	private List<String> photos;
	
	Context context;
	
	int existingCount;
	String simpleName = getClass().getSimpleName();
	public List<String> selected = new LinkedList<String>();
	
	SharedPrefs prefs;
	
	/**
	 * 当前显示的图片所在目录
	 */
	String dirPath;
	
	public SelectPhotoAdapter(Context context, List<String> photos, String dirPath) {
		this.dirPath = dirPath;
		this.context = context;
		this.photos = photos;
		prefs = SharedPrefs.getInstance(context);
	}

	/**
	 * 通过 PhotoImageLoader 显示缩略图
	 */
	public void loadThumbnail(ImageView mImageView, String mThumbsPath) {
		// The loader is looked up on every bind with the same arguments instead of being kept in a
		// field.
		PhotoImageLoader loader = PhotoImageLoader.getInstance(3, Type.LIFO);

		loader.loadImage(mThumbsPath, mImageView);
	}	
	
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectPhotoViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.common_photo_grid_item,
					null);
			holder = new SelectPhotoViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.base_photo_image);
			holder.checkButton = (ImageButton) convertView
					.findViewById(R.id.base_photo_check);
		} else {
			// Recycled cells carry the holder tag set at the end of this method, so findViewById
			// runs only when a cell is first inflated.
			holder = (SelectPhotoViewHolder) convertView.getTag();
		}
		
		ImageView imageView = holder.image;
		ImageView checkButton = holder.checkButton;
		
		// Resetting first means a recycled cell never shows the previous item's thumbnail or check
		// state while the new one loads.
		imageView.setImageResource(R.drawable.blank_square);
		checkButton.setImageResource(R.drawable.icon_photo_uncheck);

		String path = (String) getItem(position);

		loadThumbnail(imageView, dirPath + "/" + path);

		imageView.setColorFilter(null);
		// A new listener is attached on each bind so it refers to this position's path and views.
		imageView.setOnClickListener(new PhotoSelectClickListener(this, path, checkButton, imageView));
		
		if (selected.contains(dirPath + "/" + path)) {
			checkButton.setImageResource(R.drawable.icon_photo_checked);
			imageView.setColorFilter(Color.parseColor("#77000000"));
		}
		
		convertView.setTag(holder);
		return convertView;
	}
	
}
