/*
 * Handles the reply to the driver accepting a ride. It shows a loading indicator at start and
 * hides it on success or failure. The acknowledgement result goes out through a toast and the
 * fragment's resultListener. A server error is matched by its numeric code and either changes the
 * fragment's action button or triggers the fragment's order-state handler.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class SubscribeCallback implements ResultCallback {
	final DriveStatusSubscribeFragment fragment;

	SubscribeCallback(DriveStatusSubscribeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		// This indicator is hidden again at the start of both onSuccess and onFailure.
		fragment.showLoading(fragment.getActivity());
	}

	@Override
	public void onSuccess(String content) {
		fragment.hideLoading();
		try {
			// Both outcomes toast and report to resultListener, with true or false, when a
			// listener is set.
			boolean ok = ResponseParser.acknowledgeVerify(content);
			if (ok) {
				AppUtils2.showShortToast("接受搭车成功");
				if (fragment.resultListener != null) {
					fragment.resultListener.onResult(true);
				}
			} else {
				AppUtils2.showShortToast("接受搭车失败");
				if (fragment.resultListener != null) {
					fragment.resultListener.onResult(false);
				}
			}
		} catch (JSONException e) {
			// A JSON error is only logged, and resultListener is not called.
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			// This value is kept when the error code is not numeric. It equals neither handled
			// code, so such an error falls into the last branch and re-enables the button.
			int code = -123456;
			try {
				code = Integer.parseInt(e.getErrorCode());
			} catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}
			// Code 100001 disables the button, sets its text and greys it. Code 100002 passes
			// control to onOrderStateChanged. Any other code, for example 500, makes the button
			// clickable again with its normal background.
			if (code == 100001) {
				fragment.actionButton.setClickable(false);
				fragment.actionButton.setText("已被人抢单");
				fragment.actionButton.setBackgroundResource(R.drawable.btn_huanggan_corner_gray);
			} else if (code == 100002) {
				fragment.onOrderStateChanged();
			} else {
				fragment.actionButton.setClickable(true);
				fragment.actionButton.setBackgroundResource(R.drawable.btn_huanggan_corner_style);
			}
			// The server message is toasted after whichever branch ran.
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			fragment.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable t, String content) {
		// The failure is logged under a fixed tag and the loading indicator is hidden.
		LogUtil2.log("DriveStatusSubscribeFragment", content);
		fragment.hideLoading();
	}
}
