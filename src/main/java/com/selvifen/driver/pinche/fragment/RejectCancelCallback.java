/*
 * Handles the reply to rejecting a passenger's cancel request, using the fragment's right button
 * and loading dialog: onStart disables the button and shows loading, and every outcome dismisses
 * it. A positive acknowledgement shows a toast and refreshes data, while exceptions and a network
 * failure re-enable the right button for another try.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.framework.LoadBaseFragment;

import org.json.JSONException;

class RejectCancelCallback implements ResultCallback {

	final DriverProgressStatusFragment fragment;

	RejectCancelCallback(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
		fragment.setRightEnabled(false);
		fragment.showLoading(fragment.activity);
	}

	@Override
	public void onSuccess(String response) {
		fragment.dismissLoading();
		try {
			// A false acknowledgement shows nothing and leaves the right button disabled.
			boolean vsCode = ResponseParser.acknowledgeSubmit(response);
			if (vsCode) {
				LoadBaseFragment.showShortToast("您拒绝了乘客取消订单请求……");
				fragment.refreshData();
			}
		} catch (JSONException e) {
			fragment.setRightEnabled(true);
			e.printStackTrace();
		} catch (ResponseException e) {
			fragment.setRightEnabled(true);
			e.printStackTrace();
			e.setErrorMessage(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			fragment.setRightEnabled(true);
			e.printStackTrace();
			e.setErrorMessage(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable exception, String errormsg) {
		fragment.dismissLoading();
		fragment.setRightEnabled(true);
	}

}
