/*
 * Handles the reply to a cancel request, using the fragment's left button and loading dialog the
 * way the accept flow uses the action button: onStart disables the button and shows loading, and
 * each outcome dismisses loading. Only a positive acknowledgement toasts and refreshes data, while
 * every exception path and a network failure re-enable the left button.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.framework.LoadBaseFragment;

import org.json.JSONException;

class CancelOrderCallback implements ResultCallback {

	final DriverProgressStatusFragment fragment;

	CancelOrderCallback(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
		fragment.setLeftEnabled(false);
		fragment.showLoading(fragment.activity);
	}

	@Override
	public void onSuccess(String response) {
		fragment.dismissLoading();
		try {
			// A false result shows no toast and leaves the left button disabled.
			boolean vsCode = ResponseParser.acknowledgeSubmit(response);
			if (vsCode) {
				LoadBaseFragment.showShortToast("取消成功");
				fragment.refreshData();
			}
		} catch (JSONException e) {
			fragment.setLeftEnabled(true);
			e.printStackTrace();
		} catch (ResponseException e) {
			fragment.setLeftEnabled(true);
			e.printStackTrace();
			LoadBaseFragment.showShortToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			fragment.setLeftEnabled(true);
			e.printStackTrace();
			LoadBaseFragment.showShortToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable exception, String errormsg) {
		fragment.dismissLoading();
		fragment.setLeftEnabled(true);
	}

}
