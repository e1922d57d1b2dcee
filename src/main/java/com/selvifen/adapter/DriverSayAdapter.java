/*
 * Binds a list of ride reviews to rows. Each row shows a car owner's avatar, name, car model, trip
 * count and review text, beside the passenger's avatar, name, trip count, star score and review
 * time. getView reuses a recycled row through the holder stored in its tag, then either hides that
 * row or fills it through setItemInfo. When the adapter is built with the auto-refresh flag, the
 * first row bound is hidden and the flag is cleared, so every later row is filled. Avatar taps go
 * to listener objects that receive this adapter and the row's item.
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

/** 乘客说说列表 **/
public class DriverSayAdapter extends BaseAdapter {
	/**
	 * Backs getCount, getItem and getView. The constructors and setListData store the caller's
	 * list reference as given.
	 */
	private List<DriverAndPassengerSayInfo> driverAndPassengerSayInfoList;
	/**
	 * Overwritten with the current position's item on every getView call, so it only ever holds
	 * the most recently bound item.
	 */
	private DriverAndPassengerSayInfo driverAndPassengerSayInfo;
	private final Activity activity;
	StringCallback iLookBigPicListener;
	/**
	 * Read in getView and set back to false by setHideItemInfo, so a true value affects a single
	 * row bind.
	 */
	private boolean isAutoRefresh;

	public DriverSayAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	public DriverSayAdapter(Activity activity, List<DriverAndPassengerSayInfo> passengerSayInfoList) {
		super();
		this.activity = activity;
		this.driverAndPassengerSayInfoList = passengerSayInfoList;
	}

	public DriverSayAdapter(Activity activity, List<DriverAndPassengerSayInfo> passengerSayInfoList, boolean isAutoRefresh) {
		super();
		this.activity = activity;
		this.driverAndPassengerSayInfoList = passengerSayInfoList;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		driverAndPassengerSayInfo = driverAndPassengerSayInfoList.get(position);
		EvaluateItemHolder evaluateItemHolder;
		// A null convertView means no recycled row is offered. The row is inflated and its child
		// views are cached in a holder stored as the tag, so later reuse skips the findViewById
		// lookups.
		if (convertView == null) {
			view = View.inflate(activity, R.layout.adapter_item_driver_say, null);
			evaluateItemHolder = new EvaluateItemHolder();
			evaluateItemHolder.container = (LinearLayout) view.findViewById(R.id.ll_content);
			evaluateItemHolder.avatar = (CircleImageView) view.findViewById(R.id.civ_big_avatar);
			evaluateItemHolder.name = (TextView) view.findViewById(R.id.tv_BigName);
			evaluateItemHolder.endPlace = (TextView) view.findViewById(R.id.tv_BigCarType);
			evaluateItemHolder.sex = (TextView) view.findViewById(R.id.tv_BigShareCount);
			evaluateItemHolder.age = (TextView) view.findViewById(R.id.tv_BigComment);
			evaluateItemHolder.driverAvatar = (CircleImageView) view.findViewById(R.id.civ_small_avatar);
			evaluateItemHolder.carInfo = (TextView) view.findViewById(R.id.tv_smallName);
			evaluateItemHolder.startPlace = (TextView) view.findViewById(R.id.tv_SmallShareCount);
			evaluateItemHolder.ratingBar = (CommonRatingBar) view.findViewById(R.id.rb_SmallScore);
			evaluateItemHolder.comment = (TextView) view.findViewById(R.id.tv_time);
			view.setTag(evaluateItemHolder);
		} else {
			view = convertView;
			evaluateItemHolder = (EvaluateItemHolder) convertView.getTag();
		}
		// Only the first bind after constructing with isAutoRefresh true goes to setHideItemInfo,
		// because that call clears the flag.
		if (isAutoRefresh) {
			setHideItemInfo(evaluateItemHolder, driverAndPassengerSayInfo);
		} else {
			setItemInfo(evaluateItemHolder, driverAndPassengerSayInfo);
		}
		return view;
	}

	/**
	 * Sets the row container to GONE and clears isAutoRefresh; the item argument is not read.
	 */
	public void setHideItemInfo(EvaluateItemHolder evaluateItemHolder, DriverAndPassengerSayInfo driverSayPassengerInfoHolder) {
		evaluateItemHolder.container.setVisibility(View.GONE);
		this.isAutoRefresh = false;
	}

