package com.selvifen.passenger.pinche.fragment;

import com.selvifen.passenger.pinche.PassengerActivity;
import com.selvifen.view.FinishCallback;

/**
 * 支付倒计时结束：订单已超时，刷新拼车页面
 */
class CountDownFinishListener implements FinishCallback {

	final PayPromtsFragment fragment;

	CountDownFinishListener(PayPromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.activity2 instanceof PassengerActivity) {
			((PassengerActivity) fragment.activity2).refreshOrder();
		}
	}
}
