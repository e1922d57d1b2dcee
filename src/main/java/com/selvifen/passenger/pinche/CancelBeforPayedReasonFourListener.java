/*
 * Keeps reason box 4 on CancelBeforPayedActivity exclusive by unchecking the other three boxes
 * whenever it becomes checked.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelBeforPayedReasonFourListener implements CompoundButton.OnCheckedChangeListener {
	
	 final CancelBeforPayedActivity  activity;
	 

	CancelBeforPayedReasonFourListener(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads the box's own state rather than isChecked; unchecking box 4 leaves the others
		// alone, so all four may end up unchecked.
		if (activity.reasonCheckBox4.isChecked()) {
			activity.reasonCheckBox1.setChecked(false);
			activity.reasonCheckBox2.setChecked(false);
			activity.reasonCheckBox3.setChecked(false);
		}
	}

	
}
