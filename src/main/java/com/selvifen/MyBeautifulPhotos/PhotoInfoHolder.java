/*
 * Plain holder for a label, a detail text and an image view.
 */
package com.selvifen.MyBeautifulPhotos;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoInfoHolder {

	TextView label;
	TextView detail;
	ImageView image;

}
