/*
 * Handles the server reply after the driver agrees to a passenger's cancel request. A positive
 * acknowledgement shows a toast and makes the host activity reload its data. Parse, server and
 * session errors are logged or toasted instead.
 */
package com.selvifen.driver.pinche.fragment;

import android.support.v4.app.FragmentActivity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.driver.pinche.DriverStatusListToActivity;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class ConfirmCancelReuestAgreeCallback implements ResultCallback {
	final DriveStatusConfirmCancelReuestFragment fragment;

	ConfirmCancelReuestAgreeCallback(DriveStatusConfirmCancelReuestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		try {
			boolean ok = ResponseParser.acknowledgeSubmit(content);
			// A false acknowledgement shows nothing and triggers no reload.
			if (ok) {
				fragment.showToast("取消成功");
				FragmentActivity activity = fragment.getActivity();
				// The fragment may be detached when the reply arrives; the cast requires the host
				// to be a DriverStatusListToActivity.
				if (activity != null) {
					((DriverStatusListToActivity) activity).loadIntentData();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			fragment.showToast(e.getErrorMessage());
		}
	}

	/**
	 * Transport failures are ignored here, so the user sees no message for them.
	 */
	@Override
	public void onFailure(Throwable t, String content) {
	}
}
