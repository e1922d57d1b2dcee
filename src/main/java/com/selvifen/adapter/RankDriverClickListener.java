/*
 * Opens UserInfoActivity with "person_type" "2" for the driver of the RankInfo stored as the
 * clicked view's tag.
 */
package com.selvifen.adapter;

import android.content.Intent;
import android.view.View;

import com.selvifen.model.RankInfo;
import com.selvifen.user.activity.UserInfoActivity;

class RankDriverClickListener implements View.OnClickListener {
	final RankAdapter adapter;

	RankDriverClickListener(RankAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		 // The clicked view's plain tag must be a RankInfo: any other object fails the cast, and a
		 // missing tag fails at the getter.
		 RankInfo info = (RankInfo) view.getTag();
		Intent it = new Intent(this.adapter.context,
				UserInfoActivity.class);
		it.putExtra("u_id", info.getO_driver_uid());
		it.putExtra("person_type", "2");
		this.adapter.context.startActivity(it);
	}
}
