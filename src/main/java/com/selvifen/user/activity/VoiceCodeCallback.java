/*
 * Handles the voice-code request. A success response is parsed into a boolean that is only logged,
 * while network failures show a toast.
 */
package com.selvifen.user.activity;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class VoiceCodeCallback implements ResultCallback {

	final LoginActivity activity;

	VoiceCodeCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String responseBody) {
		try {
			// The parsed flag is not shown to the user or stored.
			boolean isSend = ResponseParser.acknowledgeRefund(responseBody);
			LogUtil2.debug(activity.TAG, "语音发送是否成功:" + isSend);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			// A response error is only printed. Only a session error reaches the user, as a toast.
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}
		return;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.debug(activity.TAG, content);
		AppUtils2.showShortToast("网络异常");
		return;
	}

}
