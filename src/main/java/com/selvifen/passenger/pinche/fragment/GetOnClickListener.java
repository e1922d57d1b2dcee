package com.selvifen.passenger.pinche.fragment;

import android.view.View;

/**
 * 点击“我已上车”
 */
class GetOnClickListener implements View.OnClickListener {

	final WaitForGetOnPromtsFragment fragment;

	GetOnClickListener(WaitForGetOnPromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.confirmGetOn();
	}
}
