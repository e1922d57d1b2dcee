package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelAfterPayedFirstCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CancelAfterPayedActivity activity;
	
	CancelAfterPayedFirstCheckListener(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(activity.firstCheck.isChecked()) {
			activity.secondCheck.setChecked(false);
			activity.thirdCheck.setChecked(false);
		}
	}

}
