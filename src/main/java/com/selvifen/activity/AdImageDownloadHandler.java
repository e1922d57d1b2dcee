/*
 * Download handler that runs once the HTTP library has saved the response to a temporary file. It
 * copies that file into the activity's cache directory under the fixed name "ad" and then records
 * two values in the "ad" preferences: the copied file's path and the source URL. The start-image
 * callback reads that stored URL as oldImgUrl to decide whether a new download is needed.
 */
package com.selvifen.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

class AdImageDownloadHandler extends FileAsyncHttpResponseHandler {

	/**
	 * Activity whose cache directory and "ad" preferences receive the image.
	 */
	final AdvertisementActivity activity;
	/**
	 * Source URL, stored as oldImgUrl only after the copy has finished.
	 */
	final String imageUrl;

	AdImageDownloadHandler(AdvertisementActivity activity, Context context, String imageUrl) {
		super(context);
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	// Copies the downloaded image into the cache as "ad" and remembers its path and source URL.
	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		File cacheDir = activity.getCacheDir();
		if (!cacheDir.exists())
			cacheDir.mkdir();
		// The fixed name means each successful download overwrites the previous image.
		File adFile = new File(cacheDir.getAbsolutePath() + File.separatorChar + "ad");
		try {
			Log.d("AdvertisementActivity",
					"exist: " + adFile.exists() + "  path: " + adFile.getPath() + "  isDir: " + adFile.isDirectory());
			FileOutputStream outputStream = new FileOutputStream(adFile);
			FileInputStream inputStream = new FileInputStream(file);
			// Copies in 204800-byte (200 KiB) chunks. read returns -1 at end of file, and only the
			// bytes actually read are written.
			byte[] buffer = new byte[200 * 1024];
			while (true) {
				int read = inputStream.read(buffer);
				if (read == -1)
					break;
				outputStream.write(buffer, 0, read);
				continue;
			}
			// The preferences are written after the copy loop, so an IOException during the copy
			// records no path or URL. Mode 0 is MODE_PRIVATE, and commit writes synchronously.
			SharedPreferences adPreferences = activity.getSharedPreferences("ad", 0);
			SharedPreferences.Editor editor = adPreferences.edit();
			editor.putString("adPath", adFile.getPath());
			editor.putString("oldImgUrl", imageUrl);
			editor.commit();
			Log.d("AdvertisementActivity", adFile.getPath());
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("AdvertisementActivity", adFile.getPath());
		}
	}

	/**
	 * A failed download changes nothing, so any earlier cached image and its preferences stay in
	 * place.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
	}
}
