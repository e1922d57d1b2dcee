/*
 * Reacts to the result of the request that cancels an unpaid ride on the CancelBeforPayedActivity
 * it holds: success with a positive acknowledgement toasts and closes the screen, and every other
 * outcome only hides loading and logs.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 取消接车信息返回结果接收
 *
 */
class CancelBeforPayedCallback implements ResultCallback {
	
	final CancelBeforPayedActivity activity;

	CancelBeforPayedCallback(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Left empty, so this callback never shows a loading indicator itself; it only hides one in
	 * onSuccess and onFailure.
	 */
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String result) {
		activity.hideLoading();
		
		try {
			// A false acknowledgement leaves the screen open without any message.
			boolean acknowledge = Boolean.valueOf(ResponseParser.acknowledgeReceive(result));
			if (acknowledge) {
				activity.showToast("取消搭车成功");
				activity.finish();
			}
		} catch (JSONException e) {
			// All three parse, response and session errors are only printed; the user sees no
			// toast on any of them.
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		// Logs the failure message under the activity's log tag before hiding the loading
		// indicator.
		LogUtil2.log(activity.logTag, msg);
		
		activity.hideLoading();
		
	}

	
}
