/*
 * Holds the views of one nearby-route row so that SFCNearAdapter looks them up once and reuses
 * them through the row's tag.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

class NearRouteHolder {
	CircleImageView avatar;// 司机头像
	TextView nicknameText;// 司机昵称
	TextView startTimeText;// 出发时间
	TextView startPlaceText;// 开始地点
	TextView endPlaceText;// 目的地
	TextView distanceText;// 距离
	TextView bookedText;// 是否已约单
	ImageView companyLogo;
}
