/*
 * Click handler that sends the reject-cancel request for the fragment's orderId, with the
 * fragment's reject callback receiving the reply.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.api.ApiClient;

class ConfirmCancelReuestRejectClickListener implements View.OnClickListener {
	final DriveStatusConfirmCancelReuestFragment fragment;

	ConfirmCancelReuestRejectClickListener(DriveStatusConfirmCancelReuestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Any exception raised while sending the request is only logged.
		try {
			ApiClient.rejectCancelOrder(fragment.orderId, fragment.rejectCancelCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
