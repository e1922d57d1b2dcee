/*
 * Click handler that opens the passenger fragment's tip dialog.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

class PassengerHeadClickListener implements View.OnClickListener {
	final PassengerHeadAndRouteInfoFragment fragment;

	PassengerHeadClickListener(PassengerHeadAndRouteInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showTipDialog();
	}
}
