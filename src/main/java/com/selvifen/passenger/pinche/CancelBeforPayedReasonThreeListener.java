/*
 * Keeps reason box 3 on CancelBeforPayedActivity exclusive by unchecking the other three boxes
 * whenever it becomes checked.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelBeforPayedReasonThreeListener implements CompoundButton.OnCheckedChangeListener {
	
	 final CancelBeforPayedActivity  activity;
	
	CancelBeforPayedReasonThreeListener(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Unchecking box 3 does nothing, so the user can clear every reason; only a newly checked
		// box clears its siblings.
		if (activity.reasonCheckBox3.isChecked()) {
			activity.reasonCheckBox1.setChecked(false);
			activity.reasonCheckBox2.setChecked(false);
			activity.reasonCheckBox4.setChecked(false);
		}
	}

	
}
