/*
 * Result handler for the photo list request. It parses the reply into activity.photoPaths, appends
 * the "add" tile while fewer than 8 entries exist, and stores the real photo count as
 * photos_count. It then binds a new PhotoGridAdapter to the grid. Parse, response and session
 * exceptions are only printed, leaving the grid unchanged.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import java.util.ArrayList;

import org.json.JSONException;

class PhotoListCallback implements ResultCallback {


	final MyBeautifulPhotosActivity activity;
	
	PhotoListCallback(MyBeautifulPhotosActivity a) {
		this.activity = a;	
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String body) {
		try {
			activity.photoPaths = ResponseParser.parsePicList(body);
			if (activity.photoPaths == null) {
				activity.photoPaths = new ArrayList<String>();
			}
			// For example, 5 parsed paths get "add" appended, giving 6 entries and photos_count 5.
			// With 8 paths, no tile is added and the count is 8. A null result becomes ["add"]
			// with count 0.
			if (activity.photoPaths.size() < 8) {
				if (!activity.photoPaths.contains("add")) {
					activity.photoPaths.add("add");
				}
				activity.preferences.putInt("photos_count", activity.photoPaths.size() - 1);
			} else {
				activity.preferences.putInt("photos_count", activity.photoPaths.size());
			}
			activity.photoAdapter = new PhotoGridAdapter(activity);
			activity.photoGrid.setAdapter(activity.photoAdapter);
			activity.photoAdapter.notifyDataSetChanged();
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
