package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.api.ApiClient;

class MessageClickListener implements View.OnClickListener {
	final DriveStatusConfirmCancelReuestFragment fragment;

	MessageClickListener(DriveStatusConfirmCancelReuestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			ApiClient.rejectCancelOrder(fragment.orderId, fragment.passengerCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
