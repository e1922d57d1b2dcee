/*
 * Makes the Alipay option on ConfirmPayActivity exclusive by clearing the Baidu and WeChat radios
 * when it is checked.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class ConfirmPayAlipayCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final ConfirmPayActivity activity;

	ConfirmPayAlipayCheckListener(ConfirmPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking Alipay leaves the other radios unchanged, so no payment method may be
		// selected.
		if (isChecked) {
			activity.baiduRadio.setChecked(false);
			activity.wechatRadio.setChecked(false);
		}
	}

	
}
