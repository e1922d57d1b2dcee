/*
 * Dialog confirm action that reads origin and destination from the fragment's input provider and
 * submits them together with the fragment's submit button.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.OnDialogActionListener;

class SubscribeSubmitListener implements OnDialogActionListener {
	final DriveStatusSubscribeFragment fragment;

	SubscribeSubmitListener(DriveStatusSubscribeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		// inputProvider must be set before the dialog can be confirmed.
		String origin = fragment.inputProvider.getOrigin();
		String destination = fragment.inputProvider.getDestination();
		fragment.submitSubscribe(origin, destination, fragment.submitButton);
	}
}
