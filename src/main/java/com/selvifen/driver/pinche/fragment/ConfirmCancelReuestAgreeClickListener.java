/*
 * Click handler that sends the agree-to-cancel request for the fragment's orderId, with the
 * fragment's agree callback receiving the reply.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.api.ApiClient;

class ConfirmCancelReuestAgreeClickListener implements View.OnClickListener {
	final DriveStatusConfirmCancelReuestFragment fragment;

	ConfirmCancelReuestAgreeClickListener(DriveStatusConfirmCancelReuestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Any exception raised while sending the request is only logged.
		try {
			ApiClient.agreeCancelOrder(fragment.orderId, fragment.agreeCancelCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
