/*
 * Caches one order row's texts, status images, avatar and logo views so SFCShunluAdapter finds
 * them once per inflated row.
 */
package com.selvifen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;

/**
 * 顺路信息列表中使用的数据Holder
 * 
 */
class ShunluOrderHolder {
	TextView startTimeText;// 开始时间
	TextView startPlaceText;// 开始地点
	TextView endPlaceText;// 目的地
	TextView statusText;// 状态描述
	LinearLayout statusInfoBar;// 包含4个图片的布局
	ImageView statusImage;// 中间的加车牌图片
	CircleImageView avatar;// 上车图片
	ImageView topRightArc;// 右上角拍的弧线图片
	ImageView bottomRightArc;// 右下角的弧线图片
	ImageView companyLogo;
}
