/*
 * Caches a select-grid cell's image and check button for SelectPhotoAdapter.
 */
package com.selvifen.MyBeautifulPhotos;

import android.widget.ImageButton;
import android.widget.ImageView;

class SelectPhotoViewHolder {
	ImageView image;
	ImageButton checkButton;
}
