/*
 * Fills appointment_item rows from OrderP records, each showing start time, price, start and end
 * places, a reason line and an avatar. getView inflates and caches a UserCardHolder only for new
 * rows, then setItemInfo writes every field. loadImage picks between a remote avatar and a local
 * face image.
 */
package com.selvifen.adapter;

import android.app.Activity;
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

import java.util.List;

public class MyMissedAppointmentStatusAdapter extends BaseAdapter {
	private Activity activity;
	List<OrderP> orders;

	public MyMissedAppointmentStatusAdapter(Activity activity,
			List<OrderP> orders) {
		super();
		this.orders = orders;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderP order = orders.get(position);

		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.appointment_item, null);
			UserCardHolder holder = new UserCardHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_time);
			holder.sex = (TextView) convertView.findViewById(R.id.tv_price);
			holder.age = (TextView) convertView.findViewById(R.id.tv_start);
			holder.distance = (TextView) convertView.findViewById(R.id.tv_end);
			holder.info = (TextView) convertView.findViewById(R.id.tv_desp);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_head);
			convertView.setTag(holder);
		}

		UserCardHolder holder = (UserCardHolder) convertView.getTag();
		setItemInfo(holder, order);
		// Stores the order on the row under R.drawable.adv_normal so it can be read back from the
		// view with that key.
		convertView.setTag(R.drawable.adv_normal, order);

		return convertView;
	}

	/**
	 * An empty or null URL sets the vv_face_man drawable directly; otherwise ImageLoader fetches
	 * the URL with its default options.
	 */
	public void loadImage(ImageView target, String url) {
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, target);
		} else {
			target.setImageResource(R.drawable.vv_face_man);
		}
	}

	/**
	 * Unlike loadImage, uses maleAvatarOptions and leaves the image untouched when the URL is
	 * empty.
	 */
	public void setImage(ImageView target, String url) {
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, target, ImageOptions.maleAvatarOptions);
		}
	}

	public void setItemInfo(UserCardHolder holder, OrderP order) {
		String startTime = order.getR_start_off_time();

		// The holder field names do not match their content here: name gets the formatted start
		// time, sex the price, age the start place and distance the end place.
		holder.name.setText(DateUtil.getDateDescription(startTime));
		holder.sex.setText(order.getR_price());
		holder.age.setText(order.getR_start_place());
		holder.distance.setText(order.getR_end_place());

		// Only the exact pair "-7" for the order status and "-4" for the route status gives
		// 乘客取消预约; every other combination, including nulls, gives 已被别人抢单.
		if ("-7".equals(order.getO_status())
				&& "-4".equals(order.getR_status())) {
			holder.info.setText("乘客取消预约");
		} else {
			holder.info.setText("已被别人抢单");
		}
		loadImage(holder.avatar, order.getU_avatar());
	}
}
