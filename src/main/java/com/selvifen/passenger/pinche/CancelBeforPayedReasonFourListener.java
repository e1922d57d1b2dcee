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
		if (activity.reasonFourRadio.isChecked()) {
			activity.reasonOneRadio.setChecked(false);
			activity.reasonTwoRadio.setChecked(false);
			activity.reasonThreeRadio.setChecked(false);
		}
	}

	
}
