/*
 * Progress handler for PhotosActivity uploads that only logs each file key and its progress value
 * under the activity's className tag.
 */
package com.selvifen.MyBeautifulPhotos;

import com.qiniu.android.storage.UpProgressHandler;
import com.selvifen.util.LogUtil2;

class PhotosUploadProgress implements UpProgressHandler {

	final PhotosActivity activity;

	PhotosUploadProgress(PhotosActivity a) {
		this.activity = a;
	}

	@Override
	// key:上传的文件名，percent：上传的进度
	public void progress(String key, double percent) {
		LogUtil2.debug(activity.className, "key:" + key + "...percent:" + percent);
	}

}
