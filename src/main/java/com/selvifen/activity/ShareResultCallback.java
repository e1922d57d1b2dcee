/*
 * Handles the server reply to a share report: a true parse result shows a coupon-earned toast, a
 * false one shows nothing, parse or server errors are shown as toasts, and request failures show
 * nothing.
 */
package com.selvifen.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class ShareResultCallback implements ResultCallback {
	final TellFriendsActivity activity;
	
	ShareResultCallback(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String response) {
		try {
			if(ResponseParser.parseShareResult(response)) {
				activity.showToast("分享成功，获取到优惠劵");
			}
		} catch (JSONException e) {
			// Malformed JSON is shown as a generic network error, while response and session
			// errors show their own messages.
			activity.showToast("网络异常，请重试");
		} catch (ResponseException e) {
			activity.showToast(e.getMessage());
		} catch (SessionInvalidException e) {
			activity.showToast(e.getMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		
	}
}
