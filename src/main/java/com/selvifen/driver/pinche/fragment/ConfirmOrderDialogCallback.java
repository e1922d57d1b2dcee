/*
 * On dialog confirmation, sends the status request for the fragment's current order, passing the
 * order id as a string, the order's getO_passenger_rid value and the fragment's static isSfc flag.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.OnDialogActionListener;

class ConfirmOrderDialogCallback implements OnDialogActionListener {

	final ConfirmOrderClickListener parent;
	
	ConfirmOrderDialogCallback(ConfirmOrderClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onConfirm() {
		parent.fragment.sendStatusRequest(String.valueOf(parent.fragment.orderDetail.getO_id()), parent.fragment.orderDetail.getO_passenger_rid(), DriverProgressStatusFragment.isSfc);
	}

}
