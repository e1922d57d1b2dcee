/*
 * Holds a user card: avatar, name, sex, age, distance and info.
 */
package com.selvifen.adapter;

import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class UserCardHolder {

    CircleImageView avatar;
    TextView name;
    TextView sex;
    TextView age;
    TextView distance;
    TextView info;
}
