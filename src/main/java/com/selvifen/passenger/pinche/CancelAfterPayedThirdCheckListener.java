/*
 * Keeps the third cancel-reason check box exclusive. When it ends up checked, the first and second
 * boxes are unchecked, so at most this box stays selected from the three.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelAfterPayedThirdCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CancelAfterPayedActivity activity;

	CancelAfterPayedThirdCheckListener(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.reasonCheckBox3.isChecked()) {
			activity.reasonCheckBox1.setChecked(false);
			activity.reasonCheckBox2.setChecked(false);
		}
	}

}
