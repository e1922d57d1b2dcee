package com.selvifen.driver.pinche.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMChatManager;
import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.driver.pinche.AllEvaluateActivity;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.map.MapRouteHelper;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.OrderDetail;
import com.selvifen.user.activity.UserInfoActivity;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.DateUtil;
import com.selvifen.view.BadgeView;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

import java.util.ArrayList;
import java.util.List;

public class PassengerHeadAndRouteInfoFragment extends BaseFragment implements View.OnClickListener {

	final String tag = getClass().getSimpleName();
	private static String passengerId;
	private static boolean hasSfc = false;// 为true时隐藏车费

	private View rootView;
	ImageView expandArrow;// 箭头
	private View routePanel;// 线路详情面板
	private LinearLayout bottomLayout;
	private MapView mapView;// 地图
	private MapRouteHelper routeOverlay;
	private View evaluateView;// 评价

	private OrderDetail orderDetail;
	CircleImageView avatarView;// 头像
	ImageView chatButton;// 聊天按钮

	private TextView nameView;// 昵称
	private TextView startOffSumView;// 已搭次数
	private CommonRatingBar ratingBar;// 星级

	ImageView callButton;// 电话按钮
	ImageView locateButton;// 定位按钮
	private View actionView;

	private TextView timeView;// 开车时间
	private TextView startPlaceView;// 起点
	private TextView endPlaceView;// 终点
	private TextView remarkView;// 备注

	private View remarkContainer;

	private View reasonContainer;
	private TextView reasonView;// 原因
	private TextView reasonAction;// 疑问

	private FrameLayout badgeContainer;
	private BadgeView unreadBadge;
	OrderDetailLoadedListener orderInfo;

	private TextView priceView;// 车费

	private final ResultCallback loadCallback = new PassengerDetailCallback(this);

	public static PassengerHeadAndRouteInfoFragment newInstance(String uniqueId) {
		PassengerHeadAndRouteInfoFragment f = new PassengerHeadAndRouteInfoFragment();
		setPassengerId(uniqueId);
		return f;
	}

	public static PassengerHeadAndRouteInfoFragment newInstance(String uniqueId, boolean isServiceCharge) {
		PassengerHeadAndRouteInfoFragment f = new PassengerHeadAndRouteInfoFragment();
		setPassengerId(uniqueId);
		hasSfc = isServiceCharge;
		return f;
	}

	public static void setPassengerId(String uniqueId) {
		passengerId = uniqueId;
	}

	private double parseCoordinate(String cs) {
		double o2 = 0;
		if (!TextUtils.isEmpty(cs)) {
			o2 = Double.parseDouble(cs);
		}
		return o2;
	}

