/*
 * Finish callback that forwards to the fragment's get-on listener when one is registered; without
 * one it does nothing.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.FinishCallback;

class GetOnActionListener implements FinishCallback {
	final DriveStatusPayedNoGetOnFragment fragment;

	GetOnActionListener(DriveStatusPayedNoGetOnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getOnListener != null) {
			fragment.getOnListener.onGetOn();
		}
	}
}
