/*
 * Handles the accept-carpool submission. A loading dialog covers the request. A positive
 * acknowledgement opens the progress screen with the order and route ids and finishes this one.
 * Server error codes change the action button.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.framework.LoadBaseFragment;

import org.json.JSONException;

class NearbyAcceptPincheSubmitCallback implements ResultCallback {

	@Override
	public void onStart() {
		fragment.showLoading(fragment.activity, "加载中...");
	}

	@Override
	public void onSuccess(String rawResponse) {
		fragment.dismissLoading();
		try {
			// A false acknowledgement only shows a failure toast, and the screen stays open.
			if (ResponseParser.acknowledgeVerify(rawResponse)) {
				Intent intent = new Intent(fragment.activity,
						DriverProgressStatusActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("o_id", fragment.orderId);
				bundle.putString("r_id", fragment.routeId);
				intent.putExtras(bundle);
				fragment.startActivity(intent);
				LoadBaseFragment.showShortToast("接受拼车成功");
				fragment.activity.finish();
			} else {
				LoadBaseFragment.showShortToast("接受拼车失败");
			}
		} catch (JSONException caughtException) {
			caughtException.printStackTrace();
		} catch (ResponseException caughtException) {
			// Default kept when the error code is not numeric. For example, a code of "abc" fails
			// to parse, stays -123456, and reaches the last branch, which re-enables the button.
			int code = -123456;
			try {
				code = Integer.parseInt(caughtException.getErrorCode());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			// This code disables the button and labels the order as already taken by someone else.
			if (code == 100001) {
				fragment.actionButton.setClickable(false);
				fragment.actionButton.setText("已被人抢单");
				fragment.actionButton
						.setBackgroundResource(R.drawable.bottom_button2_bg);
			} else if (code == 100002) {
				LoadBaseFragment.showShortToast("只有认证通过的车主才能接单");
				fragment.showCertifyDialog();
			} else {
				fragment.actionButton.setClickable(true);
				fragment.actionButton
						.setBackgroundResource(R.drawable.bottom_green_bg);
			}

			// The server's message is toasted in every error-code branch, after any code-specific
			// toast.
			LoadBaseFragment.showShortToast(caughtException.getErrorMessage());

		} catch (SessionInvalidException caughtException) {
			LoadBaseFragment.showShortToast(caughtException.getErrorMessage());

		}
	}

	@Override
	public void onFailure(Throwable caughtException, String errorMessage) {
		fragment.dismissLoading();
	}

	NearbyAcceptPincheSubmitCallback(NearbyAcceptPincheProgressFragment fragment) {
		this.fragment = fragment;
	}

	final NearbyAcceptPincheProgressFragment fragment;
}
