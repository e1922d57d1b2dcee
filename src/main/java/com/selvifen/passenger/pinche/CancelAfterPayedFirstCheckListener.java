/*
 * Keeps the first cancel-reason check box exclusive: once it is checked, the second and third
 * boxes are unchecked, whichever control fired the event.
 */
package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelAfterPayedFirstCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CancelAfterPayedActivity activity;
	
	CancelAfterPayedFirstCheckListener(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(activity.reasonCheckBox1.isChecked()) {
			activity.reasonCheckBox2.setChecked(false);
			activity.reasonCheckBox3.setChecked(false);
		}
	}

}
