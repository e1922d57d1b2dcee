/*
 * Result callback for submitting an inviter. On success it parses the returned inviter and, if one
 * came back, hides the empty placeholder view. It then shows the invitee text view with the
 * inviter's nickname and phone, and shows a fixed success toast.
 */
package com.selvifen.activity;

import android.view.View;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Inviter;

import org.json.JSONException;

class InvitePersonInviterCallback implements ResultCallback {
	final InvitePersonActivity activity;

	InvitePersonInviterCallback(InvitePersonActivity activity) {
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
			Inviter inviter = ResponseParser.parseInviter(response);
			// A null inviter leaves both views unchanged and shows no toast.
			if (inviter != null) {
				activity.emptyInviteView.setVisibility(View.GONE);
				activity.inviteeView.setVisibility(View.VISIBLE);
				activity.inviteeView.setText(inviter.getU_nickname() + ":  " + inviter.getU_phone());
				activity.showToast("提交成功");
			}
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
