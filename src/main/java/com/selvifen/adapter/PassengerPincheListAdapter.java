/*
 * Binds a passenger's carpool orders to list rows, and the row's look depends on which tab the
 * adapter was built for. getView reuses a cached holder, turns the order's status strings into
 * integer codes, and picks a status source per tab: route status for tab 0, order status for tabs
 * 1 and 2. It then sets the status label, the muted or normal row colors, an optional countdown
 * ring and the price text. The auto-refresh flag hides the next row that is bound, then clears
 * itself.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.OrderP;
import com.selvifen.util.DateUtil;
import com.selvifen.util.TimeUtil;
import com.selvifen.view.TimeRing;

import java.util.List;

public class PassengerPincheListAdapter extends BaseAdapter {
	
	private final Context mContext;
	private List<OrderP> mOrders; 
	private int mTab = 0;	// 0:pinche, 1: doing, 2:done
	/**
	 * When true, the next getView call hides its row instead of filling it; setHideItemInfo then
	 * resets this to false, so only that one bind is affected.
	 */
	private boolean isAutoRefresh = false;
	public PassengerPincheListAdapter(Context context,int mTab,List<OrderP> mOrders,boolean isAutoRefresh) {
		super();
		this.mContext = context;
		this.mOrders = mOrders;
		this.mTab = mTab;
		this.isAutoRefresh = isAutoRefresh;
	}
	// 设置状态灰色灰色
	private void setGrayColor(PassengerPincheHolder viewHolder ,boolean isGray){
		// Each branch sets all seven icons and texts, so a recycled row never keeps colors from a
		// row it showed before.
		if (isGray) {
			viewHolder.startOffTimeImg.setImageResource(R.drawable.ic_station_end_icon_gray);
			viewHolder.startPlaceImg.setImageResource(R.drawable.dot_circle_gray2);
			viewHolder.endPlaceImg.setImageResource(R.drawable.dot_circle_gray2);
			viewHolder.startOffTimeText.setTextColor(Color.parseColor("#c4c2c2"));
			viewHolder.fromText.setTextColor(Color.parseColor("#c4c2c2"));
			viewHolder.toText.setTextColor(Color.parseColor("#c4c2c2"));
			viewHolder.priceText.setTextColor(Color.parseColor("#c4c2c2"));
		}else{
			viewHolder.startOffTimeImg.setImageResource(R.drawable.ic_station_end_icon);
			viewHolder.startPlaceImg.setImageResource(R.drawable.dot_green_stroke);
			viewHolder.endPlaceImg.setImageResource(R.drawable.dot_blue_stroke);
			viewHolder.startOffTimeText.setTextColor(Color.parseColor("#4a4a4a"));
			viewHolder.fromText.setTextColor(Color.parseColor("#4a4a4a"));
			viewHolder.toText.setTextColor(Color.parseColor("#4a4a4a"));
			viewHolder.priceText.setTextColor(Color.parseColor("#F35454"));
		}
	}
	//设置订单状态
	private void setOrderStatus(PassengerPincheHolder viewHolder,int oStatus,String psgNoEvaluate){
		// Only codes 0 through 3 clear isGray, so every negative code, and any code not listed,
		// gets the muted colors. A code with no case also leaves the status text as the recycled
		// view last had it.
		boolean isGray = true;
		switch (oStatus) {
		case 0:
			viewHolder.statusText.setText("找车中");
			viewHolder.statusText.setTextColor(Color.parseColor("#007eff"));
			isGray = false;
			break;
		case 1:
			viewHolder.statusText.setText("待上车");
			viewHolder.statusText.setTextColor(Color.parseColor("#f5a623"));
			isGray = false;
			break;
		case 2:
			viewHolder.statusText.setText("待上车");
			viewHolder.statusText.setTextColor(Color.parseColor("#007eff"));
			isGray = false;
			break;
		case 3:
			String flag = psgNoEvaluate;
			// Only the exact string "0" gives the not-yet-rated label; null, empty or any other
			// value gives the plain success label. This case sets no text color, so the label
			// keeps whatever color it already had.
			if (TextUtils.equals("0", flag)) {
				viewHolder.statusText.setText("搭车成功,未评价");
			} else {
				viewHolder.statusText.setText("搭车成功");
			}
			isGray = false;
			break;

		case -4:
			viewHolder.statusText.setText("乘客取消待支付订单");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -8:
			viewHolder.statusText.setText("订单支付失败");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -3:
			viewHolder.statusText.setText("订单支付超时");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -5:
			viewHolder.statusText.setText("乘客取消已支付订单");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -6:
			viewHolder.statusText.setText("车主已取消订单");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -9:
			viewHolder.statusText.setText("客服已取消订单");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -10:
			viewHolder.statusText.setText("取消待确认");
			viewHolder.statusText.setTextColor(Color.parseColor("#007eff"));
			break;
		case -11:
			viewHolder.statusText.setText("搭车已取消");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -2:
			viewHolder.statusText.setText("拼车超时取消");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -1:
			viewHolder.statusText.setText("无匹配路线");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		default:
			break;
		}
		// Colors are applied after the switch so that every code, including unmatched ones, sets
		// the rest of the row consistently.
		setGrayColor(viewHolder, isGray);
	}
	//设置行程状态
	private void setRouteStatus(PassengerPincheHolder viewHolder,int rStatus){
		// This has the same pattern as setOrderStatus but uses route codes. Codes -4 and -7 show
		// the same text, and only code 0 keeps the normal colors.
		boolean isGray = true;
		switch (rStatus) {
		case -1:
			viewHolder.statusText.setText("无路线匹配");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case 0:
			viewHolder.statusText.setText("找车中");
			viewHolder.statusText.setTextColor(Color.parseColor("#007eff"));
			isGray = false;
			break;
		case -2:
			viewHolder.statusText.setText("拼车超时取消");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -4:
			viewHolder.statusText.setText("您已取消拼车");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -7:
			viewHolder.statusText.setText("您已取消拼车");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		case -10:
			viewHolder.statusText.setText("取消待确认");
			viewHolder.statusText.setTextColor(Color.parseColor("#007eff"));
			break;
		case -11:
			viewHolder.statusText.setText("拼车已取消");
			viewHolder.statusText.setTextColor(Color.parseColor("#858585"));
			break;
		default:
			break;
		}
		setGrayColor(viewHolder, isGray);
	}
	// 设置时间圆环
	private void setTimeRing(int mm,PassengerPincheHolder viewHolder){
		// A negative mm hides the whole ring; getView passes -1 on purpose when no countdown
		// applies. Zero still shows a ring reading 0.
		if(mm>=0){
			viewHolder.timeRingWrap.setVisibility(View.VISIBLE);
			
			viewHolder.timeRing.setInnerRingColor(Color.parseColor("#007eff"));
			viewHolder.timeRing.setOutRingColor(Color.parseColor("#9b9b9b"));
			viewHolder.timeRing.setMinutes(mm);
			
			viewHolder.timeRingText.setTextColor(Color.parseColor("#007eff"));
			viewHolder.timeRingUnit.setTextColor(Color.parseColor("#007eff"));
			
			viewHolder.timeRingText.setText(""+mm);
		}else{
			viewHolder.timeRingWrap.setVisibility(View.GONE);
		}
		
	}
	public int getCount() {
		return mOrders.size();
	}

	public Object getItem(int position) {
		return mOrders.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PassengerPincheHolder viewHolder;
		if(convertView == null){
			// This cast requires mContext to be an Activity, and a ClassCastException follows
			// otherwise. Inflating with a null parent means the item root's layout params are not
			// applied.
			convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.list_item_pincheitem, null);
			viewHolder = new PassengerPincheHolder(this);
			
			viewHolder.startOffTimeImg = (ImageView) convertView.findViewById(R.id.line_startOff_time_img);
			viewHolder.startPlaceImg = (ImageView)convertView.findViewById(R.id.img_start_place);
			viewHolder.endPlaceImg = (ImageView)convertView.findViewById(R.id.img_end_place);
			
			viewHolder.startOffTimeText = (TextView) convertView.findViewById(R.id.line_startOff_time_txt);
			viewHolder.fromText = (TextView)convertView.findViewById(R.id.txt_from);
			viewHolder.toText = (TextView)convertView.findViewById(R.id.txt_to);
			viewHolder.priceText = (TextView)convertView.findViewById(R.id.txt_price);
			viewHolder.statusText = (TextView)convertView.findViewById(R.id.txt_status);
			
			viewHolder.timeRing = (TimeRing)convertView.findViewById(R.id.time_ring);
			viewHolder.timeRingText = (TextView)convertView.findViewById(R.id.tv_time_ring_text);
			viewHolder.timeRingUnit = (TextView)convertView.findViewById(R.id.tv_time_ring_unit);
			viewHolder.timeRingWrap = (RelativeLayout)convertView.findViewById(R.id.rl_time_ring_wrap);
			viewHolder.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_item_passenger_pinche);
			// The holder is stored in the view's default tag, while the order goes under a keyed
			// tag further down, so the two never overwrite each other.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (PassengerPincheHolder) convertView.getTag();
		}
		
		// While the flag is set, the row's data is not bound at all; only its container is hidden.
		if(isAutoRefresh == true){
			setHideItemInfo(viewHolder);
		}else{
			// This is set back to visible because a recycled view may be one that setHideItemInfo
			// hid.
			viewHolder.itemLayout.setVisibility(View.VISIBLE);
			OrderP order = mOrders.get(position);
			if (order != null) {
				//设置出发时间
				String startoff_time = DateUtil.getDateDescription(order.getR_start_off_time());
				viewHolder.startOffTimeText.setText(startoff_time);
				//设置出发地点
				viewHolder.fromText.setText(order.getR_start_place());
				//设置目的地点
				viewHolder.toText.setText(order.getR_end_place());
			
				//设置订单状态
				int oStatus;
				if (TextUtils.isEmpty(order.getO_status())) {
					// An empty order status falls back to code -9, which setOrderStatus shows with
					// a muted label. A non-numeric string makes parseInt throw
					// NumberFormatException.
					oStatus = -9;
				} else {
					oStatus = Integer.parseInt(order.getO_status());
				}
				//设置是否评论
				String psgNoEvaluate = order.getO_p_evaluate_score();
				//行程状态
				int rStatus;
				if(TextUtils.isEmpty(order.getR_status())){
					// An empty route status becomes -1, which setRouteStatus shows as "no route
					// matched" in muted colors.
					rStatus = -1;
				}else{
					rStatus = Integer.parseInt(order.getR_status()); 
				}
				switch (mTab) {
				case 0://待出行
					//显示拼车状态
					viewHolder.statusText.setVisibility(View.VISIBLE);
					//正在找车则显示时间圆环
					if(rStatus==0){
						String timeStr = order.getR_start_off_time();
						// The ring value is the smaller of the time left before departure and a
						// one-hour window counted from when the route was created.
						long limitTimeLong = TimeUtil.getTimeCount(order.getR_created_time(),60*60);
						int timeRing = (int) TimeUtil.getRestTime(timeStr,order.getServer_time());
						timeRing = Math.min(timeRing, (int)limitTimeLong);
						// Integer division truncates toward zero. For a value of 3900, 3900/60 is
						// 65 and 65%60 is 5, so the ring shows 5. For -30, the result is 0 and the
						// ring still shows; for -120, the result is -2 and the ring is hidden.
						int mm = timeRing/60%60;
						setTimeRing(mm, viewHolder);
					}else{
						setTimeRing(-1, viewHolder);
					}
					setRouteStatus(viewHolder, rStatus);
					break;
				case 1://已出行
					//显示订单状态
					viewHolder.statusText.setVisibility(View.VISIBLE);
					if(oStatus==1){
						String timeStr = order.getR_start_off_time();
						// This uses the same computation as tab 0, but the window is 900 and is
						// counted from the order time. It applies only when the order status is 1.
						long limitTimeLong = TimeUtil.getTimeCount(order.getO_order_time(),900);
						int timeRing = (int) TimeUtil.getRestTime(timeStr,order.getServer_time());
						timeRing = Math.min(timeRing, (int)limitTimeLong);
						int mm = timeRing/60%60;
						setTimeRing(mm, viewHolder);
					}else{
						setTimeRing(-1, viewHolder);
					}
					setOrderStatus(viewHolder, oStatus,psgNoEvaluate);
					break;
				case 2://历史订单
					// On the history tab the ring is always hidden, so a recycled row cannot keep
					// a countdown.
					viewHolder.timeRingWrap.setVisibility(View.GONE);
						viewHolder.statusText.setVisibility(View.VISIBLE);
						setOrderStatus(viewHolder, oStatus, psgNoEvaluate);
					break;
				default:
					break;
				}
			} 
			boolean is_sfc = order.is_sfc();
			//设置价格或免费顺风车
			if ((mTab == 1 || mTab == 2) && is_sfc == true) {
				viewHolder.priceText.setText("免费顺风车");// 价格
				viewHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.white));
				viewHolder.priceText.setBackgroundResource(R.drawable.shape_round_rectangle);
			}else{
				//显示价格
				viewHolder.priceText
						.setText(order.getR_price() + "元");
				// Both branches set text, color and background, because the views are recycled and
				// one branch's background would otherwise stay on rows that use the other branch.
				viewHolder.priceText.setTextColor(mContext.getResources().getColor(
						R.color.houseful_gray));
				viewHolder.priceText.setBackgroundColor(Color.WHITE);
			}
			//将对应的item信息存入tag
			convertView.setTag(R.drawable.alipay_icon, order);
		}
		return convertView;
	}
	public void setHideItemInfo(PassengerPincheHolder viewHolder) {
		// Only the outer container is hidden; the child views keep their old contents until the
		// row is bound again.
		viewHolder.itemLayout.setVisibility(View.GONE);
		isAutoRefresh = false;
		
	}
	
	/**
	 * This only swaps the list reference; it does not notify the list view, so the caller must
	 * trigger a refresh.
	 */
	public void setOrderPList(List<OrderP> list){
		this.mOrders = list;
	}

}
