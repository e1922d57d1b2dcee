/*
 * Page-change listener for the NaXieShi pager. None of its three callbacks reads or changes any
 * state.
 */
package com.selvifen.activity;

import android.support.v4.view.ViewPager;

class NaXieShiPageListener implements ViewPager.OnPageChangeListener {
	final NaXieShiActivity activity;
	NaXieShiPageListener(NaXieShiActivity activity) {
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

	}
}
