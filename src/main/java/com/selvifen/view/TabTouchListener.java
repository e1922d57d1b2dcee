/*
 * Gives touch feedback for one tab. While the tab's text has the selected colour, a press dims the
 * text; release and the other listed end events restore the colour and switch the pager to that
 * tab's page.
 */
package com.selvifen.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Tab触摸事件监听器
 * 
 */
class TabTouchListener implements View.OnTouchListener {
	final PagerSlidingTabStrip strip;
	final TextView textView;
	final int position;

	TabTouchListener(PagerSlidingTabStrip strip, TextView textView, int position) {
		this.strip = strip;
		this.textView = textView;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a tab whose text currently has textColorSelect reacts; touches on other tabs pass
		// through unchanged.
		if (textView.getTextColors().getDefaultColor() == strip.textColorSelect) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 修改TextView为半透明灰色(在触摸的时候展现)
				textView.setTextColor(0x77979797);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				textView.setTextColor(strip.textColorSelect);
				// 切换页面
				strip.pager.setCurrentItem(position);
				break;
			default:
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's normal touch handling,
		// including its click listener, still runs.
		return false;
	}
}
