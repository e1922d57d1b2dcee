/*
 * Adapter that shows one row per ImageFloder: the folder's first image as a thumbnail, its name
 * and its image count. getView reuses row views through a PhotoInfoHolder kept as the view's tag.
 * It also stores the folder itself under a second tag key, which DirItemClickListener reads back
 * when the row is clicked.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.ImageFloder;
import com.selvifen.util.PhotoImageLoader;

import java.util.List;

class ImageFolderAdapter extends BaseAdapter {
	private Context context;
	private List<ImageFloder> folders;

	public ImageFolderAdapter(Context context, List<ImageFloder> folders) {
		super();
		this.context = context;
		this.folders = folders;
	}

	public void loadImage(ImageView imageView, String path) {
		// The loader is fetched again on every call, with the arguments 3 and Type.LIFO.
		PhotoImageLoader imageLoader = PhotoImageLoader.getInstance(3,
				PhotoImageLoader.Type.LIFO);
		imageLoader.loadImage(path, imageView);
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoInfoHolder holder;
		if(convertView==null){
			convertView = View.inflate(context, R.layout.photo_dir_layout, null);
			holder = new PhotoInfoHolder();
			holder.image = (ImageView)convertView.findViewById(R.id.image);
			holder.label = (TextView)convertView.findViewById(R.id.label1);
			holder.detail = (TextView)convertView.findViewById(R.id.label2);
		}else{
			// A recycled row already carries its holder from the setTag below, so findViewById
			// runs only for newly inflated rows.
			holder = (PhotoInfoHolder) convertView.getTag();
		}

		ImageFloder floder = (ImageFloder)getItem(position);
		loadImage(holder.image, floder.getFirstImagePath());
		holder.label.setText(floder.getName());
		holder.detail.setText(floder.getCount() + "张");

		// Both tags are set again on every call, so a recycled row points at the folder now at
		// this position and not at the one it showed before.
		convertView.setTag(holder);
		// resource id used as the key for the folder tag
		convertView.setTag(R.drawable.add_icon, floder);
		return convertView;
	}
}
