package com.selvifen.driver.pinche.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final DriverProgressStatusFragment fragment;

	RefreshClickListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showContactTip();
	}

}
