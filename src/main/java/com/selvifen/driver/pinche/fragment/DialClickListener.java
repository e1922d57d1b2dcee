package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.api.ApiClient;

class DialClickListener implements View.OnClickListener {
	final DriveStatusConfirmCancelReuestFragment fragment;

	DialClickListener(DriveStatusConfirmCancelReuestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			ApiClient.agreeCancelOrder(fragment.orderId, fragment.driverCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
