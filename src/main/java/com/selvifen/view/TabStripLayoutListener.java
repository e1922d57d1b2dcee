/*
 * After the strip's layout pass, sets currentPosition from the ViewPager's current item and
 * scrolls the tab row to it with no offset, so the first tab shown is in view. On API levels below
 * 16, it first unregisters itself with the deprecated removeGlobalOnLayoutListener.
 */
package com.selvifen.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Layout一旦被构造完成，马上设置初始位置
 */
class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PagerSlidingTabStrip strip;

	TabStripLayoutListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		if (Build.VERSION.SDK_INT < 16) {
			@SuppressWarnings("deprecation")
			final ViewTreeObserver obs = strip.getViewTreeObserver();
			obs.removeGlobalOnLayoutListener(this);
		}
		strip.currentPosition = strip.pager.getCurrentItem();
		strip.scrollToChild(strip.currentPosition, 0);
	}
}
