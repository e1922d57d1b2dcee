/*
 * Each tab gets its own listener bound to its index, and a click makes the strip's ViewPager show
 * that page.
 */
package com.selvifen.view;

import android.view.View;

/**
 * Tab点击事件监听器
 * 
 */
class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	final int position;

	TabClickListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		strip.pager.setCurrentItem(position);
	}
}
