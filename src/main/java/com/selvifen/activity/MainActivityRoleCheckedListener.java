package com.selvifen.activity;

import android.widget.RadioGroup;

import com.selvifen.R;

class MainActivityRoleCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;

	MainActivityRoleCheckedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		default:
			return;
		case R.id.a_main_rb_as_passenger:
			if (!"owner".equals(activity.currentFrom)) {
				activity.currentFrom = "passenger";
				activity.switchHomeFragment();
			}
			return;
		case R.id.a_main_rb_as_owner:

			if (!"passenger".equals(activity.currentFrom)) {
				activity.currentFrom = "owner";
				activity.switchHomeFragment();
			}
			return;
		}
	}
}
