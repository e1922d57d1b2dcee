/*
 * Tips-dialog action that opens the person-info screen with current_page set to 1. It then
 * finishes the hosting activity, so going back does not return here.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;

import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.view.TipsActionListener;

class NearbyAcceptPinchePersonInfoNavigationCallback implements TipsActionListener {
	@Override
	public void confirm() {
		Intent i = new Intent(fragment.activity, PersonInfoActivity.class);
		i.putExtra("current_page", 1);
		fragment.startActivity(i);
		fragment.activity.finish();
	}
	NearbyAcceptPinchePersonInfoNavigationCallback(NearbyAcceptPincheProgressFragment fragment) {
		this.fragment = fragment;
	}
	final NearbyAcceptPincheProgressFragment fragment;
}
