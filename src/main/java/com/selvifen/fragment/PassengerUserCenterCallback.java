package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.UserCenter;

import org.json.JSONException;

/**
 * Parses a user-center response and passes its user info to the fragment's showPersonEvaluate. A
 * null result, a failure or any caught exception leaves the screen unchanged; the exceptions are
 * only printed.
 */
class PassengerUserCenterCallback implements ResultCallback {

	final PassengerEvaluateMeFragment fragment;

	PassengerUserCenterCallback(PassengerEvaluateMeFragment f) {
		fragment = f;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		try {
			UserCenter userCenter = ResponseParser.parseUserCenter(content);
			// A null result is skipped, so the user info already on screen stays as it was.
			if (userCenter != null) {
				fragment.showPersonEvaluate(userCenter.getUser_info());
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
