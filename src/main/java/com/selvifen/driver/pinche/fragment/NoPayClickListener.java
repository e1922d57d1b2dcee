/*
 * Finish callback that makes the fragment's status-list activity reload its data, or does nothing
 * when no activity reference is held.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.FinishCallback;

class NoPayClickListener implements FinishCallback {
	final DriveStatusNoPayFragment fragment;

	NoPayClickListener(DriveStatusNoPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.statusListActivity!=null) {
			fragment.statusListActivity.loadIntentData();
		}
	}
}
