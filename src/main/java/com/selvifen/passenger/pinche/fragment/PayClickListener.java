package com.selvifen.passenger.pinche.fragment;

import android.content.Intent;
import android.view.View;

import com.selvifen.passenger.pinche.ConfirmPayActivity;

/**
 * 去支付：打开确认支付页面
 */
class PayClickListener implements View.OnClickListener {

	final PayPromtsFragment fragment;

	PayClickListener(PayPromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity2, ConfirmPayActivity.class);
		intent.putExtra("o_id", fragment.orderId);
		intent.putExtra("r_id", fragment.routeId);
		intent.putExtra("rout_price", fragment.price);
		fragment.startActivity(intent);
	}
}
