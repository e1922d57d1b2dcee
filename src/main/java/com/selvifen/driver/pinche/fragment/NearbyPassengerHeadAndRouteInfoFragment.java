/*
 * Shows one nearby passenger's profile (avatar, name with title, average rating, ride count) and
 * trip (time, places, remark, price) above a Baidu map that follows the device location.
 * onCreateView inflates the layout, and bindViews looks up the views, wires the click listeners
 * and calls loadOrder. loadOrder uses the route id from the arguments, or the static
 * pendingRouteId when there are no arguments, and passes headLoadCallback, which holds this
 * fragment, to ApiClient.getNearbyRouteInfo. onActivityCreated then turns on the map's location
 * layer in following mode and starts a LocationClient. onDestroy stops the client, tears the map
 * down and releases the route overlay. The static sfcMode and pendingRouteId are written by
 * newInstance and shared by every instance, and they are read only when a fragment has no
 * arguments.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.driver.pinche.AllEvaluateActivity;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.map.MapRouteHelper;
import com.selvifen.model.OrderDetail;
import com.selvifen.model.Route;
import com.selvifen.user.activity.UserInfoActivity;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.DateUtil;
import com.selvifen.view.BadgeView;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

/**
 * 显示乘客数据
 */
public class NearbyPassengerHeadAndRouteInfoFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Tag for the process-id log line written in onCreate.
	 */
	final String logTag = this.getClass().getSimpleName();
	
	MapView mapView;
	private Context context;
	OrderDetailSelectedListener orderHelper;
	
	private LinearLayout bottomPanel; 
	private View panelView;
	private View evaluateEntry;
	ImageView toggleIcon;
	
	private View rootView;                                      

	CircleImageView avatarView;                              //头像
	private TextView nameView;					//姓名和性别
	private TextView startOffCountView;         //已搭次数
	private TextView remarkView;				//行程备注
	
	private TextView startPlaceView;            //开始地址
	private TextView endPlaceView;              //结束地址
	private TextView timeView;					//搭乘时间
	private TextView priceView;					//价格
	private CommonRatingBar ratingBar;
	
	private FrameLayout badgeContainer;
	ImageView chatIcon;
	private BadgeView unreadBadge;
	ImageView phoneButton;                      //拨打电话
	private View statusView;                    //动态显示状态值
	
	// 用于显示和测算路线的辅助类
	private MapRouteHelper routeOverlay; 
	RouteCallback callback;
	
	private Route route;
	private OrderDetail orderDetail;
	
	// 为true时不显示价格
	private static boolean sfcMode = false;
	
	/**
	 * 行程详单的id
	 */
	private static String pendingRouteId;

	private final ResultCallback routeLoadCallback = new NearbyPassengerRouteLoadCallback(this);
	
	/**
	 * The callback that loadOrder hands to ApiClient.getNearbyRouteInfo. It is built once per
	 * instance around this fragment so that the response can reach this fragment's views.
	 */
	private final ResultCallback headLoadCallback = new NearbyPassengerHeadLoadCallback(this);
	
	
	/**
	 * Stores routeId and sfc in the arguments and also in the static fields. bindViews and
	 * showRouteInfo fall back to the static copies only when getArguments() is null. Because the
	 * copies are static, each later call overwrites them for all instances.
	 */
	public static NearbyPassengerHeadAndRouteInfoFragment newInstance(String routeId, boolean sfc) {
		NearbyPassengerHeadAndRouteInfoFragment fragment = new NearbyPassengerHeadAndRouteInfoFragment();
		Bundle args = new Bundle();
		args.putString("routeId", routeId);
		args.putBoolean("sfc", sfc);
		fragment.setArguments(args);
		setPendingRouteId(routeId);
		sfcMode = sfc;
		return fragment;
	}
	
	/**
	 * Registered with locationClient in onActivityCreated.
	 */
	public NearbyPassengerLocationListener locationListener = new NearbyPassengerLocationListener(this);
	BaiduMap baiduMap;
	BitmapDescriptor locationIcon;
	LocationClient locationClient;
	
	MyLocationConfiguration.LocationMode locationMode;
	/**
	 * Starts true and is set back to true whenever the locate button is clicked.
	 */
	boolean followLocation = true;

	
    /**
     * The badge is shown only when the order's phone number passes AppUtils2.isValidPhoneNumber
     * and the chat icon is visible. If orderDetail is still null, for example when onResume runs
     * before the load finishes, the exception is caught inside the try and isPhoneValid stays
     * false. When the check fails, the badge is left as it is. Example: 3 unread messages set the
     * text to "3" and show the badge; 0 hides it.
     */
    private void refreshUnreadBadge() {
        boolean isPhoneValid = false;
        try {
            isPhoneValid = AppUtils2.isValidPhoneNumber(orderDetail.getU_phone());
        } catch (Exception ignore) {
        }
        if (isPhoneValid && chatIcon.getVisibility() == View.VISIBLE) {
            int unreadMsgCount = 0;
            if (!TextUtils.isEmpty(orderDetail.getU_phone())) {
                // 本地保存的该联系人的会话记录
                EMConversation conversation =
                        EMChatManager.getInstance().getConversation(orderDetail.getU_phone());
                // The chat conversation is keyed by the passenger's phone number, which is the
                // same id that the chat click passes to ChatActivity as userId.
                unreadMsgCount = conversation.getUnreadMsgCount();
            }
            if (unreadMsgCount == 0) {
                unreadBadge.setVisibility(View.GONE);
            } else {
                unreadBadge.setText(unreadMsgCount + "");
                unreadBadge.show();
                unreadBadge.setVisibility(View.VISIBLE);
            }
        }
    }
	
	/**
	 * Fallback route id, read by bindViews when the fragment has no arguments.
	 */
	protected static void setPendingRouteId(String pendingRouteId) {
		NearbyPassengerHeadAndRouteInfoFragment.pendingRouteId = pendingRouteId;
	}
	
	/**
	 * Null or empty text gives 0.0, and "12.5" gives 12.5. Text that is not numeric throws
	 * NumberFormatException, which is not caught here.
	 */
	private double parseDoubleOrZero(String value) {
	    double db = 0D;
        if (!TextUtils.isEmpty(value)) {
            db = Double.parseDouble(value);
        }
	    return db;
	}
	
	/**
	 * Copies a Route's passenger and trip fields into a new OrderDetail so that showDetail,
	 * showRouteInfo and drawRouteOnMap can take it. Phone, user id and order status are not
	 * copied.
	 */
	public OrderDetail toOrderDetail(Route mRoute) {
		OrderDetail orderDet = new OrderDetail();

		orderDet.setU_avatar(mRoute.getU_avatar());
		orderDet.setU_nickname(mRoute.getU_nickname());
		orderDet.setP_is_insurance(mRoute.getIs_insurance());
		orderDet.setU_p_evaluate_score(mRoute.getU_p_evaluate_score());
		orderDet.setU_p_evaluate_sum(mRoute.getU_p_evaluate_sum());
		orderDet.setP_r_person_sum(mRoute.getR_person_sum());
		orderDet.setU_sex(mRoute.getU_sex());
		orderDet.setU_p_startoff_sum(mRoute.getU_p_startoff_sum());
		orderDet.setP_r_start_off_time(mRoute.getR_start_off_time());
		
		orderDet.setP_r_price(mRoute.getR_price());
		orderDet.setP_r_start_place(mRoute.getR_start_place());
		orderDet.setP_r_end_place(mRoute.getR_end_place());
		orderDet.setP_r_remark(mRoute.getR_remark());
		orderDet.setP_r_start_x(mRoute.getR_start_x());
		orderDet.setP_r_start_place(mRoute.getR_start_place());
		
		orderDet.setP_r_start_y(mRoute.getR_start_y());
		orderDet.setP_r_end_place(mRoute.getR_end_place());
		orderDet.setP_r_end_x(mRoute.getR_end_x());
		orderDet.setP_r_end_y(mRoute.getR_end_y());
		return orderDet;
	}
	
	/**
	 * Needs rootView, so it must run after the inflate in onCreateView. It ends by starting the
	 * network load, so data is requested as soon as the view exists.
	 */
	public void bindViews() {
		Bundle args = getArguments();

		evaluateEntry = rootView.findViewById(R.id.evaluate_entry);
		evaluateEntry.setOnClickListener(this);

		panelView = rootView.findViewById(R.id.panelView);

		mapView = (MapView) rootView.findViewById(R.id.bmapView);
        RelativeLayout bottomPanelToggle= (RelativeLayout) rootView.findViewById(R.id.bottomPanelToggle);     
        bottomPanel = (LinearLayout) rootView.findViewById(R.id.bottomPanel);
        statusView = rootView.findViewById(R.id.status_view);
        avatarView = (CircleImageView) rootView.findViewById(R.id.oder_d_u_avater_iv);
        
		priceView = (TextView) rootView.findViewById(R.id.oder_d_price_tv);
        nameView = (TextView) rootView.findViewById(R.id.oder_d_u_name_tv);
        startOffCountView = (TextView) rootView.findViewById(R.id.oder_d_u_startoff_sum_tv);

        phoneButton = (ImageView) rootView.findViewById(R.id.oder_d_phone_iv);
        chatIcon = (ImageView) rootView.findViewById(R.id.chat_action);
        ratingBar = (CommonRatingBar) rootView.findViewById(R.id.oder_d_rb);

        timeView = (TextView) rootView.findViewById(R.id.oder_d_time_tv);
        startPlaceView = (TextView) rootView.findViewById(R.id.oder_d_start_place_tv);
        endPlaceView = (TextView) rootView.findViewById(R.id.oder_d_end_place_tv);
        remarkView = (TextView) rootView.findViewById(R.id.oder_d_price_info_tv);
        
        // 用于显示未读聊天信息的标记
        badgeContainer = (FrameLayout) rootView.findViewById(R.id.badge_container);
        // The badge is attached to badgeContainer and stays hidden until refreshUnreadBadge finds
        // unread messages.
        unreadBadge = new BadgeView(getActivity(), badgeContainer);
        unreadBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        unreadBadge.setTextSize(12.0F);
        unreadBadge.setVisibility(View.GONE);

        View locationOnIcon = rootView.findViewById(R.id.locationOn);
        locationOnIcon.setOnClickListener(this);
        
        // Hidden until updateStatusVisibility sees status 1 or 2.
        statusView.setVisibility(View.GONE);

        bottomPanelToggle.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        chatIcon.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        toggleIcon = (ImageView) rootView.findViewById(R.id.toggleIcon);
        // The selected state mirrors panel visibility; the bottomPanelToggle click always flips
        // the two together.
        toggleIcon.setSelected(true);
        
        panelView.setVisibility(View.VISIBLE);

        // The bottom panel's touch handling is delegated to a listener that receives this
        // fragment.
        View.OnTouchListener toucher = new NearbyPassengerHeadTouchListener(this);
        bottomPanel.setOnTouchListener(toucher);
		
		// The arguments win when present; otherwise the static id set by newInstance is used.
		loadOrder(args != null ? args.getString("routeId") : pendingRouteId);

	}

	public void setCallback(RouteCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Does nothing when the URL is empty or the fragment has no activity, so a response that
	 * arrives after detaching loads no image.
	 */
	public void loadAvatar(String url) {
		FragmentActivity activity = this.getActivity();
		if(!TextUtils.isEmpty(url) && activity != null) {
			ImageOptions.displayAvatar(url, avatarView);	
		}
	}
	
	/**
	 * The rating shown is the integer average total score / number of evaluations. Example: score
	 * "23" and sum "5" give 23/5 = 4. A missing, unparseable or zero sum keeps the default, which
	 * is R.integer.default_rating_score, or 5 if that lookup throws. An unparseable score with a
	 * positive sum divides the default instead, so 5/2 gives 2. The sumEvaluate > 0 guard keeps
	 * the division from dividing by zero.
	 */
	public void showDetail(OrderDetail orderDetail) {
		String u_avatar = orderDetail.getU_avatar();
		String u_nickname = orderDetail.getU_nickname();
		String p_is_insurance = orderDetail.getP_is_insurance();
		String u_p_evaluate_score = orderDetail.getU_p_evaluate_score();
		String u_p_evaluate_sum = orderDetail.getU_p_evaluate_sum();
		String u_sex = orderDetail.getU_sex();
		String u_p_startoff_sum = orderDetail.getU_p_startoff_sum();

		int defaultRS;
		int showRS;
		try {
			defaultRS = context.getResources().getInteger(R.integer.default_rating_score);
		} catch (Exception e) {
			defaultRS = 5;
			e.printStackTrace();
		}
		showRS = defaultRS;
		
		int sumScore;
		int sumEvaluate;
		
		try {
			sumScore = Integer.parseInt(u_p_evaluate_score);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			sumScore = defaultRS;	//当int转换异常的时候，设置为默认评分
		}
		
		try {
			sumEvaluate = Integer.parseInt(u_p_evaluate_sum);
		} catch (NumberFormatException e) {
			sumEvaluate = 0;
			e.printStackTrace();
		}
		if(sumEvaluate > 0 ) {		
			try {
				showRS = sumScore / sumEvaluate ;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}		
				

		/* -------头像-------Start---------- */
		{
			loadAvatar(u_avatar);
		}
		/* --------头像-------End---------- */
		{
			// "2" adds 女士; "1" and any other value, including null, add 先生.
			if ("1".equals(u_sex)) {
				nameView.setText(u_nickname + "先生");
			} else if ("2".equals(u_sex)) {
				nameView.setText(u_nickname + "女士");
			} else {
				nameView.setText(u_nickname + "先生");
			}
			
			// getResources needs an attached fragment, hence the isAdded check.
			// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
			// its minimum size first.
			if (TextUtils.equals(p_is_insurance, "1") && isAdded()) {
				Drawable confirm = this.getResources().getDrawable(R.drawable.order_u_approve_icon);
				confirm.setBounds(0, 0, confirm.getMinimumWidth(), confirm.getMinimumHeight());
				nameView.setCompoundDrawables(null, null, confirm, null);
			}
			
			ratingBar.setNumSelected(showRS);
			// Shows, for example, "已搭7次"; a null count shows as "已搭null次".
			startOffCountView.setText("已搭" + u_p_startoff_sum + "次");
			//还要显示状态信息
			updateStatusVisibility(orderDetail);
		}
		
	}
	
	/**
	 * Left empty; loading starts from bindViews through loadOrder instead.
	 */
	@Override
	public void loadData() {
		
	}
	
	/**
	 * 隐藏和显示状态信息
	 * @param orderDet
	 */
	public void updateStatusVisibility(OrderDetail orderDet) {
		// A null or non-numeric status stays at -100 and falls into the default branch, which
		// hides the status view.
		String status = orderDet.getO_status();

		int statusInt = -100;
		
		try {
			statusInt = Integer.parseInt(status);
			
		} catch (Exception e) {
			
		}
		
		// Only 1 and 2 show the status view. Every listed case falls through to default, so all
		// other values hide it.
		switch (statusInt) {
		case 1:	//预约成功
		case 2:	//上车
		    {
			statusView.setVisibility(View.VISIBLE);
		    }
			break;
		case -3:
		case -2:
		case -1:
		case 0:
		case 3:
		case 4:
		case 5:
		case 11:
		default:
			statusView.setVisibility(View.GONE);
			break;
		}
		
		// Refreshed here because the order data, including the phone number the badge depends on,
		// has just been passed in.
		refreshUnreadBadge();
	}
	
	public void setRoute(Route route) {
		this.route = route;
	}

    /**
     * 显示行程信息
     * 
     * @param detail
     */
    public void showRouteInfo(OrderDetail detail) {
        // Builds the remark line from the passenger count and the note. Person "3" with note "带行李"
        // gives "共3人。带行李 谢谢！". A note that already contains 谢 is appended unchanged. No note but
        // person "2" gives "共2人。谢谢！". If both are empty, the remark view is hidden.
        String dateTimeStr = detail.getP_r_start_off_time();
        String priceS = detail.getP_r_price();
        String startPlace = detail.getP_r_start_place();
        String endPlace = detail.getP_r_end_place();
        String notice = detail.getP_r_remark();
        String person_num = detail.getP_r_person_sum();
        
        // 是否是专车订单，以此为依据来确定是否显示价格信息
        boolean isSpecialOrder = false;
        
        timeView.setText(DateUtil.getDateDescription(dateTimeStr));

        startPlaceView.setText(startPlace);
        endPlaceView.setText(endPlace);
 
        // 显示其它信息包括： 乘客人数、乘客备注
        StringBuffer sb = new StringBuffer();
        
        // 乘客人数
        if (!TextUtils.isEmpty(person_num)) {
        	sb.append("共" + person_num + "人");
        	sb.append("。");
		} 
        
        // 乘客备注
        if (!TextUtils.isEmpty(notice)) {
            if (notice.contains("谢")) {
                sb.append(notice);
            } else {
                sb.append(notice + " 谢谢！");
            }
        } else if (!TextUtils.isEmpty(sb.toString().trim())) {
            sb.append("谢谢！");
        }
        
        // 设置其它信息
        if (TextUtils.isEmpty(sb.toString().trim())) {
            remarkView.setVisibility(View.GONE);
        } else {
            remarkView.setText(sb.toString());
            remarkView.setVisibility(View.VISIBLE);
        }
        
        // 显示价格信息
        Bundle args = getArguments();
        // The sfc flag comes from the arguments, or from the static sfcMode when there are none.
        // Either that flag or detail.is_sfc() blanks the price; otherwise price "30" shows "30元".
        boolean sfc = args != null ? args.getBoolean("sfc") : sfcMode;
        if (sfc || detail.is_sfc()) {
            isSpecialOrder = true;
        }
        priceView.setText(isSpecialOrder ? "" : (priceS + "元"));
    }
    
    
	/**
	 * 在地图上显示路线
	 */
	public void drawRouteOnMap(OrderDetail detail) {
		// Returns early when detached or after onDestroy has nulled mapView. Each call replaces
		// routeOverlay with a new helper, and onDestroy releases the one held at that time.
		FragmentActivity activity = this.getActivity();
		if (activity == null || mapView == null) {
			return;
		}
		routeOverlay = new MapRouteHelper(activity, mapView);
		
		// LatLng takes latitude then longitude, so the x fields are used as latitude and the y
		// fields as longitude. Missing coordinates become 0.0.
		LatLng startPoint = new LatLng(parseDoubleOrZero(detail.getP_r_start_x())           , parseDoubleOrZero(detail.getP_r_start_y()));
		LatLng endPoint = new LatLng(parseDoubleOrZero(detail.getP_r_end_x()), parseDoubleOrZero(detail.getP_r_end_y()));
        String startPlace = detail.getP_r_start_place();
        String endPlace = detail.getP_r_end_place();

		routeOverlay.setRouteNames(startPlace, endPlace);
		routeOverlay.planDrivingRoute(startPoint, endPoint);
		
	}
	
	 public void setOrderDetail(OrderDetail orderDetail) {
	     this.orderDetail = orderDetail;
	 }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before bindViews, which reads every view from it.
        rootView = inflater.inflate(R.layout.layout_nearby_psg_route_info, null);
        bindViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the mapView found in bindViews, so onCreateView must already have run.
        baiduMap = mapView.getMap();
        // 跟随模式定位
        locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        // At this point locationIcon is still null. The configuration is set again after the
        // marker bitmap is loaded, and that second one stays in effect.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, locationIcon));
        locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_passenger_location_marker);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, locationIcon));
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(this.getActivity());
        locationClient.registerLocationListener(locationListener);
        // 设置相关的定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for Baidu-datum latitude/longitude. The scan span is in milliseconds, so
        // 1800000 means a periodic fix every 30 minutes.
        option.setCoorType("bd09ll");
        option.setScanSpan(1800000);
        locationClient.setLocOption(option);
        locationClient.start();

    }
    
    @Override
    public void onDestroy() {
        // Assumes onActivityCreated has run, since locationClient and baiduMap are created there.
        // Location stops before the map is destroyed, and mapView is nulled so a late
        // drawRouteOnMap call returns early.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
        if (routeOverlay != null) {
            routeOverlay.release();
        }
    }

    @Override
    public void onResume() {
        // Refreshing the badge on resume updates the unread count after returning from the chat
        // screen.
        mapView.onResume();
        refreshUnreadBadge();
        super.onResume();

    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
    	
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Log.d(logTag, "... Application onCreate... pid=" + android.os.Process.myPid());
    }


	/**
	 * 加载行程数据信息
	 * @param r_id
	 */
	public void loadOrder(String r_id) {
        // Request errors are only printed, which leaves the panel empty. r_id is null when there
        // are no arguments and no pending id.
        try {
            ApiClient.getNearbyRouteInfo(r_id, headLoadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
   
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.oder_d_u_avater_iv:
			// 打开用户的信息显示界面，显示用户信息
			if (route != null) {
				Intent it = new Intent(this.getActivity(), UserInfoActivity.class);
				it.putExtra("u_id", route.getU_id());
				it.putExtra("person_type", "1");
				this.getActivity().startActivity(it);
			}
			break;
		case R.id.locationOn:
        	followLocation = true;
            // Requests a one-off fix only when the client exists and has been started.
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.requestLocation();
            }

        	break;
		case R.id.bottomPanelToggle: 
			// Collapses or expands the detail panel and keeps toggleIcon's selected state in step
			// with it.
			if(panelView.getVisibility() == View.VISIBLE) {
				toggleIcon.setSelected(false);
				panelView.setVisibility(View.GONE);
			} else {
				toggleIcon.setSelected(true);
				panelView.setVisibility(View.VISIBLE);
			}
			break;	
		//拨打电话
		case R.id.oder_d_phone_iv:
			
			if(orderDetail != null) {
				String phoneNumber = orderDetail.getU_phone();
		
    			if (!TextUtils.isEmpty(phoneNumber)) {
    				// ACTION_CALL dials at once without the dialer confirmation and needs the
    				// CALL_PHONE permission.
    				Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));  
    				this.getActivity().startActivity(callIntent);
    			}	
			}
			
		
			break;
		case R.id.chat_action:			
	        // The badge is hidden before the chat opens. The phone number is passed as userId,
	        // which is the same key used to count unread messages.
	        if (orderDetail != null) {
	            // 将未读标记设置为不可见
	            unreadBadge.setVisibility(View.GONE);
	            Intent intent = new Intent(this.getActivity(), ChatActivity.class);
	            intent.putExtra("chatType", 1);
	            intent.putExtra("userId", orderDetail.getU_phone());
	            intent.putExtra("PERSON_TYPE", "1");
	            startActivity(intent);
	        }
			break;
		case  R.id.evaluate_entry:
            // Opens the passenger's evaluations with the order's user id, passing PERSON_TYPE "2".
            if (orderDetail != null) {
                String u_id = orderDetail.getU_id();
	            // 打开用户的评价信息显示界面，显示用户的所有评价信息
	            Bundle bundle = new Bundle();
	            bundle.putString("PERSON_TYPE", "2");
	            bundle.putString("u_id", u_id);
	            Intent intent = new Intent(this.getActivity(), AllEvaluateActivity.class);
	            intent.putExtras(bundle);
	            startActivity(intent);
	        }
			break;
		default:
			break;
		}		
	}
	
}
