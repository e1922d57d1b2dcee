/*
 * Radio-group listener that switches the home fragment only when the checked role differs from the
 * activity's currentFrom. For example, checking the passenger button while currentFrom is "owner"
 * switches, and checking it while currentFrom is "passenger" does nothing.
 */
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
		// Any other checked id is ignored.
		default:
			return;
		case R.id.rb_passenger_home:
			if ("owner".equals(activity.currentFrom)) {
				activity.switchHomeFragment();
			}
			return;
		case R.id.rb_owner_home:

			if ("passenger".equals(activity.currentFrom)) {
				activity.switchHomeFragment();
			}
			return;
		}
	}
}
