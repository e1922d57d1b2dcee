/*
 * ResultCallback for PhotosActivity.deletePhoto. On success it passes the response body to
 * ResponseParser.isRequestSuccess and only prints the stack trace of any JSON, response or session
 * exception. onStart and onFailure do nothing, so the user sees no outcome either way.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class DeletePhotoCallback implements ResultCallback {
	final PhotosActivity activity;

	DeletePhotoCallback(PhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String content) {

		try {
			ResponseParser.isRequestSuccess(content);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable error, String content) {
	}

}
