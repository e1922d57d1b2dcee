/*
 * Groups the views of one carpool friend list row with the CarpoolFriendAdapter passed to its
 * constructor, so a row's widgets are kept and reused as one object.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class CarpoolFriendHolder {

    final CarpoolFriendAdapter adapter;
    RelativeLayout container;
    CircleImageView avatar;
    TextView name;
    ImageView genderIcon;
    ImageView verifyIcon;
    ImageView driverIcon;

    TextView info;

    CarpoolFriendHolder(CarpoolFriendAdapter adapter) {
        this.adapter = adapter;
    }
}
