/*
 * Binds OrderP records to journey_item rows, with the tab value fixed at construction choosing
 * which score fills the rating bar and which decides the status label. getView inflates a row only
 * when no recycled view is given and caches its views in an EvaluateSummaryHolder tag. It then
 * passes the holder and order to setItemInfo, which does all the text and visibility work. The
 * list is shared by reference with the caller through getOrderList and setListData.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.OrderP;
import com.selvifen.util.DateUtil;
import com.selvifen.view.CommonRatingBar;

import java.util.List;

public class JourneyAdapter extends BaseAdapter {
	private Activity activity;

	private List<OrderP> orderList;
	/**
	 * 0 selects the first row layout (car line hidden); any other value selects the second (car
	 * line shown).
	 */
	private int tab;
	
	public JourneyAdapter(Activity activity, List<OrderP> orderList, int tab) {
		this.activity = activity;
		this.orderList = orderList;
		this.tab = tab;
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
	
	public List<OrderP> getOrderList() {
		return orderList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderP order = orderList.get(position);
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.journey_item, null);
			EvaluateSummaryHolder holder = new EvaluateSummaryHolder();
			holder.ratingBar = (CommonRatingBar) convertView.findViewById(R.id.rating_bar);
			holder.title = (TextView) convertView.findViewById(R.id.tv_time);
			holder.subtitle = (TextView) convertView.findViewById(R.id.tv_start);
			holder.date = (TextView) convertView.findViewById(R.id.tv_end);
			holder.content = (TextView) convertView.findViewById(R.id.tv_evaluate);
			holder.extra = (TextView) convertView.findViewById(R.id.tv_car_info);
			convertView.setTag(holder);
		}
		
		EvaluateSummaryHolder holder = (EvaluateSummaryHolder)convertView.getTag();
		// Keeps the bound order on the row under the key R.drawable.adv_normal, apart from the
		// holder tag, so it can be read back from the row view with that key.
		convertView.setTag(R.drawable.adv_normal, order);
		setItemInfo(holder, order);
		return convertView;
	}

	public void setItemInfo(EvaluateSummaryHolder holder, OrderP order) {
		String startTime = order.getR_start_off_time();
		holder.title.setText(DateUtil.getDateDescription(startTime));
		holder.subtitle.setText(order.getR_start_place());
		holder.date.setText(order.getR_end_place());
		
		String status = order.getO_status();
		// Stays -1 when the status is null or not a whole number, because parseInt throws and the
		// exception is swallowed; such rows fall into the cancelled branch below.
		int stat = -1;
		try {
			stat = Integer.parseInt(status);
		} catch(Exception e) {
		}
		if(tab == 0) {
			holder.ratingBar.setNumSelected(order.getO_p_evaluate_score());
			String dScore = order.getO_d_evaluate_score();
			
			// A negative status shows 已取消 with no background. Otherwise a score of "0", empty or
			// null shows 待评价 on the bordered background, and any other score shows 我已评.
			if(stat < 0) {
				holder.content.setText("已取消");
				holder.content.setBackgroundDrawable(null);
			} else if(TextUtils.equals("0", dScore) || TextUtils.isEmpty(dScore)) {
				holder.content.setText("待评价");
				holder.content.setBackgroundResource(R.drawable.border_cancel_reject_normal);
			} else {
				holder.content.setText("我已评");
				holder.content.setBackgroundDrawable(null);
			}
			
			holder.extra.setVisibility(View.GONE);
		}
		else {
			holder.ratingBar.setNumSelected(order.getO_d_evaluate_score());
			String pScore = order.getO_p_evaluate_score();
			if(stat < 0) {
				holder.content.setText("已取消");
				holder.content.setBackgroundDrawable(null);
			} else if(TextUtils.equals("0", pScore) || TextUtils.isEmpty(pScore)) {
				holder.content.setText("待评价");
				holder.content.setBackgroundResource(R.drawable.border_cancel_reject_normal);
			} else {
				holder.content.setText("我已评");
				holder.content.setBackgroundDrawable(null);
			}
			holder.extra.setVisibility(View.VISIBLE);

			// mask part of the car number
			String carNum = order.getU_car_num();
			// Keeps the first character and everything from index 5 on, with *** between them:
			// ABCDEFG becomes A***FG, and a five-character number becomes A***. A null, empty or
			// shorter number gives an empty string.
			String extra = !TextUtils.isEmpty(carNum) && carNum.length() >= 5
					? carNum.substring(0,1)+"***"+carNum.substring(5) : "";
			holder.extra.setText(order.getU_car_model() + " " + extra + " " + order.getU_car_color());
		}
	}

	/**
	 * Only swaps the reference; the caller must still call notifyDataSetChanged for the view to
	 * redraw.
	 */
	public void setListData(List<OrderP> orderList) {
		this.orderList = orderList;
	}
}
