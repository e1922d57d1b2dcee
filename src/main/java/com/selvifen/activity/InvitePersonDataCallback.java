/*
 * Parses a server response into invite share data for InvitePersonActivity and opens its share
 * dialog. Start and failure notifications do nothing, and JSON, response or session errors are
 * only printed.
 */
package com.selvifen.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class InvitePersonDataCallback implements ResultCallback {
	final InvitePersonActivity activity;

	InvitePersonDataCallback(InvitePersonActivity activity) {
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
			// Parsing happens before assignment, so any exception leaves the old shareInfo in
			// place and skips the dialog.
			activity.shareInfo = ResponseParser.parseInviteShareInfo(response);
			activity.showShareDialog();
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		} catch (ResponseException e) {
			e.printStackTrace();
			return;
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}
}
