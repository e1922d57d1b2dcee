/*
 * Keeps the second cancel-reason check box exclusive by clearing the first and third when it is
 * checked.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelAfterPayedSecondCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CancelAfterPayedActivity activity;

	CancelAfterPayedSecondCheckListener(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The box's own state is read, not isChecked, so the setChecked(false) calls below reach
		// the other listeners, which change nothing because their boxes are unchecked.
		if (activity.reasonCheckBox2.isChecked()) {
			activity.reasonCheckBox1.setChecked(false);
			activity.reasonCheckBox3.setChecked(false);
		}
	}

}
