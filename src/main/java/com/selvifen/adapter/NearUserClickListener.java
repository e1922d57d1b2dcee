/*
 * Opens UserInfoActivity for one user when a nearby-route avatar is clicked. It passes the user id
 * as "u_id" and "1" as "person_type", using the adapter's context.
 */
package com.selvifen.adapter;

import android.content.Intent;
import android.view.View;

import com.selvifen.user.activity.UserInfoActivity;

class NearUserClickListener implements View.OnClickListener{
	final SFCNearAdapter adapter;
	final String userId;

	NearUserClickListener(SFCNearAdapter adapter, String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View view) {
		Intent it = new Intent(this.adapter.mContext,
				UserInfoActivity.class);
		it.putExtra("u_id", this.userId);
		it.putExtra("person_type", "1");
		this.adapter.mContext.startActivity(it);
	}
}
