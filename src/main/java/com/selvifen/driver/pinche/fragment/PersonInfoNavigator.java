/*
 * Dialog confirm action that opens PersonInfoActivity with page index 1 and finishes the current
 * activity.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;

import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.view.TipsActionListener;

class PersonInfoNavigator implements TipsActionListener {
	final DriveStatusSubscribeFragment fragment;

	PersonInfoNavigator(DriveStatusSubscribeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void confirm() {
		// The fragment must still be attached, because getActivity is used both for the Intent and
		// for finish.
		Intent intent = new Intent(fragment.getActivity(), PersonInfoActivity.class);
		intent.putExtra("current_page", 1);
		fragment.startActivity(intent);
		// The current activity finishes only after the new one has been started.
		fragment.getActivity().finish();
	}
}
