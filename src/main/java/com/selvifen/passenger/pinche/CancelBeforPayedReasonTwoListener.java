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

		if (activity.reasonTwoRadio.isChecked()) {
			activity.reasonOneRadio.setChecked(false);
			activity.reasonThreeRadio.setChecked(false);
			activity.reasonFourRadio.setChecked(false);
		}
	}

	
}
