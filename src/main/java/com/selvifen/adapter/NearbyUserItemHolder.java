/*
 * Holds one nearby user row: avatar, name, sex, age, route, time, seats, price and an icon.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class NearbyUserItemHolder {

    CircleImageView avatar;
    TextView name;
    TextView sex;
    TextView age;
    TextView route;
    TextView time;
    TextView seats;
    TextView price;
    ImageView icon;
}
