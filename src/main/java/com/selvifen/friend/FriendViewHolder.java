/*
 * Holds a recycled row's avatar, nickname and action button views, filled once by FriendAdapter
 * and read by bindFriend and AgreeCallback.
 */
package com.selvifen.friend;

import android.widget.Button;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class FriendViewHolder {
    CircleImageView avatar;
    Button actionButton;
    final NewCarpoolFriendActivity activity;
    TextView nicknameText;

    FriendViewHolder(NewCarpoolFriendActivity activity) {
        this.activity = activity;
    }
}
