/*
 * Holds one friend list row: container, avatar, name, sex, route, time and phone labels, and
 * status, gender, verify and share icons.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class FriendListItemHolder {

    LinearLayout container;
    CircleImageView avatar;
    TextView name;
    TextView sex;
    TextView route;
    TextView time;
    TextView phone;
    ImageView statusIcon;
    ImageView genderIcon;
    ImageView verifyIcon;
    ImageView shareIcon;
}
