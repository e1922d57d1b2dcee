/*
 * Handles the reply to a passenger's payment confirmation. A loading indicator covers the request,
 * and an acknowledged reply toasts success and closes the pay screen.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 乘客支付请求的回调，支付成功后关闭页面
 */
class PayConfirmCallback implements ResultCallback{
	final ConfirmPayActivity activity;
	PayConfirmCallback(ConfirmPayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
		activity.showLoading("正在支付...");
	}

	@Override
	public void onSuccess(String content) {
		activity.hideLoading();
		try {
			boolean  confirmed = ResponseParser.acknowledgeConfirm(content);
			// An unacknowledged reply hides the loading but shows nothing and keeps the screen
			// open.
			if (confirmed) {
				activity.showToast("支付成功");
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			activity.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.hideLoading();
		LogUtil2.log(activity.tag, strMsg);
	}
}
