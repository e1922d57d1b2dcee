package com.selvifen.adapter;

import android.content.Intent;
import android.view.View;

import com.selvifen.friend.NewCarpoolFriendActivity;

class FriendMessageClickListener implements View.OnClickListener {

    final CarpoolFriendMessageAdapter adapter;

    FriendMessageClickListener(CarpoolFriendMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, NewCarpoolFriendActivity.class));
    }
}
