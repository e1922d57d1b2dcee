/*
 * Keeps reason box 2 on CancelBeforPayedActivity exclusive by unchecking the other three boxes
 * whenever it becomes checked.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelBeforPayedReasonTwoListener implements CompoundButton.OnCheckedChangeListener {
	
	final CancelBeforPayedActivity activity;

	CancelBeforPayedReasonTwoListener(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Tests the activity's box 2 state, not the isChecked argument; both agree when this
		// listener is bound to box 2.
		if (activity.reasonCheckBox2.isChecked()) {
			activity.reasonCheckBox1.setChecked(false);
			activity.reasonCheckBox3.setChecked(false);
			activity.reasonCheckBox4.setChecked(false);
		}
	}

	
}
