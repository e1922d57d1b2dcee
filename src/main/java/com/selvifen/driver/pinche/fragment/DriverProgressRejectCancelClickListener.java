/*
 * Click handler that rejects the passenger's cancel request for the order whose detail the
 * progress-status fragment holds.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.api.ApiClient;

class DriverProgressRejectCancelClickListener implements View.OnClickListener {

	final DriverProgressStatusFragment fragment;

	DriverProgressRejectCancelClickListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		try {
			// The id is read from orderDetail at click time and turned into a string for the API,
			// so the detail must be loaded first.
			ApiClient.rejectCancelOrder(String.valueOf(fragment.orderDetail.getO_id()), fragment.rejectCancelCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
