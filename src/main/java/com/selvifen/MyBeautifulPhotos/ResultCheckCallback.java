/*
 * Result handler that reloads the photo list through loadPhotos only when ResponseParser reports
 * success. A failed result, a call failure, or a parse, response or session exception leaves the
 * list unchanged, and the exceptions are only printed.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class ResultCheckCallback implements ResultCallback {

	final MyBeautifulPhotosActivity activity;
	
	ResultCheckCallback(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String body) {
		try {
			if (ResponseParser.isRequestSuccess(body)) {
				activity.loadPhotos();
			}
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
