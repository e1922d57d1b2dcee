/*
 * Dialog callback for the cancel-ride prompt. Confirming cancels through the owner's activity, and
 * declining does nothing.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;

import com.selvifen.view.DialogCallback;

class CancelTripConfirmCallback implements DialogCallback {
	final CancelTripAction owner;
	CancelTripConfirmCallback(CancelTripAction owner){
		this.owner = owner;
	}
	@Override
	public void onConfirm() {
		// The route is checked first, so its id wins when both route and order exist. With
		// neither, there is no id to cancel by, so the passenger goes straight to the failure
		// screen.
		if(owner.activity.route != null)
			owner.activity.cancelOrder("" + owner.activity.route.getR_id());
		else if(owner.activity.order != null)
			owner.activity.cancelOrder("" + owner.activity.order.getR_id());
		else {
			Intent intent = new Intent(owner.activity,FaildFindCarActivity.class);
			intent.putExtra("findcar_reason", "您取消了顺风车");
			owner.activity.startActivity(intent);
			owner.activity.finish();
		}
		
	}

	@Override
	public void onCancel() {
		
	}

}
