/*
 * Opens the past-coupons screen from the title bar action of OnSaleActivity.
 */
package com.selvifen.onsale.activity;

import android.content.Intent;

import com.selvifen.activity.ClickAction;

class OnSaleLastClickListener implements ClickAction {
	
	final OnSaleActivity activity;

	OnSaleLastClickListener(OnSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		Intent intent = new Intent(activity, OnSaleLastActivity.class);
		activity.startActivity(intent);
	}

}
