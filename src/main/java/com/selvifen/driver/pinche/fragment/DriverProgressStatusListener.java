/*
 * A finish callback that reloads the progress fragment's data each time it runs; it keeps nothing
 * but the fragment reference.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.FinishCallback;

class DriverProgressStatusListener implements FinishCallback {
	@Override
	public void run() {
		fragment.loadData();
	}
	DriverProgressStatusListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	final DriverProgressStatusFragment fragment;
}
