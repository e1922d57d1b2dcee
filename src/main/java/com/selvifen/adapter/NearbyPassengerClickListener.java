/*
 * Opens UserInfoActivity for a nearby passenger's user id when the row is tapped, always passing
 * person_type "1" regardless of the row's contents.
 */
package com.selvifen.adapter;

import android.content.Intent;
import android.view.View;

import com.selvifen.user.activity.UserInfoActivity;

class NearbyPassengerClickListener implements View.OnClickListener {

    final NearbyPassengerAdapter adapter;
    final String userId;

    NearbyPassengerClickListener(NearbyPassengerAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.mContext, UserInfoActivity.class);
        intent.putExtra("u_id", userId);
        // 1为乘客，2为司机
        intent.putExtra("person_type", "1");
        adapter.mContext.startActivity(intent);
    }
}
