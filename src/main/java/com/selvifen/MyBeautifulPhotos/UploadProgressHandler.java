/*
 * Progress handler for MyBeautifulPhotosActivity uploads that only logs each file key and its
 * progress value under the activity's className tag.
 */
package com.selvifen.MyBeautifulPhotos;

import com.qiniu.android.storage.UpProgressHandler;
import com.selvifen.util.LogUtil2;

class UploadProgressHandler implements UpProgressHandler {

	final MyBeautifulPhotosActivity activity;

	UploadProgressHandler(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}

	@Override
	public void progress(String key, double percent) {
		LogUtil2.debug(activity.className, "key:" + key + "...percent:" + percent);
	}

}
