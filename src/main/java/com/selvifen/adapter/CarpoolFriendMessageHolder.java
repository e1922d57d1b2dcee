/*
 * Groups the views of one carpool friend message row, including time, info and distance labels,
 * with the CarpoolFriendMessageAdapter given to its constructor.
 */
package com.selvifen.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class CarpoolFriendMessageHolder {

    final CarpoolFriendMessageAdapter adapter;
    RelativeLayout container;
    CircleImageView avatar;
    TextView name;

    TextView time;
    TextView info;

    TextView distance;

    CarpoolFriendMessageHolder(CarpoolFriendMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
