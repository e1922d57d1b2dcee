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

		if (activity.reasonThreeRadio.isChecked()) {
			activity.reasonOneRadio.setChecked(false);
			activity.reasonTwoRadio.setChecked(false);
			activity.reasonFourRadio.setChecked(false);
		}
	}

	
}
