/*
 * Turns a payment result into a toast on the pay screen. Success also closes the screen, while
 * failure leaves it open.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.util.PayCallback;

class ConfirmPayResultCallback implements PayCallback{
	final ConfirmPayActivity activity;
	ConfirmPayResultCallback(ConfirmPayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPaySuccess() {
		activity.showToast("支付成功");
		activity.finish();
	}
	@Override
	public void onPayFail() {
		activity.showToast("支付失败");
	}
	
}
