/*
 * Handler callback that passes each message to AlipayUtil.handlePayResult and reports the outcome
 * through a new PayResultCallback.
 */
package com.selvifen.passenger.pinche;

import android.os.Handler;
import android.os.Message;

import com.selvifen.util.AlipayUtil;

/**
 * 处理支付结果消息
 */
class PayResultHandler implements Handler.Callback{
	final ConfirmPayActivity activity;
	PayResultHandler(ConfirmPayActivity paymentActivity){
		this.activity = paymentActivity;
	}
	@Override
	public boolean handleMessage(Message msg) {
		AlipayUtil.handlePayResult(msg, new PayResultCallback(this));
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
