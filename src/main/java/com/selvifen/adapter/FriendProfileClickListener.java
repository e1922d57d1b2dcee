/*
 * Opens UserInfoActivity for a friend's id on tap, passing as person_type the opposite of the
 * adapter's own person type.
 */
package com.selvifen.adapter;

import android.content.Intent;
import android.view.View;

import com.selvifen.model.Friend;
import com.selvifen.user.activity.UserInfoActivity;

class FriendProfileClickListener implements View.OnClickListener {

    final CarpoolFriendAdapter adapter;
    final Friend friend;

    FriendProfileClickListener(CarpoolFriendAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(final View view) {

        Intent intent = new Intent(adapter.context,UserInfoActivity.class);
        intent.putExtra("u_id",""+friend.getU_id());
        // personType "1" maps to "2" and any other number maps to "1"; a null or non-numeric
        // personType makes Integer.parseInt throw NumberFormatException.
        intent.putExtra("person_type","" + (Integer.parseInt(adapter.personType) == 1 ? "2" : "1"));
        adapter.context.startActivity(intent);
    }
}
