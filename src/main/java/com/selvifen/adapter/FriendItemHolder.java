package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class FriendItemHolder {

    CircleImageView avatar;
    TextView nickname;
    TextView sex;
    TextView age;
    TextView route;
    TextView time;
    TextView seats;
    TextView price;
    TextView carName;
    ImageView icon;
}
