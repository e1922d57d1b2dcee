/*
 * Per-file completion handler for PhotosActivity uploads. A reply carrying a non-empty key becomes
 * a CDN address, which is added to uploadedPaths and passed to deletePhoto, and one false entry is
 * removed from checkStates. Once hasNoItems reports checkStates empty, loading ends, a success
 * toast shows, and the activity finishes with result 555.
 */
package com.selvifen.MyBeautifulPhotos;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;
import org.json.JSONObject;

class PhotosUploadCompletion implements UpCompletionHandler {

	final PhotosActivity activity;

	PhotosUploadCompletion(PhotosActivity a) {
		this.activity = a;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		LogUtil2.debug(activity.className, "key:" + key + "...");
		try {
			String remoteKey = response == null ? null : response.getString("key");
			if (!TextUtils.isEmpty(remoteKey)) {
				String accessPath = "http://cdn.example/" + remoteKey;
				activity.uploadedPaths.add(accessPath); 
				activity.deletePhoto(accessPath);
				activity.checkStates.remove(false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This check also runs when the reply had no key or failed to parse, so any completion can
		// be the one that closes the activity.
		if (activity.hasNoItems(activity.checkStates)) {
			activity.hideLoading();
			activity.showToast("图片上传成功");
			activity.setResult(555);
			activity.finish();
		}
	}

}
