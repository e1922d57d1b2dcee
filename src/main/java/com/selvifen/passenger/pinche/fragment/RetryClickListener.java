package com.selvifen.passenger.pinche.fragment;

import android.view.View;

/**
 * 再约一次：先查询本次行程
 */
class RetryClickListener implements View.OnClickListener {

	final PincheFailurePromtsFragment fragment;

	RetryClickListener(PincheFailurePromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.orderDetail != null) {
			fragment.queryStatus(fragment.orderDetail.getR_id());
		}
	}
}
