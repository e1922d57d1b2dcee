/*
 * Holds the views of one evaluation entry: the rater's avatar, name, sex and age, the driver
 * avatar and car info, the route ends, rating bar and comment.
 */
package com.selvifen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

class EvaluateItemHolder {

    LinearLayout container;
    CircleImageView avatar;
    TextView name;
    TextView sex;
    TextView age;
    CircleImageView driverAvatar;
    TextView carInfo;
    TextView startPlace;
    TextView endPlace;
    CommonRatingBar ratingBar;
    TextView comment;
}
