/*
 * Handles the server reply to ShowBigPhotoActivity.deletePhoto: when
 * ResponseParser.isOperationSuccess is true, it shows a toast, returns the photoUrl as the "url"
 * extra and closes the activity.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class DeleteResultCallback implements ResultCallback {
	final ShowBigPhotoActivity activity;

	DeleteResultCallback(ShowBigPhotoActivity a) {
		this.activity = a;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String content) {

		try {
			boolean success = ResponseParser.isOperationSuccess(content);
			if (success) {
				activity.showToast("照片删除成功");
				Bundle bd = new Bundle();
				bd.putString("url", activity.photoUrl);
				Intent data = new Intent();
				data.putExtras(bd);
				// MyBeautifulPhotosActivity.onActivityResult matches result code 333 and removes
				// this url from its list; setResult has to come before finish or the result is not
				// delivered.
				activity.setResult(333, data);
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			// Response and session errors show their message as a toast, while a JSON error or a
			// false result leaves the screen open and unchanged.
			activity.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			activity.showToast(e.getErrorMessage());
		}

	}

	@Override
	public void onFailure(Throwable error, String content) {
	}

}
