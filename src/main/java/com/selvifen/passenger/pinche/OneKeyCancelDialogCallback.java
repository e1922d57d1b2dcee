/*
 * Acts on the cancel-confirmation dialog: confirming cancels the order for the activity's routeId,
 * but only once order details are loaded; declining does nothing.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.view.DialogCallback;

class OneKeyCancelDialogCallback implements DialogCallback {
	
	final OneKeyCancelConfirmListener owner;

	OneKeyCancelDialogCallback(OneKeyCancelConfirmListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		if(owner.activity.orderDetail != null) {
			owner.activity.cancelOrder(owner.activity.routeId);
		}
	}

	@Override
	public void onCancel() {}

}
