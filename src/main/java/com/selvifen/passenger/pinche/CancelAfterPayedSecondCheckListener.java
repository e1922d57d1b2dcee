package com.selvifen.passenger.pinche;

import android.widget.CompoundButton;

class CancelAfterPayedSecondCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CancelAfterPayedActivity activity;

	CancelAfterPayedSecondCheckListener(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.secondCheck.isChecked()) {
			activity.firstCheck.setChecked(false);
			activity.thirdCheck.setChecked(false);
		}
	}

}
