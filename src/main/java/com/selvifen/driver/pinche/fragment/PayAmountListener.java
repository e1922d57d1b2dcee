/*
 * Timer listener that ignores second ticks. On each minute tick it has the fragment's amount
 * binder redraw amountView from the remaining minutes.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.TimeTickListener;

class PayAmountListener implements TimeTickListener {
	final DriveStatusPayedNoGetOnFragment fragment;

	PayAmountListener(DriveStatusPayedNoGetOnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSeconds(long remaining) {
	}

	@Override
	public void onMinutes(long remaining) {
		// Without a binder, minute ticks leave the amount view unchanged.
		if (fragment.amountBinder != null) {
			fragment.amountBinder.showAmount(remaining, fragment.amountView);
		}
	}
}
