/*
 * Runs a background scan of the external MediaStore for JPEG and PNG images, ordered by date
 * modified, and builds the activity's folder list from them. For each image row it takes the
 * parent directory, skips directories already in activity.scannedDirs, and counts that directory's
 * files with ImageNameFilter. It then adds an ImageFloder and updates totalCount and the directory
 * with the most images. All results go straight into SelectPhotosDirActivity fields. Message 100
 * to activity.handler then makes DirScanHandler call onScanFinished.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selvifen.model.ImageFloder;
import com.selvifen.util.LogUtil2;

import java.io.File;

class MediaScanTask implements Runnable {
	final SelectPhotosDirActivity activity;

	MediaScanTask(SelectPhotosDirActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = activity.getContentResolver();
		Cursor mCursor = mContentResolver.query(mImageUri, null,
				MediaStore.Images.Media.MIME_TYPE + "=? or "
						+ MediaStore.Images.Media.MIME_TYPE + "=?",
				new String[] { "image/jpeg", "image/png" },
				MediaStore.Images.Media.DATE_MODIFIED);

		LogUtil2.info("TAG", mCursor.getCount() + "");

		String firstImage = null;

		while (mCursor.moveToNext()) {
			// get the path of image
			String path = mCursor.getString(mCursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			LogUtil2.info("TAG", path);
			// get the path of first image
			if (firstImage == null) {
				firstImage = path;
			}

			// get the parent file
			File parenFile = new File(path).getParentFile();
			if (parenFile == null) {
				continue;
			}
			String dirPath = parenFile.getAbsolutePath();
			// Each directory is processed once even though many cursor rows share it; for example,
			// 30 photos in one folder yield one ImageFloder, whose first image is the first of
			// them in cursor order.
			if (activity.scannedDirs.contains(dirPath)) {
				continue;
			}

			activity.scannedDirs.add(dirPath);
			// init ImageFolder

			ImageFloder imgFold = new ImageFloder();
			imgFold.setDir(dirPath);
			imgFold.setFirstImagePath(path);
			String[] picNames = parenFile.list(new ImageNameFilter());
			if (picNames == null) {
				continue;
			}
			int picSize = picNames.length;
			activity.totalCount += picSize;
			imgFold.setCount(picSize);
			activity.imageFolders.add(imgFold);

			// select dir which has the most images as default dir
			if (picSize > activity.maxCount) {
				activity.maxCount = picSize;
				activity.maxImageDir = parenFile;
			}
		}

		mCursor.close();
		activity.scannedDirs = null;
		activity.handler.sendEmptyMessage(100);
	}
}
