/*
 * Reacts to the result of the request that withdraws a paid booking, driving the loading indicator
 * and the outcome on the CancelAfterPayedActivity it holds; onStart shows loading, and both
 * onSuccess and onFailure hide it.
 */
package com.selvifen.passenger.pinche;

import android.text.TextUtils;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class CancelAfterPayedCallback implements ResultCallback {
	
	 final CancelAfterPayedActivity  activity;

	CancelAfterPayedCallback(CancelAfterPayedActivity  activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading("取消中...");
	}

	@Override
	public void onSuccess(String result) {
		activity.hideLoading();
		
		try {
			// A true acknowledgement closes the screen after a toast; false leaves the screen open
			// with no message.
			boolean acknowledge = ResponseParser.acknowledgeWithdraw(result);
			if (acknowledge) {
				activity.showToast("取消申请已提交");
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			String errorCode = e.getErrorCode();
			// Only the exact error code string 199 triggers the old-version dialog; any other
			// ResponseException is just printed.
			if (TextUtils.equals("199", errorCode)) {
				activity.showOldVersionDialog();
			}
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			String errorMessage =  e.getErrorMessage();
			activity.showToast(errorMessage);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		activity.hideLoading();
	}

}
