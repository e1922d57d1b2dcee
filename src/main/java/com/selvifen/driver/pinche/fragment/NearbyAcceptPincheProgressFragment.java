/*
 * Shows a nearby route a driver may accept: a Baidu map that tracks the device location, the
 * passenger's profile and rating, the route's time, places, remark and price, and an accept button
 * or a greyed "taken" button. prepareData reads the launching intent's extras and
 * createContentView inflates the views and starts location. loadData then runs initContent, which
 * requests the route detail through ApiClient and hands the result to detailCallback. The bind and
 * update methods fill the views from a shared OrderDetail and Route, and fetchRoute sends the grab
 * request to statusCallback. The lifecycle overrides forward pause, resume and destroy to the
 * MapView only after the content view exists.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.driver.pinche.AllEvaluateActivity;
import com.selvifen.framework.LoadBaseFragment;
import com.selvifen.framework.LoadingPage;
import com.selvifen.framework.LoadingPage.LoadResult;
import com.selvifen.map.MapRouteHelper;
import com.selvifen.model.NearbyRoute;
import com.selvifen.model.OrderDetail;
import com.selvifen.model.Route;
import com.selvifen.user.activity.UserInfoActivity;
import com.selvifen.util.NumUtils;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.NetworkUtils;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.DateUtil;
import com.selvifen.view.BadgeView;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

public class NearbyAcceptPincheProgressFragment extends LoadBaseFragment implements
        View.OnClickListener {
    // 路线id
    String routeId;

    // 订单匹配后, 订单id
    String orderId;

    /**
     * Shared by the binding methods, the badge update and the click handlers; toOrderDetail
     * replaces it with a new instance.
     */
    OrderDetail orderDetail;

    /**
     * Reassigned each time showAcceptButton or showTakenButton inflates a fresh button.
     */
    TextView actionButton;

    // 路线详情
    Route route;

    /**
     * Read from the "route" extra in prepareData.
     */
    private NearbyRoute nearbyRoute;

    // 地图帮助类
    private MapRouteHelper mapHelper;

    /**
     * 传入的条目位置
     */
    private int listPosition;

    /**
     * Set only through setRouteListener.
     */
    OrderDetailListener routeListener;

    /**
     * 路线状态
     */
    private String routeStatus;

    /**
     * Read from the "is_sfc" extra; it chooses the grab API in fetchRoute and hides the price in
     * bindRouteInfo.
     */
    private boolean isSfc;
    
    /**
     * 判断定位小蓝点是否跟随
     */
    boolean followLocation = true; 
    
	BaiduMap baiduMap;
	private LocationMode locationMode;
	private BitmapDescriptor locationIcon;
    MapView mapView;
    /**
     * Constructed with this fragment and registered on locationClient in initLocation.
     */
    public NearbyAcceptPincheLocationListener locationListener = new NearbyAcceptPincheLocationListener(this);
    private LocationClient locationClient;
    
    private RelativeLayout headerLayout;
    private ImageView companyLogoView;
    private TextView ordersCountView, priceView, nameView, startTimeView,
            startPlaceView, endPlaceView, remarkView;
    CircleImageView avatarView;
    private CommonRatingBar ratingBar;
    ImageView callView, chatView, expandIcon;
    private View statusView, mapControlPanel, detailPanel;
    private RelativeLayout actionContainer;
    private BadgeView unreadBadge;
    private LinearLayout touchArea;
    
    private View rootView;
    
    /**
     * Fetched lazily from getLoadingPage the first time initContent runs.
     */
    LoadingPage loadingPage2;

    /**
     * Must run after mapView is found, so createContentView calls it last. FOLLOWING mode keeps
     * the map centred on each fix. The configuration is applied again once the custom marker icon
     * is loaded. A fix is requested in bd09ll, Baidu's latitude/longitude type, and repeats every
     * 1800000 ms, which is 30 minutes; img_reset2 asks for an extra fix on demand.
     */
    @SuppressWarnings("deprecation")
	private void initLocation(){
        baiduMap = mapView.getMap();
        
        locationMode = LocationMode.FOLLOWING;
        
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                locationMode, true,
                locationIcon));

        /*
		 * 定位小蓝点
		 */
		locationIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.launcher_empty_location); // 地图上的自定义小蓝点
		
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				locationMode, true, locationIcon));
        
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(activity);
        // 设置定位回调监听
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 開启gps
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        option.setScanSpan(1800000);
        locationClient.setLocOption(option);
        locationClient.start();
	}

    /**
     * Requires the launching intent to carry extras, because getExtras is dereferenced without a
     * check; a missing key gives null, false or 0.
     */
    @Override
    public void prepareData() {
        super.prepareData();
        
        Bundle extras = activity.getIntent().getExtras();
        orderId = extras.getString("o_id");
        routeId = extras.getString("r_id");
        routeStatus = extras.getString("key_route_status");
        isSfc = extras.getBoolean("is_sfc");
        nearbyRoute = (NearbyRoute)extras.getSerializable("route");
        listPosition = extras.getInt("list_position");
    }

    /**
     * Requires route to be set before it runs. Parses r_status: "0" shows the accept button and
     * "1" shows the taken button. A non-numeric value such as "" becomes -999 and falls to
     * default, so the container keeps whatever it holds.
     */
    final void updateActionButton() {
        String r_status_str = route.getR_status();
        int r_status = -999;
        try {
            r_status = Integer.parseInt(r_status_str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (r_status) {
            case 0:
                showAcceptButton();
                break;

            case 1:
                showTakenButton();
                break;
            default:
                break;
        }
    }

    /**
     * 状态为未被抢
     * 显示接单按钮
     */
    private void showAcceptButton() {
        // Inflated with a null parent, so the button is attached only by the addView below.
        View button = LayoutInflater.from(activity).inflate(R.layout.button_in_map,null);
        actionButton = (TextView) button.findViewById(R.id.btn_action);
        actionButton.setOnClickListener(new NearbyAcceptPincheClickListener(this));
        // The container is cleared before each add, so repeated status updates leave exactly one
        // button.
        if (actionContainer.getChildCount() > 0) {
            actionContainer.removeAllViews();
        }
        actionContainer.addView(button);
    }

    /**
     * 状态为已被抢
     * 显示不可接单按钮
     */
    private void showTakenButton() {
        // Same layout as the accept button, but it gets no click listener, is made non-clickable
        // and is greyed.
        View button = LayoutInflater.from(activity).inflate(R.layout.button_in_map,null);
        actionButton = (TextView) button.findViewById(R.id.btn_action);
        actionButton.setText("已被抢");
        actionButton.setClickable(false);
        actionButton.setBackgroundResource(R.drawable.shape_frame_gray_button);
        if (actionContainer.getChildCount() > 0) {
            actionContainer.removeAllViews();
        }
        actionContainer.addView(button);
    }

    /**
     * 更新未读消息数
     */
    private void updateUnreadBadge() {
        // Any exception in the check is swallowed, including a null orderDetail, so the badge is
        // then left unchanged.
        boolean phone_isLegal = false;
        try {
            phone_isLegal =  AppUtils2.isValidPhoneNumber(orderDetail.getU_phone());
        } catch (Exception e) {
        }

        // Runs only for a valid phone number while the chat icon is visible; the phone number is
        // also the chat conversation id.
        if(phone_isLegal && chatView.getVisibility() == View.VISIBLE){
            int unReadSum = 0;

            if(!TextUtils.isEmpty(orderDetail.getU_phone())){
                EMConversation conversation =EMChatManager.getInstance().getConversation(orderDetail.getU_phone());
                //获取当前会话未读数量
                unReadSum =conversation.getUnreadMsgCount();
            }
            // A count of 0 hides the badge; 3 shows "3".
            if(unReadSum == 0){
                unreadBadge.setVisibility(View.GONE);
            }else {
                unreadBadge.setText(""+unReadSum);
                unreadBadge.show();
                unreadBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 弹出提示框
     */
    final void showCertifyDialog() {
        DialogUtil.showConfirmDialog(activity, "亲，车主认证通过后，才能接单哦~", "知道了",
                "立即去认证", new NearbyAcceptPinchePersonInfoNavigationCallback(this));
    }

    /**
     * Copies the display and route fields of a Route into a new OrderDetail, stores it in the
     * orderDetail field and returns it. Phone, user id and order status are not set here.
     */
    public OrderDetail toOrderDetail(Route route) {
        orderDetail = new OrderDetail();
        orderDetail.setU_avatar(route.getU_avatar());
        orderDetail.setU_nickname(route.getU_nickname());
        orderDetail.setP_is_insurance(route.getIs_insurance());
        orderDetail.setU_p_evaluate_score(route.getU_p_evaluate_score());
        orderDetail.setU_p_evaluate_sum(route.getU_p_evaluate_sum());
        orderDetail.setP_r_person_sum(route.getR_person_sum());
        String u_sex = route.getU_sex();
        orderDetail.setU_sex(u_sex);
        orderDetail.setU_p_startoff_sum(route.getU_p_startoff_sum());
        orderDetail.setP_r_start_off_time(route.getR_start_off_time());
        orderDetail.setP_r_price(route.getR_price());
        orderDetail.setP_r_start_place(route.getR_start_place());
        orderDetail.setP_r_end_place(route.getR_end_place());
        orderDetail.setP_r_remark(route.getR_remark());
        orderDetail.setP_r_start_x(route.getR_start_x());
        orderDetail.setP_r_start_place(route.getR_start_place());
        orderDetail.setP_r_start_y(route.getR_start_y());
        orderDetail.setP_r_end_place(route.getR_end_place());
        orderDetail.setP_r_end_x(route.getR_end_x());
        orderDetail.setP_r_end_y(route.getR_end_y());

        orderDetail.setCompany_logo(route.getCompany_logo());
        return orderDetail;
    }

    public void setRouteListener(OrderDetailListener orderDetailListener) {
        this.routeListener = orderDetailListener;
    }

    /**
     * Fills the passenger header: avatar, name with title, insurance icon, rating, ride count and
     * company logo, then refreshes the status icon and unread badge.
     */
    public void bindDetail(OrderDetail orderDetail) {
        // 头像
        String avatar = orderDetail.getU_avatar();
        // 名字
        String name = orderDetail.getU_nickname();
        // 事故险
        String incident_insurance = orderDetail.getP_is_insurance();

        // 星级
        int default_rating = 5;
        // Starts from 5, and the resource value replaces it when the lookup succeeds.
        try {
            default_rating = activity.getResources().getInteger(R.integer.default_rating);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-numeric score falls back to the default rating.
        int rating;
        try {
            rating = Integer.parseInt(orderDetail.getU_p_evaluate_score());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            rating = default_rating;
        }

        // Integer division gives the average score: score "20" with sum "4" gives 5, and "9" with
        // "2" gives 4. With sum 0 or unparsable, default_rating keeps the resource value.
        int ratings_sum = 0;
        try {
            ratings_sum = Integer.parseInt(orderDetail.getU_p_evaluate_sum());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            if (ratings_sum > 0)
                default_rating = rating / ratings_sum;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 头像
        loadAvatar(avatar);

        String sex = orderDetail.getU_sex();

        // "2" adds the female honorific; "1" and every other value, including null, add the male
        // one.
        if ("1".equals(sex)) {
            nameView.setText(name + "先生");
        } else if ("2".equals(sex)) {
            nameView.setText(name + "女士");
        } else {
            nameView.setText(name + "先生");
        }

        // isAdded guards getResources, which needs an attached fragment; setBounds is required
        // before setCompoundDrawables can draw the icon.
        if (TextUtils.equals(incident_insurance, "1") && isAdded()) {
            Drawable right = getResources().getDrawable(R.drawable.ic_api_52);
            right.setBounds(0, 0, right.getMinimumWidth(),
                    right.getMinimumHeight());
            nameView.setCompoundDrawables(null, null, right, null);
        }

        // 评价等级
        ratingBar.setNumSelected(default_rating);
        // 搭拼次数
        ordersCountView.setText("已搭"
                + orderDetail.getU_p_startoff_sum() + "次");

        // An empty or null logo hides the logo view instead of leaving a stale image.
        String logo = orderDetail.getCompany_logo();
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader.getInstance().displayImage(logo, companyLogoView);
            companyLogoView.setVisibility(View.VISIBLE);
        } else {
            companyLogoView.setVisibility(View.GONE);
        }
        // 更新状态图标
        updateStatusView(orderDetail);
    }

    /**
     * An exception thrown while starting the request is only logged; the loading page is not
     * updated here.
     */
    public void loadDetail(String id) {
        try {
            ApiClient.getNearbyRouteInfo(id, detailCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the response of getNearbyRouteInfo started in loadDetail.
     */
    private final ResultCallback detailCallback = new NearbyAcceptPincheLoadCallback(this);

    @Override
    public void initContent() {
        if (loadingPage2 == null) {
            loadingPage2 = getLoadingPage();
        }

        // When offline the page goes straight to the error state and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(SelviFenApplication.getInstance())) {
            loadingPage2.setLoadStatus(LoadResult.ERROR);
        } else {
            loadDetail(routeId);
        }

    }

    /**
     * Order status "1" or "2" shows the status icon; anything else, including null or non-numeric
     * (-100), hides it. The unread badge is refreshed afterwards.
     */
    public void updateStatusView(OrderDetail orderDetail) {
        String orderStatus = orderDetail.getO_status();
        int statusCode = -100;
        try {
            statusCode = Integer.parseInt(orderStatus);
        } catch (Exception e) {
        }
        switch (statusCode) {
            case 1:
            case 2:
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }

        updateUnreadBadge();
    }

    /**
     * A null or empty URL leaves the current avatar in place.
     */
    public void loadAvatar(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageOptions.displayAvatar(url, avatarView);
        }
    }

    /**
     * Finds every view the bind methods use, so it must run before any of them.
     */
    @Override
    public View createContentView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_route_book_detail, null);

        mapControlPanel = rootView.findViewById(R.id.llayout_map_control);
        detailPanel = rootView.findViewById(R.id.llayout_base_info);
        mapView = (MapView) rootView.findViewById(R.id.map_view);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_name);
        touchArea = (LinearLayout) rootView.findViewById(R.id.touch_area);

        statusView = rootView.findViewById(R.id.img_status);

        avatarView = (CircleImageView) rootView.findViewById(R.id.img_avatar);

        priceView = (TextView) rootView.findViewById(R.id.text_price);
        nameView = (TextView) rootView.findViewById(R.id.text_name);
        companyLogoView = (ImageView) rootView.findViewById(R.id.img_company_logo);

        ordersCountView = (TextView) rootView.findViewById(R.id.text_orders_count);
        callView = (ImageView) rootView.findViewById(R.id.img_call);
        chatView = (ImageView) rootView.findViewById(R.id.img_chat);

        ratingBar = (CommonRatingBar) rootView.findViewById(R.id.rating);

        startTimeView = (TextView) rootView.findViewById(R.id.text_start_time);
        startPlaceView = (TextView) rootView.findViewById(R.id.text_start_place);
        endPlaceView = (TextView) rootView.findViewById(R.id.text_end_place);
        remarkView = (TextView) rootView.findViewById(R.id.text_remark);

        // The badge attaches to this frame and starts hidden until updateUnreadBadge finds unread
        // messages.
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frame_chat_badge_container);
        unreadBadge = new BadgeView(activity, frameLayout);
        unreadBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        unreadBadge.setTextSize(12);
        unreadBadge.setVisibility(View.GONE);

        rootView.findViewById(R.id.img_reset2).setOnClickListener(this);
        statusView.setVisibility(View.GONE);

        headerLayout.setOnClickListener(this);

        callView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        expandIcon = (ImageView) rootView.findViewById(R.id.img_expand_icon);

        // Starts expanded; the layout_name click toggles the panel and this icon together.
        expandIcon.setSelected(true);
        detailPanel.setVisibility(View.VISIBLE);

        touchArea.setOnTouchListener(new NearbyAcceptPincheTouchListener(this));
        actionContainer = (RelativeLayout) rootView.findViewById(R.id.btn_action_layout);

        initLocation();
        return rootView;
    }

    /**
     * Builds the remark line. Person count "3" with remark "带行李" gives "共3人。带行李 谢谢！". A remark
     * already containing "谢" is used as is. With no remark but a count, "谢谢！" is appended, and
     * with neither the remark view is hidden.
     */
    public void bindRouteInfo(OrderDetail orderDetail) {
        String start_time = orderDetail.getP_r_start_off_time();
        String price = orderDetail.getP_r_price();
        String start_place = orderDetail.getP_r_start_place();
        String end_place = orderDetail.getP_r_end_place();
        String remark = orderDetail.getP_r_remark();
        String r_person_sum = orderDetail.getP_r_person_sum();

        startTimeView.setText(DateUtil.getDateDescription(start_time));
        startPlaceView.setText(start_place);
        endPlaceView.setText(end_place);
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(r_person_sum)) {
            buffer.append("共" + r_person_sum + "人。");
        }
        if (!TextUtils.isEmpty(remark)) {

            if (remark.contains("谢")) {
                buffer.append(remark);
            } else {
                buffer.append(remark + " 谢谢！");
            }

        } else {
            if (!TextUtils.isEmpty(buffer.toString().trim())) {
                buffer.append("谢谢！");
            }
        }

        if (TextUtils.isEmpty(buffer.toString().trim())) {
            remarkView.setVisibility(View.GONE);
        } else {
            remarkView.setText(buffer.toString());
            remarkView.setVisibility(View.VISIBLE);
        }

        // The price is blank when either the extra or the order marks a free ride; otherwise "35"
        // shows "35元".
        boolean is_sfc = isSfc || orderDetail.is_sfc();
        priceView.setText(is_sfc ? "" : price + "元");
    }

    @Override
    public void loadData() {
        initContent();
    }

    /**
     * 规划路线
     */
    public void showRouteMap(OrderDetail orderDetail) {
        // 没有界面或地图时不规划路线
        if (activity == null || mapView == null)
            return;

        // Each call creates a new helper that replaces the field; onDestroy releases only the one
        // stored last.
        mapHelper = new MapRouteHelper(activity, mapView);
        com.baidu.mapapi.model.LatLng startPoint = new com.baidu.mapapi.model.LatLng(
                NumUtils.string2double(orderDetail
                        .getP_r_start_x()), NumUtils
                .string2double(orderDetail.getP_r_start_y()));
        com.baidu.mapapi.model.LatLng endPoint = new com.baidu.mapapi.model.LatLng(
                NumUtils.string2double(orderDetail
                        .getP_r_end_x()), NumUtils
                .string2double(orderDetail.getP_r_end_y()));
        String startName = orderDetail.getP_r_start_place();
        String endName = orderDetail.getP_r_end_place();
        mapHelper.setRouteNames(startName, endName);
        mapHelper.planDrivingRoute(startPoint, endPoint);
    }

    /**
     * 抢单
     */
    public void fetchRoute() {
        if (isSfc) {
            ApiClient.grabNearbyFreeRideOrder(routeId, statusCallback);
        } else {
            ApiClient.grabNearbyOrder(routeId, statusCallback);
        }
    }

    /**
     * Receives the result of both grab requests sent by fetchRoute.
     */
    private ResultCallback statusCallback = new NearbyAcceptPincheSubmitCallback(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avatar: //查看乘客信息
                // Needs route, because the passenger id comes from the Route, not the OrderDetail.
                if (route != null) {
                    Intent personProfileIntent = new Intent(activity, UserInfoActivity.class);
                    personProfileIntent.putExtra("u_id", route.getU_id());
                    personProfileIntent.putExtra("person_type", "1");
                    startActivity(personProfileIntent);
                }
                break;

            case R.id.img_call://拨打电话 
                if (orderDetail != null) {
                    String u_phone = orderDetail.getU_phone();
                    if (!TextUtils.isEmpty(u_phone)) {
                        // ACTION_CALL dials immediately without showing the dialer, which Android
                        // allows only with the CALL_PHONE permission.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + u_phone)));
                    }
                }
                break;

            case R.id.img_chat://联系乘客，进入聊天页面
                if (orderDetail != null) {
                    // The badge is hidden before opening the chat; onResume recounts unread
                    // messages on return.
                    unreadBadge.setVisibility(View.GONE);
                    Intent chat = new Intent(activity, ChatActivity.class);
                    chat.putExtra("chatType", 1);
                    chat.putExtra("userId",
                            orderDetail.getU_phone());
                    chat.putExtra("PERSON_TYPE", "1");
                    startActivity(chat);
                }
                break;

            case R.id.img_reset2://重新定位当前的位置
                // Turns following back on and asks for an immediate fix, but only if the client
                // has been started.
                followLocation = true;
                if(locationClient != null && locationClient.isStarted()){
                    locationClient.requestLocation();
                }
                break;
            case R.id.layout_name://展开详情、收起详情界面
                if (detailPanel.getVisibility() == View.VISIBLE) {
                    expandIcon.setSelected(false);
                    detailPanel.setVisibility(View.GONE);
                } else {
                    expandIcon.setSelected(true);
                    detailPanel.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.llayout_map_control:
                if (orderDetail != null) {
                    String u_id = orderDetail.getU_id();

                    Bundle bundle2 = new Bundle();
                    bundle2.putString("PERSON_TYPE", "2");
                    bundle2.putString("u_id", u_id);
                    Intent intent = new Intent(activity, AllEvaluateActivity.class);
                    intent.putExtras(intent);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The rootView check guarantees createContentView ran, so the location client, map and MapView
     * exist. Nulling mapView makes a later showRouteMap return early.
     */
    @Override
    public void onDestroy() {
    	
    	if(rootView != null){
    		
    	locationClient.stop();
    	baiduMap.setMyLocationEnabled(false);
    	
	        mapView.onDestroy();
	        mapView = null;
    	}

        super.onDestroy();
        
        if (mapHelper != null) {
            mapHelper.release();
        }
    }

    @Override
    public void onPause() {
    	
    	// MapView has its own lifecycle, so it is paused along with the fragment once the view
    	// exists.
    	if(rootView != null){
    		mapView.onPause();
    	}
        
        super.onPause();
    }

    @Override
    public void onResume() {
    	
    	// Resumes the map and recounts unread chat messages, which may have changed while the chat
    	// screen was open.
    	if(rootView != null){
    		mapView.onResume();
    		updateUnreadBadge();
    	}
    	
        super.onResume();
    }
}
