package com.selvifen.friend.fragment;

import android.content.Intent;
import android.view.View;

import com.selvifen.friend.NewCarpoolFriendActivity;

class NewFriendEntryListener implements View.OnClickListener {
	final CarpoolFriendFragment fragment;

	NewFriendEntryListener(CarpoolFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), NewCarpoolFriendActivity.class));
	}
}