	private void updateUnreadCount() {
		boolean phoneValid = false;
		try {
			phoneValid = AppUtils2.isValidPhoneNumber(orderDetail.getU_phone());
		} catch (Exception e) {}
		if (phoneValid) {
			if (chatButton.getVisibility() == View.VISIBLE) {
				int totalCount = 0;
				if (!TextUtils.isEmpty(orderDetail.getU_phone())) {
					totalCount = EMChatManager.getInstance().getConversation(orderDetail.getU_phone()).getUnreadMsgCount();
				}
				if (totalCount == 0) {
					unreadBadge.setVisibility(View.GONE);
				} else {
					unreadBadge.setText("" + totalCount);
					unreadBadge.show();
					unreadBadge.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void initViews() {
		getArguments();
		evaluateView = rootView.findViewById(R.id.ll_fpi_evaluate);
		routePanel = rootView.findViewById(R.id.ll_request_paticipate_outward);
		// 地图
		mapView = (MapView) rootView.findViewById(R.id.bmapView);

		// 地图下面的信息栏
		RelativeLayout bottomBar = (RelativeLayout) rootView.findViewById(R.id.rl_fpi_bottombar);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_fpi_bottom_root);

		// 按钮栏
		actionView = rootView.findViewById(R.id.rl_fpi_active);

		// 乘客信息
		avatarView = (CircleImageView) rootView.findViewById(R.id.rd_infopanel_avatar);

		priceView = (TextView) rootView.findViewById(R.id.tv_fpi_cost);

		nameView = (TextView) rootView.findViewById(R.id.tv_passenger_nickname);
		startOffSumView = (TextView) rootView.findViewById(R.id.tv_passenger_dafengs);
		callButton = (ImageView) rootView.findViewById(R.id.iv_phone);
		chatButton = (ImageView) rootView.findViewById(R.id.fpi_chat_button);
		ratingBar = (CommonRatingBar) rootView.findViewById(R.id.rd_infopanel_rb_for_driver);

		// 行程信息
		timeView = (TextView) rootView.findViewById(R.id.tv_sshow_fahcart_time);
		startPlaceView = (TextView) rootView.findViewById(R.id.tv_start);
		endPlaceView = (TextView) rootView.findViewById(R.id.tv_end);

		remarkContainer = rootView.findViewById(R.id.rl_fpi_remark);
		remarkView = (TextView) rootView.findViewById(R.id.tv_fpi_remark);
		locateButton = (ImageView) bottomLayout.findViewById(R.id.iv_route_location);

		reasonContainer = rootView.findViewById(R.id.ll_fpi_order_reason);
		reasonView = (TextView) rootView.findViewById(R.id.tv_fpi_order_reason);
		reasonAction = (TextView) rootView.findViewById(R.id.tv_fpi_order_reason_action);

		badgeContainer = (FrameLayout) rootView.findViewById(R.id.rl_fpi_active_chat);
		unreadBadge = new BadgeView(getActivity(), badgeContainer);
		unreadBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		unreadBadge.setTextSize(12);
		unreadBadge.setVisibility(View.GONE);

		bottomBar.setOnClickListener(this);
		callButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		expandArrow = (ImageView) rootView.findViewById(R.id.iv_route_info_show);
		expandArrow.setSelected(true);
		routePanel.setVisibility(View.VISIBLE);
		bottomLayout.setOnTouchListener(new PassengerHeadTouchListener(this));
		loadOrderDetail(passengerId  + "");
	}
	
	public void setOrderInfo(OrderDetailLoadedListener orderInfo) {
		this.orderInfo = orderInfo;
	}

	// 绑定乘车信息
	public void bindPassengerInfo(OrderDetail detail) {

		String avatar, name = null, is_recommend;
		avatar = detail.getU_avatar();
		name = detail.getU_nickname();
		is_recommend = detail.getP_is_insurance();
		int orderTotalScore = getResources().getInteger(R.integer.stat_total_score);
		int rate = -1;
		int orderCount = -1;
		try {
			if (!TextUtils.isEmpty(detail.getU_p_evaluate_score())) {
				rate = Integer.parseInt(detail.getU_p_evaluate_score());
			} else {
				rate = 0;
			}
		} catch (NumberFormatException e) {
			rate = orderTotalScore;
			e.printStackTrace();
		}
		try {
			if (!TextUtils.isEmpty(detail.getU_p_evaluate_sum())) {
				orderCount = Integer.parseInt(detail.getU_p_evaluate_sum());
			} else {
				orderCount = 0;
			}
		} catch (NumberFormatException e) {
			orderCount = 0;
			e.printStackTrace();
		}
		try {
			if (orderCount > 0) {
				rate = rate / orderCount;
			} else {
				rate = orderTotalScore;
			}
		} catch (Exception e) {
			rate = orderTotalScore;
			e.printStackTrace();
		}
		loadAvatar(avatar);
		String sex = detail.getU_sex();
		if ("1".equals(sex)) {
			nameView.setText(name + "先生");
		} else if ("2".equals(sex)) {
			nameView.setText(name + "女士");
		} else {
			nameView.setText(name + "先生");
		}
		if (TextUtils.equals(is_recommend, "1") && isAdded()) {
			Drawable drawable = getResources().getDrawable(R.drawable.bd_icon);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			nameView.setCompoundDrawables(null, null, drawable, null);
		} 
		ratingBar.setNumSelected(rate);
		startOffSumView.setText("已搭" + detail.getU_p_startoff_sum() + "次");
		updateActionVisibility(detail);
	}

	@Override
	public void loadData() {

	}

	public void updateActionVisibility(OrderDetail detail) {
		String status = detail.getO_status();
		int statusCode = -100;
		try {
			statusCode = Integer.parseInt(status);
		} catch (Exception e) {
		}
		switch (statusCode) {
		case -10:
		case 1:
		case 2:
		case 3:
			actionView.setVisibility(View.VISIBLE);
			break;
		default:
			// 隐藏按钮栏
			actionView.setVisibility(View.GONE);
			break;
		}
		updateUnreadCount();
	}

	public void loadOrderDetail(String orderId) {
		try {
			ApiClient.getDriverOrderDetail(orderId, loadCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void centerOnLocation() {
		LogUtil2.log("LOC", LocationService.latitude + ": " + LocationService.longitude);
		MapStatusUpdate m = MapStatusUpdateFactory.newLatLng(new LatLng(LocationService.latitude,
				LocationService.longitude));
		mapView.getMap().animateMapStatus(m);
	}

	public void bindRouteInfo(OrderDetail detail) {
		boolean hideCost = false;
		String startTime, price, startPlace, endPlace, remark, reason, count, status;
		startTime = detail.getP_r_start_off_time();
		price = detail.getP_r_price();
		startPlace = detail.getP_r_start_place();
		endPlace = detail.getP_r_end_place();
		remark = detail.getP_r_remark();
		reason = detail.getReason();
		count = detail.getP_r_person_sum().trim();
		status = detail.getO_status();

		timeView.setText(DateUtil.getDateDescription(startTime));
		startPlaceView.setText(startPlace);
		endPlaceView.setText(endPlace);
		StringBuffer stringBuffer = new StringBuffer();
		if (!TextUtils.isEmpty(count)) {
			stringBuffer.append("共" + count + "人。");
		}
		if (!TextUtils.isEmpty(remark)) {
			if (remark.contains("谢")) {
				stringBuffer.append(remark);
			} else {
				stringBuffer.append(remark + " 谢谢！");
			}
		} else if (!TextUtils.isEmpty(stringBuffer.toString().trim())) {
			stringBuffer.append("谢谢！");
		}
		if (TextUtils.isEmpty(stringBuffer.toString().trim())) {
			remarkContainer.setVisibility(View.GONE);
		} else {
			remarkView.setText(stringBuffer.toString());
			remarkContainer.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(reason) && (TextUtils.equals("-10", status) || TextUtils.equals("-1\uff11", status))) {
			reasonContainer.setVisibility(View.VISIBLE);
			reasonView.setText(reason);
			reasonAction.setOnClickListener(new PassengerHeadClickListener(this));
		} else {
			reasonContainer.setVisibility(View.GONE);
		}
		
		if (hasSfc || detail.is_sfc()) {
			hideCost = true;
		}
		// 隐藏车费
		priceView.setText(hideCost ? "" : price + "元");
	}

	public void loadAvatar(String avatarUrl) {
		FragmentActivity activity = getActivity();
		if (!TextUtils.isEmpty(avatarUrl) && activity != null) {
			ImageOptions.displayAvatar(avatarUrl, avatarView);
		}
	}

	public void refreshBadge() {
		updateUnreadCount();
	}

	public void showRoute(OrderDetail detail) {
		routeOverlay = new MapRouteHelper(getActivity(), mapView);
		LatLng s2 = new LatLng(parseCoordinate(detail.getP_r_start_x()), parseCoordinate(detail.getP_r_start_y()));
		LatLng e2 = new LatLng(parseCoordinate(detail.getP_r_end_x()), parseCoordinate(detail.getP_r_end_y()));
		LatLng s1 = new LatLng(parseCoordinate(detail.getD_r_start_x()), parseCoordinate(detail.getD_r_start_y()));
		LatLng e1 = new LatLng(parseCoordinate(detail.getD_r_end_x()), parseCoordinate(detail.getD_r_end_y()));

		String start1 = detail.getP_r_start_place();
		String end1 = detail.getP_r_end_place();
		routeOverlay.setRouteNames(start1, end1);
		routeOverlay.planRouteWithWaypoints(s1, s2, e2, e1);
	}
	

	public void showTipDialog() {
		List<String> list = new ArrayList<String>();
		list.add("亲，建议您主动与乘客联系，达成一致后，再做决定哦～如沟通不畅，可轰炸客服热线找小薇帮忙…");
		DialogUtil.showListDialog(getActivity(), null, "好的", list, null);
	}

	public void setOrderDetail(OrderDetail orderDetail) {
		this.orderDetail = orderDetail;
	}

	public void reloadOrderDetail() {
		loadOrderDetail(passengerId);
	}

	@Override
	public void onClick(View v) {
		String target;
		switch (v.getId()) {
		case R.id.rd_infopanel_avatar:
			if (orderDetail != null) {
				target = orderDetail.getU_id();
				if (!TextUtils.isEmpty(target)) {
					Intent intent = new Intent(getActivity(),
							UserInfoActivity.class);
					intent.putExtra("u_id", target);
					intent.putExtra("person_type", "1");//乘客
					startActivity(intent);
				}
			}
			break;
		case R.id.iv_phone:
			if (orderDetail != null) {
				String phone = orderDetail.getU_phone();
				if (!TextUtils.isEmpty(phone)) {
					Intent i = new Intent(
							Intent.ACTION_CALL,
							Uri.parse("tel:" + phone));
					getActivity().startActivity(i);
				}
			}
			break;
		case R.id.ll_fpi_evaluate:
			if (orderDetail != null) {
				target = orderDetail.getU_id();
				Bundle bundle = new Bundle();
				bundle.putString("PERSON_TYPE", "2");
				bundle.putString("u_id", target);
				Intent intent = new Intent(getActivity(), AllEvaluateActivity.class);
				intent.putExtras(intent);
				startActivity(intent);
			}
			break;
		case R.id.rl_fpi_bottombar:
			if (routePanel.getVisibility() == View.VISIBLE) {
				expandArrow.setSelected(false);
				routePanel.setVisibility(View.GONE);
			} else {
				expandArrow.setSelected(true);
				routePanel.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.iv_route_location:
			centerOnLocation();
			break;
		case R.id.fpi_chat_button:
			if (orderDetail != null) {
				unreadBadge.setVisibility(View.GONE);
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				intent.putExtra("chatType", 1);
				intent.putExtra("userId", orderDetail.getU_phone());
				intent.putExtra("PERSON_TYPE", "1");
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.driver_fragment_passenger_info, null);
		initViews();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (routeOverlay != null) {
			routeOverlay.release();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		updateUnreadCount();
	}
}
