/*
 * Lists OnSale records as rows showing an expiry time, amount, source and a status word chosen by
 * tab. getView inflates a row and caches a RouteSummaryHolder only when no view is recycled, then
 * binds through setItemInfo or, while isAutoRefresh is set, setHideItemInfo. Two of the three
 * constructors leave the list null, so setListData must be called before the adapter is asked for
 * rows.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.OnSale;

import java.util.List;

public class OnSaleUsedAdapter extends BaseAdapter {
	private final Activity activity;

	private List<OnSale> onSaleList;
	
	/**
	 * Set only by the four-argument constructor and cleared by the first setHideItemInfo call, so
	 * at most one bind hides its row.
	 */
	private boolean isAutoRefresh = false;
	/**
	 * Defaults to 0 when a constructor without a tab is used.
	 */
	private int tab;

	public OnSaleUsedAdapter(Activity activity) {
		this.activity = activity;
	}
	
	public OnSaleUsedAdapter(Activity activity, List<OnSale> onSaleList) {
		this.activity = activity;
		this.onSaleList = onSaleList;
	}

	public OnSaleUsedAdapter(Activity activity, List<OnSale> onSaleList, boolean flag, int tab) {
		this.activity = activity;
		this.onSaleList = onSaleList;
		this.isAutoRefresh = flag;
		this.tab = tab;
	}
	
	@Override
	public int getCount() {
		return onSaleList.size();
	}

	@Override
	public Object getItem(int position) {
		return onSaleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OnSale onSale = onSaleList.get(position);
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.activity_coupon_list_item_gray, null);
			RouteSummaryHolder holder = new RouteSummaryHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.startPlace = (TextView) convertView.findViewById(R.id.activity_coupon_detail_time);
			holder.endPlace = (TextView) convertView.findViewById(R.id.activity_coupon_detail_price);
			holder.time = (TextView) convertView.findViewById(R.id.activity_coupon_detail_from);
			holder.seats = (TextView) convertView.findViewById(R.id.coupon_detail_status);
			convertView.setTag(holder);
		}
		
		RouteSummaryHolder holder = (RouteSummaryHolder)convertView.getTag();
		convertView.setTag(R.drawable.adv_normal, onSale);

		if(isAutoRefresh) {
			setHideItemInfo(holder, onSale);
		} else {
			setItemInfo(holder, onSale);
		}
		return convertView;
	}
	
	/**
	 * Hides the whole content block and clears the flag, so later binds of this or any other row
	 * go through setItemInfo and show content again.
	 */
	public void setHideItemInfo(RouteSummaryHolder holder, OnSale onSale) {
		holder.container.setVisibility(View.GONE);
		isAutoRefresh = false;
	}

	public void setItemInfo(RouteSummaryHolder holder, OnSale onSale) {
		holder.container.setVisibility(View.VISIBLE);
		// Produces text such as "<dead time> 过期", the plain amount, and "来自<source>".
		holder.startPlace.setText(onSale.getC_dead_time()+" 过期");
		holder.endPlace.setText(onSale.getC_money());
		holder.time.setText("来自"+onSale.getC_source());
		// 已使用
		if(tab == 0) 
			holder.seats.setText("已使用");
		// Tab 0 always shows 已使用. Tab 1 shows 已过期 when getIs_dead is "1" and 未过期 otherwise. Any
		// other tab leaves the status text from the row's earlier use.
		if(tab == 1){
			if(TextUtils.equals("1", onSale.getIs_dead()))
				holder.seats.setText("已过期");
			else
				holder.seats.setText("未过期");
		}
	}

	/**
	 * Only replaces the reference; notifyDataSetChanged is still needed for the list to redraw.
	 */
	public void setListData(List<OnSale> onSaleList) {
		this.onSaleList = onSaleList;
	}
}
