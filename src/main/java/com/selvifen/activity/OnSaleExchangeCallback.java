/*
 * Handles the reply to redeeming a coupon code. On acknowledgement it reloads the coupons and
 * confirms with a toast; otherwise it reports an invalid code. Each error path ends in a toast: a
 * fixed server-error text for bad JSON, or the exception's own message for response and session
 * errors.
 */
package com.selvifen.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 折扣卷兑换结果
 */
class OnSaleExchangeCallback implements ResultCallback {
	final OnSaleActivity activity;
	OnSaleExchangeCallback(OnSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		try {
			boolean isSuccess = ResponseParser.acknowledgeRedeem(result);
			if (isSuccess) {
				activity.requestCoupons();
				activity.showToast("兑换成功");
			} else {
				activity.showToast("无效兑换码");
			}
		} catch (JSONException ex) {
			activity.showToast("服务器异常，请重试！");
		} catch (ResponseException e) {
			activity.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}

	}

	@Override
	public void onFailure(Throwable t, String string) {
		activity.showToast(string);
		LogUtil2.error(OnSaleActivity.TAG, string);
	}
}
