/*
 * Fills list rows with passenger reviews of drivers, each row showing a passenger and a driver
 * with avatar, name and carpool count, the review text, a star rating and a formatted time.
 * getView inflates or reuses a row with its holder, then either hides the row once (when the
 * auto-refresh flag is set) or passes it to setItemInfo. That method picks avatar options and a
 * name suffix from the sex code, falls back to defaults on parse failures, and attaches new avatar
 * click listeners on every bind.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.callback.StringCallback;
import com.selvifen.model.DriverAndPassengerSayInfo;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.TimeUtil;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

import java.util.List;

public class PassengerSayAdapter extends BaseAdapter {
	/**
	 * This is overwritten with the current row's item at the start of every getView, so it only
	 * holds the item that was bound most recently.
	 */
	private DriverAndPassengerSayInfo driverAndPassengerSayInfo;
	private List<DriverAndPassengerSayInfo> driverAndPassengerSayInfoList;
	private final Activity activity;
	/**
	 * This is package-private and only set through setLookBigPicListener; nothing in this class
	 * calls it.
	 */
	StringCallback iLookBigPicListener;
	private boolean isAutoRefresh = false;
	/**
	 * This constructor leaves the list null, so setListData must supply one before the list view
	 * calls getCount.
	 */
	public PassengerSayAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	public PassengerSayAdapter(Activity activity, List<DriverAndPassengerSayInfo> driverAndPassengerSayInfoList) {
		super();
		this.activity = activity;
		this.driverAndPassengerSayInfoList = driverAndPassengerSayInfoList;
	}

	public PassengerSayAdapter(Activity activity, List<DriverAndPassengerSayInfo> driverAndPassengerSayInfoList, boolean isAutoRefresh) {
		super();
		this.activity = activity;
		this.driverAndPassengerSayInfoList = driverAndPassengerSayInfoList;
		this.isAutoRefresh = isAutoRefresh;
	}

	@Override
	public int getCount() {
		return driverAndPassengerSayInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return driverAndPassengerSayInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The item is read before the view is inflated or reused, so an out-of-range position
		// fails before any view work is done.
		driverAndPassengerSayInfo = driverAndPassengerSayInfoList.get(position);

		PassengerSayHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.adapter_item_passenger_say, null);
			holder = new PassengerSayHolder();
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.fragment_say_content);
			holder.passengerAvatar = (CircleImageView) convertView.findViewById(R.id.iv_frag_say_passenger);
			holder.passengerName = (TextView) convertView.findViewById(R.id.tv_frag_say_passenger_username);
			holder.passengerCarpoolCount = (TextView) convertView.findViewById(R.id.tv_frag_say_passenger_carpool_number);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_frag_say_content);
			holder.driverAvatar = (CircleImageView) convertView.findViewById(R.id.iv_frag_say_driver);
			holder.driverCarModel = (TextView) convertView.findViewById(R.id.tv_frag_say_driver_car_model);
			holder.driverName = (TextView) convertView.findViewById(R.id.tv_frag_say_driver_username);
			holder.driverCarpoolCount = (TextView) convertView.findViewById(R.id.tv_frag_say_driver_carpool_number);
			holder.ratingBar = (CommonRatingBar) convertView.findViewById(R.id.rb_frag_say);
			holder.createTimeText = (TextView) convertView.findViewById(R.id.tv_frag_say_createtime);
			convertView.setTag(holder);
		} else {
			holder = (PassengerSayHolder) convertView.getTag();
		}
		// Like the other list adapters, a true flag hides exactly one bound row, because
		// setHideItemInfo clears it.
		if(isAutoRefresh == true){
			setHideItemInfo(holder, driverAndPassengerSayInfo);
		}else{
			setItemInfo(holder,driverAndPassengerSayInfo);			
		}

		return convertView;
	}
	/**
	 * The item argument is not used; the only effects are hiding the content container and
	 * clearing the flag.
	 */
	public void setHideItemInfo(PassengerSayHolder holder,DriverAndPassengerSayInfo driverAndPassengerSayInfo){
		holder.contentLayout.setVisibility(View.GONE);
		isAutoRefresh = false;
	}
	/**
	 * 乘客说 item数据显示
	 * 
	 * @param holder
	 * @param driverAndPassengerSayInfo
	 */
	public void setItemInfo(PassengerSayHolder holder, DriverAndPassengerSayInfo driverAndPassengerSayInfo) {
		// The container is made visible again in case this recycled view was hidden by
		// setHideItemInfo.
		holder.contentLayout.setVisibility(View.VISIBLE);
		// 头像显示性别
		String passenger_sex = driverAndPassengerSayInfo.getU_p_sex();
		// "1" gives the male default avatar and the 先生 suffix, and "2" gives the female ones. Any
		// other value, including null, is treated like "1".
		if ("1".equals(passenger_sex)) {
			ImageLoader.getInstance().displayImage(driverAndPassengerSayInfo.getU_p_avatar(), holder.passengerAvatar, ImageOptions.maleAvatarOptions);
			holder.passengerName.setText(driverAndPassengerSayInfo.getU_p_nickname() + "先生");// 昵称
		} else if ("2".equals(passenger_sex)) {
			ImageLoader.getInstance().displayImage(driverAndPassengerSayInfo.getU_p_avatar(), holder.passengerAvatar, ImageOptions.femaleAvatarOptions);
			holder.passengerName.setText(driverAndPassengerSayInfo.getU_p_nickname() + "女士");// 昵称
		} else {
			ImageLoader.getInstance().displayImage(driverAndPassengerSayInfo.getU_p_avatar(), holder.passengerAvatar, ImageOptions.maleAvatarOptions);
			holder.passengerName.setText(driverAndPassengerSayInfo.getU_p_nickname() + "先生");// 昵称
		}
		holder.passengerCarpoolCount.setText("拼车" + driverAndPassengerSayInfo.getU_p_startoff_sum() + "次");// 拼车

		holder.contentText.setText(driverAndPassengerSayInfo.getE_content());// 评论内容
		// 车主头像性别
		String driver_sex = driverAndPassengerSayInfo.getU_d_sex();
		if ("1".equals(driver_sex)) {
			ImageLoader.getInstance().displayImage(driverAndPassengerSayInfo.getU_d_avatar(), holder.driverAvatar, ImageOptions.maleAvatarOptions);
			holder.driverName.setText(driverAndPassengerSayInfo.getU_d_nickname() + "先生");// 车主昵称
		} else if ("2".equals(driver_sex)) {
			ImageLoader.getInstance().displayImage(driverAndPassengerSayInfo.getU_d_avatar(), holder.driverAvatar, ImageOptions.femaleAvatarOptions);
			holder.driverName.setText(driverAndPassengerSayInfo.getU_d_nickname() + "女士");// 车主昵称
		} else {
			ImageLoader.getInstance().displayImage(driverAndPassengerSayInfo.getU_d_avatar(), holder.driverAvatar, ImageOptions.maleAvatarOptions);
			holder.driverName.setText(driverAndPassengerSayInfo.getU_d_nickname() + "先生");// 车主昵称
		}

		holder.driverCarModel.setText(driverAndPassengerSayInfo.getU_car_model());// 车型
		holder.driverCarpoolCount.setText("拼车" + driverAndPassengerSayInfo.getU_d_startoff_sum() + "次");// 车主拼车次数

		int score = 0;
		try {
			// Parsing can fail on null or non-numeric input, and then the rating falls back to 5
			// instead of 0. For example, "3" shows 3 stars and "abc" shows 5.
			score = Integer.parseInt(driverAndPassengerSayInfo.getE_score()); // 评分

		} catch (Exception e) {
			e.printStackTrace();
			score = 5; // 默认评分
		}
		holder.ratingBar.setNumSelected(score);

		try {// 时间
			// If formatting the time throws, the text is cleared, so a recycled row never shows
			// another review's time.
			String createtime = TimeUtil.getDriverAndPassengerSayTime(driverAndPassengerSayInfo.getE_create_time());
			holder.createTimeText.setText(createtime);
		} catch (Exception e) {
			holder.createTimeText.setText("");
			e.printStackTrace();
		}
		// 乘客头像点击监听
		holder.passengerAvatar.setOnClickListener(new PassengerAvatarClickListener(this,driverAndPassengerSayInfo));
		// 车主的头像点击监听
		holder.driverAvatar.setOnClickListener(new DriverAvatarClickListener(this,driverAndPassengerSayInfo));

	}
	/**
	 * 设置上拉下拉后重新加载数据改变 list
	 * @param list
	 */
	public void setListData(List<DriverAndPassengerSayInfo> list){
		// This only swaps the list reference; the caller still has to notify the list view of the
		// change.
		this.driverAndPassengerSayInfoList = list;
	}

	/**
	 * 查看大图的监听
	 * @param iLookBigPicListener
	 */
	public void setLookBigPicListener(StringCallback iLookBigPicListener) {
		this.iLookBigPicListener = iLookBigPicListener;
	}
	
}
