package com.selvifen.activity;

import android.content.Intent;

/**
 * ClickAction that starts OnSaleLastActivity without finishing the on-sale screen, which stays
 * underneath.
 */
class OnSaleLastOpenAction implements ClickAction {
	final OnSaleActivity activity;
	OnSaleLastOpenAction(OnSaleActivity activity) {
		this.activity = activity;
	}
	@Override
	public void perform() {
		Intent intent = new Intent(activity, OnSaleLastActivity.class);
		activity.startActivity(intent);
	}
}
