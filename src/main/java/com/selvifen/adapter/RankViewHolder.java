package com.selvifen.adapter;

import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class RankViewHolder{
	CircleImageView avatar;
	TextView nameText;
	TextView priceText;
	TextView startText;
	TextView endText;
	TextView statusText;
}
