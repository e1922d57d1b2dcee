/*
 * Handles the server reply to the driver's request to accept a ride order, driving the
 * DriverProgressStatusFragment's action button and loading dialog through the request's lifecycle.
 * onStart disables the action and shows loading, and both onSuccess and onFailure dismiss it. A
 * positive acknowledgement shows a toast and refreshes the fragment's data. A ResponseException is
 * routed by its numeric error code to one of three button states.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.framework.LoadBaseFragment;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class AcceptOrderCallback implements ResultCallback {

	final DriverProgressStatusFragment fragment;

	AcceptOrderCallback(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
		// Disabled before the request goes out so the accept action cannot be sent again while
		// this one is pending.
		fragment.setActionEnabled(false);
		fragment.showLoading(fragment.activity);
	}
	
	@Override
	public void onSuccess(String response) {
		fragment.dismissLoading();
		boolean result;
		try {
			result = ResponseParser.acknowledgeVerify(response);
			if (result) {
				AppUtils2.showShortToast("接受搭车成功");
				fragment.refreshData();
			}else{
				AppUtils2.showShortToast("接受搭车失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// No other branch restores the button after a malformed reply, so it is re-enabled
			// here to allow a retry.
			fragment.setActionEnabled(true);
		} catch (ResponseException e) {
			e.printStackTrace();
			// Fallback kept when the error code is not numeric, so a parse failure lands in the
			// final else branch.
			int errCode = -123456;
			try {
				errCode = Integer.parseInt(e.getErrorCode());
			} catch (NumberFormatException ne) {
				ne.printStackTrace();
			}
			// Code 100001 leaves the button gray and unclickable, 100002 opens the verify dialog,
			// and any other code restores a clickable button with the normal background; the
			// server's message is toasted in every case.
			if (errCode == 100001) {
				fragment.actionButton.setClickable(false);
				fragment.actionButton.setText("已被人抢单");
				fragment.actionButton.setBackgroundResource(R.drawable.shape_fpi_main_action_gray);
			} else if (errCode == 100002) {
				fragment.showVerifyDialog();
			} else {
				fragment.actionButton.setClickable(true);
				fragment.actionButton.setBackgroundResource(R.drawable.shape_fpi_main_action);
			}
			LoadBaseFragment.showShortToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			fragment.setActionEnabled(true);
			LoadBaseFragment.showShortToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable exception, String errormsg) {
		LogUtil2.log("TAG", errormsg);
		fragment.dismissLoading();
		// A network failure re-enables the action so the driver can retry.
		fragment.setActionEnabled(true);
	}
}
