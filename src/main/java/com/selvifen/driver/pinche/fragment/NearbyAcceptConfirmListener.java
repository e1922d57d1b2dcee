/*
 * Confirm handler for the accept dialog. It reaches the fragment through the owning click listener
 * and calls fetchRoute.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.view.OnDialogActionListener;

class NearbyAcceptConfirmListener implements OnDialogActionListener {
	@Override
	public void onConfirm() {
		owner.fragment.fetchRoute();
	}
	NearbyAcceptConfirmListener(NearbyAcceptPincheClickListener owner) {
		this.owner = owner;
	}
	final NearbyAcceptPincheClickListener owner;
}
