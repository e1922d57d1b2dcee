/*
 * Touch filter that consumes touches outside the avatar, phone, chat and toggle views. It returns
 * false inside any of them, so those controls still get their taps.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.selvifen.util.AppUtils2;

class NearbyPassengerHeadTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return !AppUtils2.isTouchInsideView(event, fragment.avatarView)
				&& !AppUtils2.isTouchInsideView(event, fragment.phoneButton)
				&& !AppUtils2.isTouchInsideView(event, fragment.chatIcon)
				&& !AppUtils2.isTouchInsideView(event, fragment.toggleIcon);
	}
	NearbyPassengerHeadTouchListener(NearbyPassengerHeadAndRouteInfoFragment fragment) {
		this.fragment = fragment;
	}
	final NearbyPassengerHeadAndRouteInfoFragment fragment;
}
