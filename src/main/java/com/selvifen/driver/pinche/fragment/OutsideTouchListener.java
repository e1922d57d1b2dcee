/*
 * Touch listener for the progress-status fragment. It consumes a touch only when the touch lands
 * outside all five interactive views.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.selvifen.util.AppUtils2;

class OutsideTouchListener implements android.view.View.OnTouchListener {
	final DriverProgressStatusFragment fragment;

	OutsideTouchListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the event. A touch inside the locate, avatar, phone, chat or
		// expand view returns false, so this listener does not swallow it.
		return !AppUtils2.isTouchInsideView(event, fragment.locateButton)
				&& !AppUtils2.isTouchInsideView(event, fragment.avatarImage)
				&& !AppUtils2.isTouchInsideView(event, fragment.phoneButton)
				&& !AppUtils2.isTouchInsideView(event, fragment.chatButton)
				&& !AppUtils2.isTouchInsideView(event, fragment.expandIcon);
	}
}
