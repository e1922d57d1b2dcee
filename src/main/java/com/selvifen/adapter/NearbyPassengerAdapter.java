/*
 * Shows nearby routes as rows with avatar, name and title, start time, places, distance, price and
 * an optional company logo. The list starts empty, so the adapter reports zero rows until setList
 * supplies data. getView reuses a NearbyUserItemHolder from the view tag and formats raw string
 * fields through getFormatedDistance and getFormatedPrice. Sex "2" selects the female title and
 * avatar resources; any other value, null included, selects the male ones.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.NearbyRoute;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.DateUtil;
import com.selvifen.view.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearbyPassengerAdapter extends BaseAdapter {

	Context mContext;
	private List<NearbyRoute> list = new ArrayList<NearbyRoute>();

	public NearbyPassengerAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * A null, empty or non-numeric value becomes 0, giving "0.00km". "3.456" gives "3.46km" and
	 * "2" gives "2.00km".
	 */
	public String getFormatedDistance(String distanceStr) {
		double distance = 0d;
		try {
			if (!TextUtils.isEmpty(distanceStr)) {
				distance = Double.parseDouble(distanceStr);
			}
		} catch (Exception e) {
			distance = 0d;
		}
		return new DecimalFormat("0.00km").format(distance);
	}

	/**
	 * Uses the same fallback to 0 as distance, so "12.5" gives "¥12.50" and an unparsable value
	 * gives "¥0.00".
	 */
	public String getFormatedPrice(String priceStr) {
		double price = 0d;
		try {
			if (!TextUtils.isEmpty(priceStr)) {
				price = Double.parseDouble(priceStr);
			}
		} catch (Exception e) {
			price = 0d;
		}
		return new DecimalFormat("¥0.00").format(price);
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the live list, so changes made through it show up after notifyDataSetChanged.
	 */
	public List<NearbyRoute> getList() {
		return list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyUserItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.nearby_passenger_item,
					null);
			holder = new NearbyUserItemHolder();
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_head);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.sex = (TextView) convertView.findViewById(R.id.tv_date);
			holder.age = (TextView) convertView.findViewById(R.id.tv_start);
			holder.route = (TextView) convertView.findViewById(R.id.tv_end);
			holder.time = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.seats = (TextView) convertView.findViewById(R.id.tv_price);
			holder.price = (TextView) convertView.findViewById(R.id.tv_status);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_company_logo);
			convertView.setTag(holder);
		} else {
			holder = (NearbyUserItemHolder) convertView.getTag();
		}

		NearbyRoute route = list.get(position);

		String uid = route.getU_id();
		String name = route.getU_nickname();
		String avatarUrl = route.getU_avatar();
		String sex = route.getU_sex();
		route.getR_id();
		String time = route.getR_start_off_time();
		String start = route.getR_start_place();
		String end = route.getR_end_place();
		String distance = route.getR_distance();
		String price = route.getR_price();
		String state = route.getR_status();
		route.getR_subsidy();
		String companyLogo = route.getCompany_logo();
		
		//公司标志
		if(!TextUtils.isEmpty(companyLogo)) {
			ImageLoader.getInstance().displayImage(companyLogo, holder.icon);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		// 名字
		if (TextUtils.isEmpty(name)) { // 没有名字
			holder.name.setText("");
		} else {
			if (TextUtils.equals(sex, "2")) { // 女士
				holder.name.setText(name + "女士");
			} else {
				holder.name.setText(name + "先生"); // 男士
			}
		}

		loadHeadImage(holder.avatar, avatarUrl, sex);

		holder.sex.setText(DateUtil.getDateDescription(time)); // 出发时间
		holder.age.setText(start); // 出发地点
		holder.route.setText(end); // 目的地点
		holder.time.setText(getFormatedDistance(distance)); // 距离

		// Status "1" shows the price in grey and makes the status view visible; every other value
		// shows it in blue and hides that view.
		if (TextUtils.equals(state, "1")) {
			holder.seats.setTextColor(Color.parseColor("#9A9A9A"));
			holder.price.setVisibility(View.VISIBLE);
		} else {
			holder.seats.setTextColor(Color.parseColor("#259CE7"));
			holder.price.setVisibility(View.GONE);
		}

		holder.seats.setText(getFormatedPrice(price)); // 价格
		// A new listener is attached on every bind so it carries this row's user id.
		holder.avatar.setOnClickListener(new NearbyPassengerClickListener(this, uid));
		// Stores the route on the row under R.drawable.nearby_start so it can be read back from
		// the view with that key.
		convertView.setTag(R.drawable.nearby_start, route);
		return convertView;
	}

	/**
	 * A non-empty URL is loaded by ImageLoader with the options matching sex; otherwise the
	 * matching local face drawable is set at once.
	 */
	public void loadHeadImage(ImageView target, String url, String sex) {
		if (!TextUtils.isEmpty(url)) {
			if (TextUtils.equals(sex, "2")) // 女士
				ImageLoader.getInstance().displayImage(url, target,
						ImageOptions.femaleAvatarOptions);
			else
				ImageLoader.getInstance().displayImage(url, target,
						ImageOptions.maleAvatarOptions);
		} else {
			if (TextUtils.equals(sex, "2")) // 女士
				target.setImageResource(R.drawable.vv_face_woman);
			else
				target.setImageResource(R.drawable.vv_face_man);
		}
	}

	public void setList(List<NearbyRoute> list) {
		this.list = list;
	}
}
