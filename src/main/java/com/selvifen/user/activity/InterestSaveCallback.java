/*
 * Handles the response to saving the chosen interests. When the server confirms the save, it shows
 * a toast and stores the adapter's current selection in the application, where
 * InterestMarksCallback reads it the next time the tags load.
 */
package com.selvifen.user.activity;

import com.selvifen.SelviFenApplication;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;

import org.json.JSONException;

class InterestSaveCallback implements ResultCallback {

	final InterestActivity activity;

	InterestSaveCallback(InterestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String responseBody) {
		try {
			// Nothing is stored unless the response reports success. Network failures reach the
			// empty onFailure and are ignored.
			if (ResponseParser.isBindSuccess(responseBody)) {
				activity.showToast("保存成功");
				if (activity.adapter != null) {
					// The null check covers a save made before the tag list loaded, when no
					// adapter exists yet.
					SelviFenApplication.getInstance().setInterestMarks(activity.adapter.mCurrentSelectedMarks);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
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
