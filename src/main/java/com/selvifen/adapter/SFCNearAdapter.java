/*
 * Binds NearbyRoute objects to sfc_near_item rows. getView inflates a row once and caches its
 * views in a NearRouteHolder kept as the plain tag. It then fills the row from the route at that
 * position and attaches the route itself under a second tag key. Each avatar gets a
 * NearUserClickListener that opens that user's profile.
 */
package com.selvifen.adapter;

import android.content.Context;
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
import java.util.List;

/**
 * 附近的线路列表绑定器
 * 
 */
public class SFCNearAdapter extends BaseAdapter {
	public SFCNearAdapter(Context ctx) {
		this.mContext = ctx;
	}

	/**
	 * Starts empty, so getCount is 0 before setList. getList returns this same object, so callers
	 * can change it in place.
	 */
	private List<NearbyRoute> list = new java.util.ArrayList<NearbyRoute>();
	Context mContext;

	/**
	 * @return the list
	 */
	public List<NearbyRoute> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearRouteHolder holder = null;
		// A new row has its views found once. A recycled row reuses the holder saved in its plain
		// tag.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.sfc_near_item, null);
			holder = new NearRouteHolder();
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.sfc_near_item_avgcarnotger);
			holder.nicknameText = (TextView) convertView
					.findViewById(R.id.sfc_near_item_avgcarname);
			holder.startTimeText = (TextView) convertView
					.findViewById(R.id.sfc_near_item_avgcartime);
			holder.startPlaceText = (TextView) convertView
					.findViewById(R.id.sfc_near_item_avgcarstartplace);
			holder.endPlaceText = (TextView) convertView
					.findViewById(R.id.sfc_near_item_avgcarendplace);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.sfc_near_item_driverdistanct);
			holder.bookedText = (TextView) convertView
					.findViewById(R.id.sfc_near_item_goingforcar);
			holder.companyLogo = (ImageView) convertView.findViewById(R.id.near_route_companyLogo);
			convertView.setTag(holder);
		} else {
			holder = (NearRouteHolder) convertView.getTag();
		}
		NearbyRoute near = list.get(position);

		String u_id = near.getU_id();
		String u_nickname = near.getU_nickname();
		String u_avatar = near.getU_avatar();
		String u_sex = near.getU_sex();

		near.getR_id();
		String r_start_off_time = near.getR_start_off_time();
		String r_start_place = near.getR_start_place();
		String r_end_place = near.getR_end_place();
		String r_distance = near.getR_distance();
		near.getR_price();

		String r_status = near.getR_status();
		near.getR_subsidy();
		
		String logoUrl=near.getCompany_logo();
		// Both branches set visibility, so a recycled row never keeps the logo of the route it
		// showed before.
		if(!TextUtils.isEmpty(logoUrl)){
			ImageLoader.getInstance().displayImage(logoUrl, holder.companyLogo);
			holder.companyLogo.setVisibility(View.VISIBLE);
		}else{
			holder.companyLogo.setVisibility(View.GONE);
		}


		// Sex "2" appends 女士, and any other value, null included, appends 先生. An empty nickname
		// clears the text instead.
		if (TextUtils.isEmpty(u_nickname)) {
			holder.nicknameText.setText("");
		} else {
			if (TextUtils.equals(u_sex, "2")) {

				holder.nicknameText.setText(u_nickname + "女士");
			} else {
				holder.nicknameText.setText(u_nickname + "先生");
			}
		}
		loadHeadImage(holder.avatar, u_avatar, u_sex);
		holder.startTimeText.setText(DateUtil.getDateDescription(r_start_off_time));
		holder.startPlaceText.setText(r_start_place);
		holder.endPlaceText.setText(r_end_place);
		holder.distanceText.setText(getFormatedDistance(r_distance));
		
		// Only status "1" shows the booked label. Every other value hides it, which also resets
		// recycled rows.
		if(TextUtils.equals(r_status, "1")) {
			
			holder.bookedText.setVisibility(View.VISIBLE);
		}else {
			
			holder.bookedText.setVisibility(View.GONE);
		}

		// A new listener is attached on each bind, so a recycled avatar opens the current route's
		// user.
		holder.avatar.setOnClickListener(new NearUserClickListener(this, u_id));

		// 将路线信息也做为convertview的一个tag附属数据绑定到item View中。
		convertView.setTag(R.drawable.nearby_start, near);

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
		// otherwise. Without a URL, the matching local placeholder is set directly.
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
	 * @param list
	 *            the list to set
	 */
	public void setList(List<NearbyRoute> list) {
		// Only swaps the reference; callers must call notifyDataSetChanged for the rows to update.
		this.list = list;
	}

	/**
	 * 对距离进行字符格式化
	 * 
	 * @param distance
	 *            距离
	 */
	public String getFormatedDistance(String distance) {
		// Empty, null or unparseable input leaves 0, giving "0.00km". "2.5" gives "2.50km" and
		// "12" gives "12.00km", with the letters as literal suffix text.
		double dis = 0;
		try {
			if (!TextUtils.isEmpty(distance)) {
				dis = Double.parseDouble(distance);
			}
		} catch (Exception e) {
		}
		DecimalFormat format = new DecimalFormat("0.00km");
		return format.format(dis);

	}
}
