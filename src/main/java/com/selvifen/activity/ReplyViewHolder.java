/*
 * Caches the child views of one reply row, so ReplyAdapter looks them up once per inflated view
 * and reuses them when the row is recycled.
 */
package com.selvifen.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class ReplyViewHolder {
	final ReplyAdapter adapter;
	
	CircleImageView avatar; 
	TextView content; 
	ProgressBar sendingProgress; 
	ImageView failIcon; 
	TextView timeText; 
	
	//for feedback remind
	LinearLayout devTipLayout;
    CircleImageView devAvatar;
    TextView devTipText;
    
	ReplyViewHolder(ReplyAdapter adapter) {
		this.adapter = adapter;
	}
}