	public void setItemInfo(EvaluateItemHolder evaluateItemHolder, DriverAndPassengerSayInfo driverSayPassengerInfoHolder) {
		// The container is made visible again because a recycled row may have been hidden by
		// setHideItemInfo.
		evaluateItemHolder.container.setVisibility(View.VISIBLE);
		// 车主信息
		String uDSex = driverSayPassengerInfoHolder.getU_d_sex();
		// Sex code "1" picks the male avatar options and 先生, and "2" picks the female ones and 女士.
		// Any other value, null included, falls into the male branch. For example, a nickname N
		// with code "2" shows as N女士.
		if ("1".equals(uDSex)) {
			ImageLoader.getInstance().displayImage(driverSayPassengerInfoHolder.getU_d_avatar(), evaluateItemHolder.avatar,
					ImageOptions.maleAvatarOptions);
			evaluateItemHolder.name.setText(driverSayPassengerInfoHolder.getU_d_nickname() + "先生");
		} else if ("2".equals(uDSex)) {
			ImageLoader.getInstance().displayImage(driverSayPassengerInfoHolder.getU_d_avatar(), evaluateItemHolder.avatar,
					ImageOptions.femaleAvatarOptions);
			evaluateItemHolder.name.setText(driverSayPassengerInfoHolder.getU_d_nickname() + "女士");
		} else {
			ImageLoader.getInstance().displayImage(driverSayPassengerInfoHolder.getU_d_avatar(), evaluateItemHolder.avatar,
					ImageOptions.maleAvatarOptions);
			evaluateItemHolder.name.setText(driverSayPassengerInfoHolder.getU_d_nickname() + "先生");
		}
		// The holder fields endPlace, sex and age receive the owner's car model, the trip count (a
		// count of 3 becomes 拼车3次) and the review text.
		evaluateItemHolder.endPlace.setText(driverSayPassengerInfoHolder.getU_car_model());
		evaluateItemHolder.sex.setText("拼车" + driverSayPassengerInfoHolder.getU_d_startoff_sum() + "次");
		evaluateItemHolder.age.setText(driverSayPassengerInfoHolder.getE_content());

		// 乘客信息
		String uPSex = driverSayPassengerInfoHolder.getU_p_sex();
		// The passenger side repeats the same sex-code rule, writing the passenger's avatar and
		// name into driverAvatar and carInfo.
		if ("1".equals(uPSex)) {
			ImageLoader.getInstance().displayImage(driverSayPassengerInfoHolder.getU_p_avatar(), evaluateItemHolder.driverAvatar,
					ImageOptions.maleAvatarOptions);
			evaluateItemHolder.carInfo.setText(driverSayPassengerInfoHolder.getU_p_nickname() + "先生");
		} else if ("2".equals(uPSex)) {
			ImageLoader.getInstance().displayImage(driverSayPassengerInfoHolder.getU_p_avatar(), evaluateItemHolder.driverAvatar,
					ImageOptions.femaleAvatarOptions);
			evaluateItemHolder.carInfo.setText(driverSayPassengerInfoHolder.getU_p_nickname() + "女士");
		} else {
			ImageLoader.getInstance().displayImage(driverSayPassengerInfoHolder.getU_p_avatar(), evaluateItemHolder.driverAvatar,
					ImageOptions.maleAvatarOptions);
			evaluateItemHolder.carInfo.setText(driverSayPassengerInfoHolder.getU_p_nickname() + "先生");
		}
		evaluateItemHolder.startPlace.setText("拼车" + driverSayPassengerInfoHolder.getU_p_startoff_sum() + "次");
		int score = 0;
		try {
			// A null or non-numeric score makes parseInt throw, and the catch then shows 5 stars;
			// a score of "4" shows 4 stars.
			score = Integer.parseInt(driverSayPassengerInfoHolder.getE_score());
		} catch (Exception e) {
			e.printStackTrace();
			score = 5;
		}
		evaluateItemHolder.ratingBar.setNumSelected(score);
		try {
			// Any failure while formatting the creation time blanks the text, so a recycled row
			// never keeps another review's time.
			String comment = TimeUtil.getDriverAndPassengerSayTime(driverSayPassengerInfoHolder.getE_create_time());
			evaluateItemHolder.comment.setText(comment);
		} catch (Exception e) {
			evaluateItemHolder.comment.setText("");
			e.printStackTrace();
		}
		// 车主头像的点击事件
		evaluateItemHolder.avatar.setOnClickListener(new DriverSayAvatarClickListener(this, driverSayPassengerInfoHolder));
		// 乘客头像的点击事件
		evaluateItemHolder.driverAvatar.setOnClickListener(new PassengerSayAvatarClickListener(this, driverSayPassengerInfoHolder));
	}

	/**
	 * Swaps the list reference only. The caller has to call notifyDataSetChanged for the rows to
	 * redraw.
	 */
	public void setListData(List<DriverAndPassengerSayInfo> driverAndPassengerSayInfoList) {
		this.driverAndPassengerSayInfoList = driverAndPassengerSayInfoList;
	}

	public void setLookBigPicListener(StringCallback lookBigPicListener) {
		this.iLookBigPicListener = lookBigPicListener;
	}

}
