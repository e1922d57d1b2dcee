/*
 * Caches the views of one passenger-comment row, covering both the passenger's and the driver's
 * avatar, name and count texts plus a rating bar, so they are looked up only once per inflated
 * row.
 */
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
	LinearLayout contentLayout;
	CircleImageView passengerAvatar;// 乘客头像
	TextView passengerName;// 乘客昵称
	TextView createTimeText;// 日期和处理时间内容
	TextView contentText;// 主要内容
	TextView passengerCarpoolCount;// 拼车情况
	CommonRatingBar ratingBar;// 评星
	TextView driverCarModel;// 评价
	TextView driverName;// 价格
	TextView driverCarpoolCount;// 座位
	CircleImageView driverAvatar;
}
