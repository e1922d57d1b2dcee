/*
 * Touch filter that returns true, consuming the event, unless the touch lands on the avatar, call,
 * chat or expand view. For those views it returns false, so they can handle their own taps.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.selvifen.util.AppUtils2;

class NearbyAcceptPincheTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return !AppUtils2.isTouchInsideView(event, fragment.avatarView)
				&& !AppUtils2.isTouchInsideView(event, fragment.callView)
				&& !AppUtils2.isTouchInsideView(event, fragment.chatView)
				&& !AppUtils2.isTouchInsideView(event, fragment.expandIcon);
	}
	NearbyAcceptPincheTouchListener(NearbyAcceptPincheProgressFragment fragment) {
		this.fragment = fragment;
	}
	final NearbyAcceptPincheProgressFragment fragment;
}
