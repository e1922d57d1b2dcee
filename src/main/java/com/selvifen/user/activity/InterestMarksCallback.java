/*
 * Handles the response that lists the interest tags. When the list is non-empty, it builds the
 * grid adapter from those tags and the selection the application saved earlier, then attaches it
 * to the activity's grid.
 */
package com.selvifen.user.activity;

import com.selvifen.SelviFenApplication;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Mark;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.user.adapter.SelectMarkAdapter;

import java.util.List;

import org.json.JSONException;

class InterestMarksCallback implements ResultCallback {

	final InterestActivity activity;

	InterestMarksCallback(InterestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String responseBody) {
		try {
			List<Mark> marks = ResponseParser.parseHobbyTags(responseBody);
			// A null or empty tag list leaves the grid and the activity's marks and adapter
			// untouched.
			if (marks != null && marks.size() > 0) {
				// The saved selection is fetched only here and passed in as the adapter's initial
				// selection. It is the same list that InterestSaveCallback stores after a
				// successful save.
				activity.marks = SelviFenApplication.getInstance().getInterestMarks();
				activity.adapter = new SelectMarkAdapter(activity, marks, activity.marks);
				activity.gridView.setAdapter(activity.adapter);
			}
		} catch (JSONException e) {
			// A JSON parse error is only printed. Response and session errors also show their
			// message as a toast.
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
