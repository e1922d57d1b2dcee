/*
 * Result callback for the app-start request. It parses the start image URL from the response and
 * saves it under KEY_STATR_IMG_URL in the application-wide SharedPrefs. It asks the loading
 * activity to download that image only when the URL differs from the oldImgUrl that a download
 * handler stored in the "ad" preferences.
 */
package com.selvifen.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvifen.SelviFenApplication;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

import org.json.JSONException;

class LoadActivityStartImageCallback implements ResultCallback {

	final LoadActivity activity;

	LoadActivityStartImageCallback(LoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable throwable, String response) {
		// On failure this only logs the raw response text; nothing is retried and no screen
		// changes.
		LogUtil2.error("LoadActivity", response.toString());
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		LogUtil2.debug("LoadActivity", "--------------应用启动记录成功--------------");
		try {
			String imgUrl = ResponseParser.parseImgUrl(response);
			SharedPrefs.getInstance(SelviFenApplication.getInstance()).putString("KEY_STATR_IMG_URL", imgUrl);
			SharedPreferences adPreferences = activity.getSharedPreferences("ad", 0);
			String oldImgUrl = adPreferences.getString("oldImgUrl", null);
			// Skips an empty URL and an unchanged URL. For example, a first run with no stored
			// oldImgUrl (null) and a non-empty imgUrl starts a download, and a second run with the
			// same imgUrl does not.
			if ((!TextUtils.isEmpty(imgUrl)) && (!TextUtils.equals(imgUrl, oldImgUrl)))
				activity.downloadAdImage(imgUrl);
			return;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		} catch (ResponseException e) {
			e.printStackTrace();
			activity.showToast(e.getErrorMessage());
			return;
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			activity.showToast(e.getErrorMessage());
		}
	}
}
