/*
 * Keeps reason box 1 on CancelBeforPayedActivity exclusive by unchecking the other three boxes
 * whenever it becomes checked.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelBeforPayedReasonOneListener implements CompoundButton.OnCheckedChangeListener {
	
	final CancelBeforPayedActivity activity;

	CancelBeforPayedReasonOneListener(CancelBeforPayedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only acts while box 1 is checked; when sibling boxes are unchecked here, their own
		// listeners see an unchecked box and do nothing, so no loop forms.
		if (activity.reasonCheckBox1.isChecked()) {
			activity.reasonCheckBox2.setChecked(false);
			activity.reasonCheckBox3.setChecked(false);
			activity.reasonCheckBox4.setChecked(false);
		}
	}
	 

}
