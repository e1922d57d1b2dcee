/*
 * Binds OrderP orders to sfc_shunlu_item rows, caching views in a ShunluOrderHolder kept as the
 * plain tag. Each row's order is attached under the R.drawable.adv_normal tag key.
 * setStatusDecription turns the order's numeric status into a text and calls setGrayStyle to
 * switch the row between grey and highlighted images and colors. It can then override the status
 * text color. When the adapter is built with isAutoRefresh true, the first row bound only hides
 * its status bar and clears the flag; later rows are bound in full.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.OrderP;
import com.selvifen.util.DateUtil;
import com.selvifen.view.CircleImageView;

import java.util.List;

public class SFCShunluAdapter extends BaseAdapter {
	/**
	 * Stays null with the one-argument constructor until setListData is called, and getCount and
	 * getView both need it set.
	 */
	private List<OrderP> orderList;
	private final Activity activity;
	/**
	 * Only a constructor sets it true, and setHideItemInfo clears it, so it stays false from then
	 * on.
	 */
	private boolean isAutoRefresh;

	public SFCShunluAdapter(Activity activity, List<OrderP> orderList) {
		this.activity = activity;
		this.orderList = orderList;
	}

	public SFCShunluAdapter(Activity activity, List<OrderP> orderList,
			boolean isAutoRefresh) {
		this.activity = activity;
		this.orderList = orderList;
		this.isAutoRefresh = isAutoRefresh;
	}

	public SFCShunluAdapter(Activity activity) {
		this.activity = activity;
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
		ShunluOrderHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.sfc_shunlu_item, null);
			holder = new ShunluOrderHolder();

			holder.statusInfoBar = (LinearLayout) convertView
					.findViewById(R.id.sfc_shunlu_item_statusInfoBar);

			holder.statusImage = ((ImageView) convertView
					.findViewById(R.id.sfc_shunlu_item_pic_status_for_other));
			holder.topRightArc = ((ImageView) convertView
					.findViewById(R.id.sfc_shunlu_item_arc_top_right));
			holder.bottomRightArc = ((ImageView) convertView
					.findViewById(R.id.sfc_shunlu_item_arc_bottom_right));
			holder.startTimeText = (TextView) convertView
					.findViewById(R.id.sfc_shunlu_item_start_time);
			holder.startPlaceText = (TextView) convertView
					.findViewById(R.id.sfc_shunlu_item_start_place);
			holder.endPlaceText = (TextView) convertView
					.findViewById(R.id.sfc_shunlu_item_end_place);

			holder.statusText = ((TextView) convertView
					.findViewById(R.id.sfc_shunlu_item_status_decription));
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.sfc_shunlu_item_driverAvator);
			holder.companyLogo = (ImageView) convertView.findViewById(R.id.near_route_companyLogo);
			convertView.setTag(holder);
		} else {
			holder = (ShunluOrderHolder) convertView.getTag();
		}
		// Set on every bind, recycled rows included, so the tag matches the row's current order.
		convertView.setTag(R.drawable.adv_normal, rowdata);

		if (isAutoRefresh) {
			setHideItemInfo(holder, rowdata);
		} else {
			setItemInfo(holder, rowdata);
		}

		return convertView;
	}

	/**
	 * 条目列表加载
	 * 
	 * @param view
	 * @param url
	 */
	public void loadImage(ImageView view, String url) {
		// An empty or null URL falls back to the wj_pic_man_bg placeholder.
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, view);
		} else {
			view.setImageResource(R.drawable.wj_pic_man_bg);
		}
	}

	/**
	 * 条目执行灰色化或高亮样式
	 * 
	 * @param holder
	 * @param gray
	 */
	public void setGrayStyle(ShunluOrderHolder holder, boolean gray) {
		// Both branches set every image and text color, so a recycled row does not keep the
		// previous order's style. The status text color set here is only a default that
		// setStatusDecription may override.
		if (gray) {
			holder.statusImage.setImageResource(R.drawable.sfc_shunlu_pic_status_3);
			holder.topRightArc
					.setImageResource(R.drawable.sfc_shunlu_arc_again_publish_top_right);

			holder.bottomRightArc
					.setImageResource(R.drawable.sfc_shunlu_arc_again_publish_top_right);

			int textGrayColor = Color.parseColor("#c4c2c2");
			holder.startTimeText.setTextColor(textGrayColor);
			holder.startPlaceText.setTextColor(textGrayColor);
			holder.endPlaceText.setTextColor(textGrayColor);
			holder.statusText.setTextColor(Color.parseColor("#858585"));
		} else {
			holder.statusImage.setImageResource(R.drawable.sfc_shunlu_pic_status_0);
			holder.topRightArc.setImageResource(R.drawable.sfc_shunlu_pic_status_order);

			holder.bottomRightArc
					.setImageResource(R.drawable.sfc_shunlu_pic_status_succ_finish);

			int textColor = Color.parseColor("#4A4A4A");
			holder.startTimeText.setTextColor(textColor);
			holder.startPlaceText.setTextColor(textColor);
			holder.endPlaceText.setTextColor(textColor);
			holder.statusText.setTextColor(Color.parseColor("#000000"));
		}
	}

	public void setHideItemInfo(ShunluOrderHolder holder, OrderP rowdata) {
		// Only the status bar changes; no other view in the row is touched.
		holder.statusInfoBar.setVisibility(View.GONE);
		// Clearing the flag sends every later getView call through setItemInfo.
		isAutoRefresh = false;
	}

	public void setItemInfo(ShunluOrderHolder holder, OrderP rowdata) {
		holder.statusInfoBar.setVisibility(View.VISIBLE);
		String startTime = rowdata.getR_start_off_time();
		holder.startTimeText.setText(DateUtil.getDateDescription(startTime));
		holder.startPlaceText.setText(rowdata.getR_start_place());
		holder.endPlaceText.setText(rowdata.getR_end_place());
		// Runs after the place texts are set and changes only the status text, colors and status
		// images.
		setStatusDecription(holder, rowdata);
		loadImage(holder.avatar, rowdata.getU_avatar());
		
		String logoUrl=rowdata.getCompany_logo();
		// Both branches set visibility, so a recycled row does not keep an earlier order's logo.
		if(!TextUtils.isEmpty(logoUrl)){
			ImageLoader.getInstance().displayImage(logoUrl, holder.companyLogo);
			holder.companyLogo.setVisibility(View.VISIBLE);
		}else{
			holder.companyLogo.setVisibility(View.GONE);
		}
	}

	/**
	 * @param orderList
	 *            the orderList to set
	 */
	public void setListData(List<OrderP> orderList) {
		this.orderList = orderList;
	}

	public void setStatusDecription(ShunluOrderHolder holder, OrderP rowdata) {
		int status = 0;
		// An empty or null status stays 0. A non-numeric status becomes -99, which matches no
		// case, so it shows 其它原因 in grey.
		if (!TextUtils.isEmpty(rowdata.getO_status())) {
			try {
				status = Integer.parseInt(rowdata.getO_status());
			} catch (Exception e) {
				status = -99;
				e.printStackTrace();
			}
		}
		// 0 means no override. Cases that leave it at 0, such as 1 and -11, keep the text color
		// setGrayStyle has just applied.
		int color = 0;
		String statusText = "";
		switch (status) {
		case -11:
			setGrayStyle(holder, true);
			statusText = "拼车已取消";
			break;
		case -10:
			statusText = "等待您同意";
			color = Color.parseColor("#51A7FF");
			setGrayStyle(holder, false);
			break;
		case -8:
			setGrayStyle(holder, true);
			statusText = "支付失败";
			break;
		case -6:
			setGrayStyle(holder, true);
			statusText = "司机操作取消";
			break;
		// -4 has no break and runs on into -5, so both statuses end with 乘客操作取消 in grey.
		case -4:
			setGrayStyle(holder, true);
		case -5:
			setGrayStyle(holder, true);
			statusText = "乘客操作取消";
			break;
		case -3:
			setGrayStyle(holder, true);
			statusText = "支付超时取消";
			break;
		case 0:
			color = Color.parseColor("#51A7FF");
			setGrayStyle(holder, false);
			// For type "5", sex "1" gives the 先生 form and any other value gives the 女士 form. Other
			// types show 乘客求搭车.
			if (TextUtils.equals("5", rowdata.getR_type())) {
				String nickname = rowdata.getU_nickname();
				if (TextUtils.equals(rowdata.getU_sex(), "1")) {
					statusText = "来自" + nickname + "先生的拼车邀请";
				} else {
					statusText = "来自" + nickname + "女士的拼车邀请";
				}
			} else {
				statusText = "乘客求搭车";
			}
			break;
		case 1:
			statusText = "待乘客支付";
			setGrayStyle(holder, false);
			break;
		case 2:
			statusText = "待乘客上车";
			color = Color.parseColor("#51A7FF");
			setGrayStyle(holder, false);
			break;
		case 3:
			// If either side's score equals "0" the text reads as not yet rated, in blue.
			// Otherwise it keeps the black color from setGrayStyle.
			if (TextUtils.equals("0", rowdata.getO_p_evaluate_score())
					|| TextUtils.equals("0", rowdata.getO_d_evaluate_score())) {
				statusText = "搭车成功  还未评价";
				color = Color.parseColor("#51A7FF");

			} else {
				statusText = "搭车成功";

			}
			setGrayStyle(holder, false);
			break;
		default:
			statusText = "其它原因";
			setGrayStyle(holder, true);
			break;
		}
		holder.statusText.setText(statusText);
		// 不透明颜色的int值为负数，所以只判断是否设置过
		if (color != 0) {
			holder.statusText.setTextColor(color);
		}
	}
}
