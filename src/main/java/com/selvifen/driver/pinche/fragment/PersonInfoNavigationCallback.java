/*
 * When the tips dialog is confirmed, opens PersonInfoActivity with the "current_page" extra set to
 * 1 and then finishes the fragment's hosting activity, so going back does not return to this
 * screen.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;

import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.view.TipsActionListener;

class PersonInfoNavigationCallback implements TipsActionListener {

	final DriverProgressStatusFragment fragment;
	
	PersonInfoNavigationCallback(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void confirm() {
		Intent intent = new Intent(fragment.activity, PersonInfoActivity.class);
		intent.putExtra("current_page", 1);
		fragment.startActivity(intent);
		fragment.activity.finish();
	}

}
