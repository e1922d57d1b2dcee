/*
 * Payment result callback used by PayResultHandler. Success toasts and closes the handler's pay
 * screen, and failure only toasts.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.util.PayCallback;

class PayResultCallback implements PayCallback{
	final PayResultHandler handler;
	PayResultCallback(PayResultHandler handler){
		this.handler = handler;
	}
	@Override
	public void onPaySuccess() {
		handler.activity.showToast("支付成功");
		handler.activity.finish();
	}
	@Override
	public void onPayFail() {
		handler.activity.showToast("支付失败");
	}
}
