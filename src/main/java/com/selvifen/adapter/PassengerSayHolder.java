package com.selvifen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

/**
 * 乘客的话绑定数据项专用的容器对象
 * 
 */
class PassengerSayHolder {
	LinearLayout container;
	CircleImageView avatar;// 乘客头像
	TextView nameText;// 乘客昵称
	TextView dateText;// 日期和处理时间内容
	TextView contentText;// 主要内容
	TextView statusText;// 拼车情况
	CommonRatingBar ratingBar;// 评星
	TextView commentText;// 评价
	TextView priceText;// 价格
	TextView seatText;// 座位
	CircleImageView driverAvatar;
}
