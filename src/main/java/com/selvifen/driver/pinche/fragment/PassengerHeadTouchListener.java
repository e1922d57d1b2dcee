/*
 * Touch filter that consumes touches outside the locate, avatar, call, chat and expand views. It
 * returns false inside any of these, so each control still handles its own taps.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.selvifen.util.AppUtils2;

class PassengerHeadTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return !AppUtils2.isTouchInsideView(event, fragment.locateButton)
				&& !AppUtils2.isTouchInsideView(event, fragment.avatarView)
				&& !AppUtils2.isTouchInsideView(event, fragment.callButton)
				&& !AppUtils2.isTouchInsideView(event, fragment.chatButton)
				&& !AppUtils2.isTouchInsideView(event, fragment.expandArrow);
	}
	PassengerHeadTouchListener(PassengerHeadAndRouteInfoFragment fragment) {
		this.fragment = fragment;
	}
	final PassengerHeadAndRouteInfoFragment fragment;
}
