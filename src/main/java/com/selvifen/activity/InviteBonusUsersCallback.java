package com.selvifen.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class InviteBonusUsersCallback implements ResultCallback {
	final InviteBonusActivity activity;

	InviteBonusUsersCallback(InviteBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable throwable, String response) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		try {
			activity.invitedUsersInfo = ResponseParser.parseInvitedUsersInfo(response);
			activity.showInviteInfo(activity.invitedUsersInfo);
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
}
