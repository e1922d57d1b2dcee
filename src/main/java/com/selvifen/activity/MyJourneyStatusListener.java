/*
 * Stores the chosen order status as "1" or "0" under Key_order_select_status, then reloads the
 * fragments and closes the popup.
 */
package com.selvifen.activity;

import android.widget.RadioGroup;

import com.selvifen.R;

/**
 * 点击监听器, 用以选择不同状态的订单
 */
class MyJourneyStatusListener implements RadioGroup.OnCheckedChangeListener {
	final MyJourneyActivity activity;
	MyJourneyStatusListener(MyJourneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tv_status_journey0:
			activity.preferences.putString("Key_order_select_status", "1");
			break;
		case R.id.tv_status_journey1:
			activity.preferences.putString("Key_order_select_status", "0");
			break;
		}
		// These two calls run even when checkedId matches neither case, and the stored status then
		// stays unchanged.
		activity.refreshFragments();
		activity.dismissPopup();
	}
}
