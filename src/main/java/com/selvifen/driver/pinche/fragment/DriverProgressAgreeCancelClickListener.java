/*
 * On click, sends the agree-to-cancel request for the fragment's current order, with the reply
 * delivered to the fragment's agreeCancelCallback.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.api.ApiClient;

class DriverProgressAgreeCancelClickListener implements android.view.View.OnClickListener {
	final DriverProgressStatusFragment fragment;

	DriverProgressAgreeCancelClickListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			ApiClient.agreeCancelOrder(String.valueOf(fragment.orderDetail.getO_id()),
					fragment.agreeCancelCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
