/*
 * Completion handler for a MyBeautifulPhotosActivity upload. After logging the key, it stops
 * unless the upload succeeded with a reply body. It then builds the CDN address from the reply's
 * key and passes it to deletePhoto. A reply without a key is only printed.
 */
package com.selvifen.MyBeautifulPhotos;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCompleteHandler implements UpCompletionHandler {
	
	final MyBeautifulPhotosActivity activity;
	
	UploadCompleteHandler(MyBeautifulPhotosActivity a) {
		this.activity = a;	
	}

	@Override
	public void complete(String key, ResponseInfo info,
			JSONObject response) {
		LogUtil2.debug(activity.className, "key:" + key + "...");
		if (!info.isOK() || response == null) {
			return;
		}
		try {
			String accessPath = "http://cdn.example/"
					+ response.getString("key");
			activity.deletePhoto(accessPath);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
