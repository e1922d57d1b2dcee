/*
 * Handles the server reply to the coupon request sent after a share. A reply that ResponseParser
 * accepts shows a success toast, and a JSON parse failure shows a network-error toast. Response or
 * session exceptions show their own message. A reply judged unsuccessful without an exception
 * shows nothing, and the start and failure callbacks do nothing.
 */
package com.selvifen.setting.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class ShareFeedbackCallback implements ResultCallback {
	final ShareActivity activity;

	ShareFeedbackCallback(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String response) {
		try {
			if(ResponseParser.isSuccess(response)){
				//如果处理成功,直接显示执行成功,否则取msg
				activity.showToast("分享成功，获取到优惠劵");
			}
		} catch (JSONException e) {
			activity.showToast("网络异常，请重试");
		} catch (ResponseException e) {
			activity.showToast(e.getMessage());
		} catch (SessionInvalidException e) {
			activity.showToast(e.getMessage());
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {

	}
}
