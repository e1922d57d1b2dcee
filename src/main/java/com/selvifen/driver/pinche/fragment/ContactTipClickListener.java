/*
 * Click handler that only delegates to the fragment's showContactTip and holds no state besides
 * the fragment reference.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

class ContactTipClickListener implements View.OnClickListener {

	final DriverProgressStatusFragment fragment;

	ContactTipClickListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showContactTip();
	}

}
