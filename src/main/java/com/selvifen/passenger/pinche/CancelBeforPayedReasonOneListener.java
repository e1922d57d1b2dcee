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
		if (activity.reasonOneRadio.isChecked()) {
			activity.reasonTwoRadio.setChecked(false);
			activity.reasonThreeRadio.setChecked(false);
			activity.reasonFourRadio.setChecked(false);
		}
	}
	 

}
