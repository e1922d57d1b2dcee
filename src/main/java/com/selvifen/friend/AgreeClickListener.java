/*
 * Click listener for a friend row's action button that sends an accept reply for that friend. It
 * passes itself to AgreeCallback, which reads the holder and activity from it to update the same
 * button.
 */
package com.selvifen.friend;

import android.view.View;

import com.selvifen.api.ApiClient;
import com.selvifen.model.Friend;

class AgreeClickListener implements View.OnClickListener {
    final NewCarpoolFriendActivity activity;
    final Friend friend;
    final FriendViewHolder holder;

    AgreeClickListener(NewCarpoolFriendActivity activity, Friend friend, FriendViewHolder holder) {
        this.activity = activity;
        this.friend = friend;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The first argument true marks an accept; the numeric id becomes a string by
            // concatenation, and any exception thrown while sending is only printed.
            ApiClient.replyFriendRequest(true, "" + friend.getU_id(), friend.isPass(), new AgreeCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
