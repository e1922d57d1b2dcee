/*
 * Handles the reply to a redeem-code request sent from OnSaleActivity.onClick, telling the user
 * the outcome through toasts.
 */
package com.selvifen.onsale.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class ExchangeCallback implements ResultCallback {
	
	final OnSaleActivity activity;

	ExchangeCallback(OnSaleActivity activity) {		
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String content) {
		boolean success;
		try {
			success = ResponseParser.acknowledgeRedeem(content);
			if (success) {
				// After a successful redeem the coupon list is requested again, so the new coupon
				// appears once CouponListCallback processes that second response.
				activity.loadCoupons();
				activity.showToast("兑换成功");
			} else {
				activity.showToast("无效兑换码");
			}
		} catch (JSONException e) {
			activity.showToast("服务器异常，请重试！");
		} catch (ResponseException e) {
			activity.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
    	activity.showToast(strMsg);
   	 	LogUtil2.log(OnSaleActivity.logTag, strMsg);
	}

}
