/*
 * Holds one friend route row: avatar, nickname, start time, route ends, time, expired, price and
 * invite labels, and a company logo.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class FriendItemHolder {

    CircleImageView avatar;
    TextView nicknameText;
    TextView startTimeText;
    TextView startPlaceText;
    TextView endPlaceText;
    TextView timeText;
    TextView expiredText;
    TextView priceText;
    TextView inviteText;
    ImageView companyLogo;
}
