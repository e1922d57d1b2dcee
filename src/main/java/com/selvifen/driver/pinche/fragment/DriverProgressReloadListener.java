/*
 * A finish callback whose run restarts the progress fragment's data load; it holds no state
 * besides that fragment.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.FinishCallback;

class DriverProgressReloadListener implements FinishCallback {
	DriverProgressReloadListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadData();
	}
	
	final DriverProgressStatusFragment fragment;
}
