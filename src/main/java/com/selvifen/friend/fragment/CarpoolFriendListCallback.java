package com.selvifen.friend.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class CarpoolFriendListCallback implements ResultCallback {
	final CarpoolFriendFragment fragment;

	CarpoolFriendListCallback(CarpoolFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		if (fragment.getActivity() == null) {
			return;
		}
		try {
			fragment.showFriends(ResponseParser.parseFriends(content));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.log(CarpoolFriendFragment.TAG, content);
	}
}
