/*
 * Binds OrderP orders to sfc_im_item rows, caching views in a FriendItemHolder kept as the plain
 * tag and attaching the order under the R.drawable.adv_normal key. Each row shows the sender's
 * nickname with a suffix chosen by sex, and an invitation line for type "5" orders. It also shows
 * the start time and both places, plus a price whose color and expired label depend on status "1".
 * Avatars load through loadHeadImage and prices are formatted by getFormatedPrice.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.OrderP;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.DateUtil;
import com.selvifen.view.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class ShunLuAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Must be non-null for getCount and getView. It is replaced by setListData, which does not
	 * refresh the rows by itself.
	 */
	private List<OrderP> orderList;

	public ShunLuAdapter(Activity activity, List<OrderP> orderList) {
		this.activity = activity;
		this.orderList = orderList;
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {
		return orderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderP rowdata = orderList.get(position);
		FriendItemHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.sfc_im_item, null);
			holder = new FriendItemHolder();
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_imgAvator);
			holder.nicknameText = (TextView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_tv_nickname);
			holder.startTimeText = (TextView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_tv_starTime);
			holder.startPlaceText = (TextView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_startner);
			holder.endPlaceText = (TextView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_endner);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_tv_reatime);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_money);
			holder.expiredText = (TextView) convertView
					.findViewById(R.id.activity_im_creat_friend_item_yiguoqi);
			holder.inviteText = (TextView) convertView
					.findViewById(R.id.sfc_im_item_tv_shunlu_is_invite_share);
			holder.companyLogo = (ImageView) convertView
					.findViewById(R.id.near_route_companyLogo);
			convertView.setTag(holder);
		} else {
			// Recycled rows reuse the holder saved in their plain tag. The order is stored under a
			// separate key so it does not replace the holder.
			holder = (FriendItemHolder) convertView.getTag();
		}

		String nickname = rowdata.getU_nickname();
		String headimgurl = rowdata.getU_avatar();
		String sex = rowdata.getU_sex();

		String starTime = rowdata.getR_start_off_time();
		String startPlace = rowdata.getR_start_place();
		String endPlace = rowdata.getR_end_place();

		String price = rowdata.getR_price();

		String r_status = rowdata.getR_status();

		String logoUrl = rowdata.getCompany_logo();
		// Both branches set visibility, so a recycled row never keeps an earlier order's logo.
		if (!TextUtils.isEmpty(logoUrl)) {
			ImageLoader.getInstance().displayImage(logoUrl, holder.companyLogo);
			holder.companyLogo.setVisibility(View.VISIBLE);
		} else {
			holder.companyLogo.setVisibility(View.GONE);
		}
		// Kept in a local because the invitation line reuses the suffixed name. With an empty
		// nickname that line is built around an empty name.
		String finalNickname;
		if (TextUtils.isEmpty(nickname)) {
			finalNickname = "";
			holder.nicknameText.setText(finalNickname);
		} else {
			if (TextUtils.equals(sex, "2")) {
				finalNickname = nickname + "女士";
				holder.nicknameText.setText(finalNickname);
			} else {
				finalNickname = nickname + "先生";
				holder.nicknameText.setText(finalNickname);
			}
		}
		// Every other type hides the invitation line, which also resets recycled rows.
		if (TextUtils.equals("5", rowdata.getR_type())) {
			holder.inviteText.setText("来自" + finalNickname + "的拼车邀请");
			holder.inviteText.setVisibility(View.VISIBLE);
		} else {
			holder.inviteText.setVisibility(View.GONE);
		}
		loadHeadImage(holder.avatar, headimgurl, sex);

		holder.startTimeText.setText(DateUtil.getDateDescription(starTime));
		holder.startPlaceText.setText(startPlace);
		holder.endPlaceText.setText(endPlace);
		// Status "1" greys the price and shows the expired label. Any other status, null included,
		// uses the blue price and hides the label.
		if (TextUtils.equals(r_status, "1")) {
			holder.priceText.setTextColor(Color.parseColor("#9A9A9A"));
			holder.expiredText.setVisibility(View.VISIBLE);
		} else {
			holder.priceText.setTextColor(Color.parseColor("#259CE7"));
			holder.expiredText.setVisibility(View.GONE);
		}
		holder.priceText.setText(getFormatedPrice(price));
		// 将订单数据作为tag绑定到convertview中
		convertView.setTag(R.drawable.adv_normal, rowdata);

		return convertView;
	}

	/**
	 * 显示头像
	 * 
	 * @param img
	 * @param url
	 */
	public void loadHeadImage(ImageView img, String url, String sex) {
		// With a URL the image loader uses the female options for sex "2" and the male options
		// otherwise. Without one, the matching local placeholder is set directly.
		if (!TextUtils.isEmpty(url)) {
			if (TextUtils.equals(sex, "2")) {
				ImageLoader.getInstance().displayImage(url, img,
						ImageOptions.femaleAvatarOptions);
			} else {
				ImageLoader.getInstance().displayImage(url, img,
						ImageOptions.maleAvatarOptions);
			}
		} else {
			if (TextUtils.equals(sex, "2")) {
				img.setImageResource(R.drawable.wj_pic_woman_bg);
			} else {
				img.setImageResource(R.drawable.wj_pic_man_bg);
			}
		}
	}

	/**
	 * @param orderList
	 *            the orderList to set
	 */
	public void setListData(List<OrderP> orderList) {
		this.orderList = orderList;
	}

	/**
	 * 转换价格字符串（X.XX）
	 * 
	 * @param price
	 */

	public String getFormatedPrice(String price) {
		// Empty, null or unparseable input leaves 0, so the result is the pattern's prefix sign
		// followed by 0.00. "12.5" gives the sign followed by 12.50.
		double priceDouble = 0;
		try {
			if (!TextUtils.isEmpty(price)) {
				priceDouble = Double.parseDouble(price);
			}
		} catch (Exception e) {
		}

		DecimalFormat format = new DecimalFormat("\u00a50.00");
		return format.format(priceDouble);
	}
}
