/*
 * Keeps the tab radio buttons in step with pager swipes: page 0 checks the first button.
 */
package com.selvifen.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MyJourneyPageListener implements ViewPager.OnPageChangeListener {
	final MyJourneyActivity activity;
	MyJourneyPageListener(MyJourneyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Any index other than 0 checks the second button.
		if (position == 0) {
			((RadioButton) activity.tabGroup.getChildAt(0)).setChecked(true);
		} else {
			((RadioButton) activity.tabGroup.getChildAt(1)).setChecked(true);
		}
	}
}
