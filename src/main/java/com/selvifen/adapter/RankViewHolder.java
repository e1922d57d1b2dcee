/*
 * Holds one ranking row's driver avatar and text views for reuse.
 */
package com.selvifen.adapter;

import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class RankViewHolder{
	CircleImageView driverIcon;
	TextView nameText;
	TextView rankText;
	TextView carModelText;
	TextView distanceText;
	TextView carpoolCountText;
}
