/*
 * Moves the ViewPager to page 0 or 1 when the matching radio button is checked.
 */
package com.selvifen.activity;

import android.widget.RadioGroup;

import com.selvifen.R;

class MyJourneyTabListener implements RadioGroup.OnCheckedChangeListener {
	final MyJourneyActivity activity;
	MyJourneyTabListener(MyJourneyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button0:
			// When a swipe checked this button, the pager is already on that page and the call is
			// skipped.
			if (activity.viewPager.getCurrentItem() != 0) {
				activity.viewPager.setCurrentItem(0);
			}
			break;
		case R.id.radio_button1:
			if (activity.viewPager.getCurrentItem() != 1) {
				activity.viewPager.setCurrentItem(1);
			}
			break;
		}
	}
}
