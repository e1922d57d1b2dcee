/*
 * Handles the server reply after the driver rejects a passenger's cancel request. A positive
 * acknowledgement shows a toast and makes the host activity reload. Errors are only logged, with
 * no toast.
 */
package com.selvifen.driver.pinche.fragment;

import android.support.v4.app.FragmentActivity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.driver.pinche.DriverStatusListToActivity;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class ConfirmCancelReuestRejectCallback implements ResultCallback {
	final DriveStatusConfirmCancelReuestFragment fragment;

	ConfirmCancelReuestRejectCallback(DriveStatusConfirmCancelReuestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		try {
			boolean ok = ResponseParser.acknowledgeSubmit(content);
			// Only a true acknowledgement leads to the toast and the reload.
			if (ok) {
				fragment.showToast("您拒绝了乘客取消订单请求……");
				FragmentActivity activity = fragment.getActivity();
				// The host activity may be gone by the time the reply arrives; the cast requires
				// it to be a DriverStatusListToActivity.
				if (activity != null) {
					((DriverStatusListToActivity) activity).loadIntentData();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			e.setErrorMessage(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			e.setErrorMessage(e.getErrorMessage());
		}
	}

	/**
	 * Transport failures are ignored without user feedback.
	 */
	@Override
	public void onFailure(Throwable t, String content) {
	}
}
