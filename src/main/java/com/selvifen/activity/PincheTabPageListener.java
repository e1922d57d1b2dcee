/*
 * Mirrors pager selection onto the tabs: page 0, 1 or 2 clicks the cached map, detail or chat tab.
 */
package com.selvifen.activity;

import android.support.v4.view.ViewPager;

class PincheTabPageListener implements ViewPager.OnPageChangeListener {
	final PincheActivity activity;
	PincheTabPageListener(PincheActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {
	}

	@Override
	public void onPageSelected(int index) {
		// These fields must already be set by PincheTabInitTask. Any other index does nothing.
		if (index == 0) {
			activity.mapTab.performClick();
		}
		if (index == 1) {
			activity.detailTab.performClick();
		}
		if (index == 2) {
			activity.chatTab.performClick();
		}
	}
}
