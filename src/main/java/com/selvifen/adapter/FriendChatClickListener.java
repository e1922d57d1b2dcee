/*
 * Opens a one-to-one chat with a carpool friend on tap, marking the chat as being with a friend
 * and passing a minimal User built from the friend.
 */
package com.selvifen.adapter;

import android.content.Intent;
import android.view.View;

import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.model.Friend;
import com.selvifen.model.User;

class FriendChatClickListener implements View.OnClickListener {

    final CarpoolFriendAdapter adapter;
    final Friend friend;

    FriendChatClickListener(CarpoolFriendAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(final View view) {

        // Only id, sex and nickname are copied into the User handed to the chat screen under
        // "user".
        User user = new User();
        // Concatenating with "" turns the friend's id into a string whatever its declared type.
        user.setU_id("" + friend.getU_id());
        user.setU_sex(friend.getU_sex());
        user.setU_nickname(friend.getU_nickname());
        Intent intent = new Intent(adapter.context,ChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("userId", friend.getU_phone());
        intent.putExtra("is_friend", true);
        intent.putExtra("user", user);
        // PERSON_TYPE is "2" only when u_is_driver_check equals "2"; any other value, null
        // included, gives "1", since TextUtils.equals accepts nulls.
        intent.putExtra("PERSON_TYPE", android.text.TextUtils.equals("2",friend.getU_is_driver_check())?"2":"1");
        adapter.context.startActivity(intent);
    }
}
