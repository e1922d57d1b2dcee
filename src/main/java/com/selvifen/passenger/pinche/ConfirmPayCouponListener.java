/*
 * Re-applies or clears the coupon on ConfirmPayActivity whenever the coupon toggle changes, based
 * on a tag on the pay amount view.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

import com.selvifen.model.Coupon;

class ConfirmPayCouponListener implements CompoundButton.OnCheckedChangeListener {
	
	final ConfirmPayActivity activity;
	ConfirmPayCouponListener(ConfirmPayActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The decision ignores isChecked: a null tag on payAmountView removes the coupon, any
		// non-null tag applies the activity's stored coupon.
		Object tag = activity.payAmountView.getTag();
		if (tag == null) {
			activity.applyCoupon((Coupon) null);
		} else {
			activity.applyCoupon(activity.coupon);
		}
	}

	
}
