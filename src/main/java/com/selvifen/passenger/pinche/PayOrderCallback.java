/*
 * Handles the reply that creates the payment order. The parsed Order2Pay is stored on the pay
 * screen first and then shown.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Order2Pay;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 乘客请求支付，创建支付订单后的回调
 */
class PayOrderCallback implements ResultCallback{
	final ConfirmPayActivity activity;
	PayOrderCallback(ConfirmPayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		activity.hideLoading();
		try {
			Order2Pay order = ResponseParser.parseOrder2Pay(content);
			// A null order leaves the screen as it was, with only the loading hidden.
			if(order!=null){
				activity.setOrder(order);
				activity.showOrder(order);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}
		
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		LogUtil2.log(activity.tag, strMsg);
		activity.hideLoading();
	}
}
