/*
 * Reacts to the default-car switch on the two-car fragment by recording the switch's prior state
 * and requesting a default-car change.
 */
package com.selvifen.user.fragment;

import android.widget.CompoundButton;

class DefaultCarCheckedListener implements CompoundButton.OnCheckedChangeListener {
	DefaultCarCheckedListener(MineTwoCarFragment mineTwoCarFragment) {
		this.owner = mineTwoCarFragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean flag) {
		// Stores the state from before this toggle. DefaultCarSetCallback restores the switch to
		// it when the request fails.
		this.owner.loaded = !flag;
		// DefaultCarSetCallback clears dataLoaded around its own setChecked calls, so restoring
		// the switch does not send another request.
		if (this.owner.dataLoaded)
			this.owner.setDefaultCar();
	}

	final MineTwoCarFragment owner;
}
