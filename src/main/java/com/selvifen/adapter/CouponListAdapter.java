package com.selvifen.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Coupon;

import java.util.List;

/**
 * 优惠券列表：金额、过期时间、来源、是否过期（条目与已使用的优惠券相同）
 */
public class CouponListAdapter extends BaseAdapter {

	private Activity activity;
	private List<Coupon> coupons;

	public CouponListAdapter(Activity activity, List<Coupon> coupons) {
		this.activity = activity;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Coupon coupon = coupons.get(position);
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.activity_coupon_list_item_gray, null);
			RouteSummaryHolder holder = new RouteSummaryHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.startPlace = (TextView) convertView.findViewById(R.id.activity_coupon_detail_time);
			holder.endPlace = (TextView) convertView.findViewById(R.id.activity_coupon_detail_price);
			holder.time = (TextView) convertView.findViewById(R.id.activity_coupon_detail_from);
			holder.seats = (TextView) convertView.findViewById(R.id.coupon_detail_status);
			convertView.setTag(R.drawable.adv_normal, holder);
		}
		RouteSummaryHolder holder = (RouteSummaryHolder) convertView.getTag(R.drawable.adv_normal);
		// CouponSelectListener reads the coupon from the row
		convertView.setTag(coupon);
		holder.startPlace.setText(coupon.getC_dead_time() + " 过期");
		holder.endPlace.setText(coupon.getC_money());
		holder.time.setText("来自" + coupon.getC_source());
		holder.seats.setText(TextUtils.equals("1", coupon.getIs_dead()) ? "已过期" : "未过期");
		return convertView;
	}
}
