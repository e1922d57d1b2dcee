/*
 * Shows a driver the state of one carpool order: a map route, the passenger's profile, the trip
 * details and a status panel that changes with the order status. prepareData reads the order id,
 * route id and ride type from the hosting activity's extras and registers for EventBus pushes, and
 * createContentView binds the fixed views. onResume, or loadData, then calls refreshData, which
 * fetches the order detail by route id through ApiClient and hands the response to
 * OrderDetailLoadCallback. updateStatusView maps the order status to one of several layouts
 * inflated into statusContainer, and those layouts rebind the button, text and timer fields that
 * the enable, countdown and status-text methods act on. Countdowns are cancelled in onStop and
 * before each full reload, and the EventBus registration and route helper are released in
 * onDestroy.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;
import android.graphics.Color;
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

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.driver.pinche.AllEvaluateActivity;
import com.selvifen.driver.pinche.EvaluateDriverOrPassengerActivity;
import com.selvifen.driver.pinche.EvaluateResultInDriverActivity;
import com.selvifen.framework.LoadBaseFragment;
import com.selvifen.framework.LoadingPage;
import com.selvifen.map.MapRouteHelper;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.OrderDetail;
import com.selvifen.tipevent.DriverOrderPushEvent;
import com.selvifen.user.activity.UserInfoActivity;
import com.selvifen.util.NumUtils;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.NetworkUtils;
import com.selvifen.util.OrderStatusUtil;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.StringUtil;
import com.selvifen.util.DateUtil;
import com.selvifen.util.TimeUtil;
import com.selvifen.view.BadgeView;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;
import com.selvifen.view.CountDownTimerTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class DriverProgressStatusFragment extends LoadBaseFragment implements View.OnClickListener {

    /**
     * loadData sets both flags back to true before each full reload.
     */
    boolean firstLoad = true;
    boolean needRefresh = true;
    /**
     * Unread-message badge pinned to the top-right of badgeContainer; it stays hidden until
     * updateChatBadge finds unread messages, and tapping the chat button hides it again.
     */
    private BadgeView unreadBadge;
    /**
     * Arguments for the evaluation screens, rebuilt by buildExtraArgs on every evaluate click so
     * they always carry the current orderDetail.
     */
    private Bundle extraBundle;
    private Intent launchIntent;
    private View headerView;
    private LinearLayout infoLayout;
    CircleImageView avatarImage;
    private TextView priceText;
    private TextView nicknameText;
    private ImageView companyLogo;
    private TextView startOffCountText;
    ImageView phoneButton;
    ImageView chatButton;
    private CommonRatingBar ratingBar;
    private FrameLayout badgeContainer;

    private TextView startTimeText;
    private TextView startPlaceText;
    private TextView endPlaceText;
    private TextView remarkText;

    private View rootView;
    private MapView mapView;
    private MapRouteHelper routePlanner;
    /**
     * Holds at most one status panel: every show method clears it before adding its freshly
     * inflated layout.
     */
    private RelativeLayout statusContainer;
    private RelativeLayout timeLayout;

    /**
     * These panel fields point into whichever panel last bound them; showTimedStatus rebinds
     * timeLayout and waitStatusText, while showCountdownStatus rebinds statusText, waitCountdown
     * and timeLayout.
     */
    private TextView statusText;
    private TextView waitStatusText;
    private CountDownTimerTextView waitCountdown;
    TextView actionButton;
    private TextView leftButton;
    private TextView rightButton;
    private TextView countdownLabel;
    private CountDownTimerTextView countdownTimer;
    private LinearLayout countdownLayout;
    private TextView passengerEvaluateButton;
    private TextView driverEvaluateButton;
    private View evaluateAllButton;

    private View remarkLayout;
    private View reasonLayout;
    private TextView reasonButton;
    private TextView reasonText;

    private View detailPanel;
    ImageView expandIcon;

    /**
     * Last description computed by showTimedStatus or updateStatusText; applyStatusBackground
     * picks the tint from it, and when parsing throws it keeps its previous value.
     */
    private String statusString;

    private String orderId;
    private String requestId;
    /**
     * Current order data. The panel and fill methods read it without null checks, so it must be
     * set before updateStatusView or any show method runs; onClick checks it for null in most
     * cases.
     */
    OrderDetail orderDetail;
    LoadingPage loadingPage;

    OrderDetailCallback callback;

    /**
     * Response handlers built once per fragment with this instance: detailCallback receives
     * getDriverOrderDetail results and actionCallback receives the accept-order results sent by
     * sendStatusRequest.
     */
    private final ResultCallback detailCallback = new OrderDetailLoadCallback(this);
    private final ResultCallback actionCallback = new AcceptOrderCallback(this);

    ResultCallback agreeCancelCallback = new CancelOrderCallback(this);

    ResultCallback rejectCancelCallback = new RejectCancelCallback(this);
    ImageView locateButton;
    /**
     * Chooses the resume path: true runs refreshData only, false runs loadData, which also cancels
     * timers and resets the load flags.
     */
    private boolean loadOnResume = true;
    /**
     * Static, so it is shared by every instance of this fragment and keeps the last value
     * prepareData stored; it is only written when the intent has extras.
     */
    static boolean isSfc;

    /**
     * Panel for status 2: inflates the countdown layout, starts the wait countdown from the
     * passenger's start-off time relative to server time, then shows the description through
     * updateStatusText. updateStatusText hides waitCountdown again, so the countdown is only
     * visible once showRunningStatus is called.
     */
    private void showCountdownStatus(int orderStatus) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_status_countdown, null);

        waitCountdown = (CountDownTimerTextView) view.findViewById(R.id.tv_countdown);
        statusText = (TextView) view.findViewById(R.id.tv_status);
        timeLayout = (RelativeLayout) view.findViewById(R.id.time_layout);

        TimeUtil.getRestTime(orderDetail.getP_r_start_off_time(), orderDetail.getServer_time());

        startWaitCountdown(orderDetail.getP_r_start_off_time(), orderDetail.getServer_time());

        // Clearing first keeps the container from stacking the new panel on top of the old one.
        if (statusContainer.getChildCount() > 0) statusContainer.removeAllViews();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        statusContainer.addView(view, lp);

        updateStatusText(orderStatus);
    }

    /**
     * Statuses -3, -4, -5, -6, -8, -9 and -11 all end in showTimedStatus; these methods only give
     * each status its own entry point from updateStatusView.
     */
    private void showPendingStatus(int orderStatus) {
        showTimedStatus(orderStatus);
    }

    private void showCancelledStatus(int orderStatus) {
        showTimedStatus(orderStatus);
    }

    private void showRefundStatus(int orderStatus) {
        showTimedStatus(orderStatus);
    }

    private void showRejectedStatus(int orderStatus) {
        showTimedStatus(orderStatus);
    }

    private void showExceptionStatus(int orderStatus) {
        showTimedStatus(orderStatus);
    }

    /**
     * Each button is visible only when its flag is exactly the string "true"; null, "false", "1"
     * or any other value hides it.
     */
    private void updateContactButtons(OrderDetail orderDetail) {
        String isPhoneOn = orderDetail.getIs_phone_on();
        if ("true".equals(isPhoneOn)) {
            phoneButton.setVisibility(View.VISIBLE);
        } else {
            phoneButton.setVisibility(View.GONE);
        }

        String isChatOn = orderDetail.getIs_chat_on();
        if ("true".equals(isChatOn)) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }
    }

    private void showTimeoutStatus(int orderStatus) {
        showTimedStatus(orderStatus);
    }

    private void showInvalidStatus(int orderStatus) {
        showTimedStatus(orderStatus);
    }

    /**
     * Inflates the plain status layout, writes the description OrderStatusUtil builds from
     * start-off time, status and server time, and tints the time bar by that text. If the time
     * strings fail to parse, the label shows a fixed error text while the tint still comes from
     * the previous statusString.
     */
    private void showTimedStatus(int orderStatus) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_status_start, null);

        timeLayout = (RelativeLayout) view.findViewById(R.id.time_layout);
        waitStatusText = (TextView) view.findViewById(R.id.tv_wait_status);
        try {
            statusString = OrderStatusUtil.getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(orderDetail.getP_r_start_off_time(), orderStatus, orderDetail.getServer_time());

            waitStatusText.setText(statusString);
        } catch (ParseException e) {
            e.printStackTrace();
            waitStatusText.setText("状态异常");
        }

        applyStatusBackground(timeLayout, statusString);

        if (statusContainer.getChildCount() > 0) statusContainer.removeAllViews();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        statusContainer.addView(view, lp);
    }

    /**
     * Fills the countdown panel's text. On success it shows statusText and hides waitCountdown; on
     * ParseException only the text changes and visibility stays as it was. Needs the views bound
     * by showCountdownStatus.
     */
    private void updateStatusText(int orderStatus) {


        try {
            statusString = OrderStatusUtil.getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(orderDetail.getP_r_start_off_time(), orderStatus, orderDetail.getServer_time());

            statusText.setText(statusString);
            statusText.setVisibility(View.VISIBLE);
            waitCountdown.setVisibility(View.GONE);
        } catch (ParseException e) {
            e.printStackTrace();
            statusText.setText("状态异常");
        }

        applyStatusBackground(timeLayout, statusString);
    }

    /**
     * Fetch without resetting timers or flags. When offline it puts the loading page into ERROR
     * and sends nothing. The detail is requested by requestId, the route id, not by orderId.
     */
    void refreshData() {
        // getLoadingPage comes from LoadBaseFragment; the page is cached here on first use.
        if (loadingPage == null) loadingPage = getLoadingPage();

        if (!NetworkUtils.isNetworkAvailable(SelviFenApplication.getInstance())) {
            loadingPage.setLoadStatus(LoadingPage.LoadResult.ERROR);
            return;
        }
        loadOrderDetail(requestId);
    }

    /**
     * Shows the unread count of the chat conversation keyed by the passenger's phone. An exception
     * from the phone check counts as invalid. When the phone is invalid or the chat button is
     * hidden the badge is left untouched, not hidden. Example: 3 unread messages shows "3"; 0
     * hides the badge.
     */
    private void updateChatBadge() {
        boolean validPhone = false;
        try {
            validPhone = AppUtils2.isValidPhoneNumber(orderDetail.getU_phone());
        } catch (Exception e) {
        }

        if (validPhone && chatButton.getVisibility() == View.VISIBLE) {
            int count = 0;
            if (!TextUtils.isEmpty(orderDetail.getU_phone())) {
                EMConversation conversation = EMChatManager.getInstance().getConversation(orderDetail.getU_phone());
                count = conversation.getUnreadMsgCount();
            }

            if (count == 0) {
                unreadBadge.setVisibility(View.GONE);
            } else {
                unreadBadge.setText("" + count);
                unreadBadge.show();
                unreadBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Status 0 panel with a single action button handled by ConfirmOrderClickListener.
     * actionButton is bound here, so setActionEnabled needs this panel to have been shown first.
     */
    private void showAwaitingConfirm() {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_status_confirm, null);

        actionButton = (TextView) view.findViewById(R.id.bt_action);
        actionButton.setOnClickListener(new ConfirmOrderClickListener(this));

        if (statusContainer.getChildCount() > 0) statusContainer.removeAllViews();

        // Added without layout params, unlike the other panels, so the container's default layout
        // params apply.
        statusContainer.addView(view);
    }

    /**
     * Status 1 panel: a countdown measured from the order time rather than the start-off time. A
     * finish listener is set here and another inside startCountdown, which runs afterwards.
     */
    private void showOrderCountdown() {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_status_countdown2, null);

        countdownLayout = (LinearLayout) view.findViewById(R.id.time_layout);
        countdownLabel = (TextView) view.findViewById(R.id.tv_countdown);
        countdownTimer = (CountDownTimerTextView) view.findViewById(R.id.tv_countdown2);
        countdownTimer.setOnCountDownFinishListener(new DriverProgressUpdateListener(this));
        startCountdown(orderDetail.getO_order_time(), orderDetail.getServer_time());

        if (statusContainer.getChildCount() > 0) statusContainer.removeAllViews();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        statusContainer.addView(view, lp);
    }

    /**
     * Status 3 panel: both buttons route to onClick, and updateEvaluateButtons marks the ones
     * already evaluated before the panel is attached.
     */
    private void showEvaluateStatus() {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_status_evaluate, null);

        passengerEvaluateButton = (TextView) view.findViewById(R.id.tv_evaluate_passenger);
        driverEvaluateButton = (TextView) view.findViewById(R.id.tv_evaluate_driver);
        passengerEvaluateButton.setOnClickListener(this);
        driverEvaluateButton.setOnClickListener(this);
        updateEvaluateButtons(orderDetail);

        if (statusContainer.getChildCount() > 0) {
            statusContainer.removeAllViews();
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        statusContainer.addView(view, lp);
    }

    /**
     * Status -10 panel with two choices: the left button goes to the agree-cancel listener, the
     * right one to the reject-cancel listener; setLeftEnabled and setRightEnabled act on these two
     * buttons.
     */
    private void showRefundChoice() {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_status_countdown_choice, null);

        leftButton = (TextView) view.findViewById(R.id.tv_refund);
        rightButton = (TextView) view.findViewById(R.id.tv_confirm);
        leftButton.setOnClickListener(new DriverProgressAgreeCancelClickListener(this));
        rightButton.setOnClickListener(new DriverProgressRejectCancelClickListener(this));


        if (statusContainer.getChildCount() > 0) statusContainer.removeAllViews();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        statusContainer.addView(view, lp);
    }

    /**
     * Tells the driver that orders can only be taken after owner verification;
     * PersonInfoNavigationCallback receives the button choice.
     */
    final void showVerifyDialog() {
        DialogUtil.showConfirmDialog(activity,
                "亲，车主认证通过后，才能接单哦~",
                "知道了",
                "立即去认证",
                new PersonInfoNavigationCallback(this));
    }

    /**
     * Runs before content loads: registers with EventBus, which onDestroy undoes, and reads o_id,
     * r_id and is_sfc from the hosting activity's intent. With no extras the ids stay null and
     * isSfc keeps its earlier value.
     */
    @Override
    public void prepareData() {
        super.prepareData();

        EventBus.getDefault().register(this);

        Bundle args = activity.getIntent().getExtras();
        if (args != null) {
            orderId = args.getString("o_id");
            requestId = args.getString("r_id");
            isSfc = args.getBoolean("is_sfc");
        }
    }

    /**
     * Tints the view by matching fixed phrases in the description: the 15-minute or passenger-paid
     * phrases give one colour, the cancel or route-timed-out phrases give grey. The grey check
     * runs second, so text matching both ends grey; text matching neither leaves the background as
     * it was, and null does nothing. Both colours start with alpha BF, so they are partly
     * transparent.
     */
    public void applyStatusBackground(View view, String orderStatus) {
        if (orderStatus == null) return;
        if (orderStatus.contains("15分钟") || orderStatus.contains("乘客已支付")) {
            view.setBackgroundColor(Color.parseColor("#BFF5A623"));
        }
        if (orderStatus.contains("取消拼车") || orderStatus.contains("发布的路线已经超时了")) {
            view.setBackgroundColor(Color.parseColor("#BF9D9D9D"));
        }
    }

    @Override
public void initContent() {

}

    public void setCallback(OrderDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * Plans a route with the passenger's leg in the middle: driver start, passenger start,
     * passenger end, driver end, in that order. Coordinate strings are converted with NumUtils, x
     * going in as latitude and y as longitude. Only the passenger's two places get names. Each
     * call makes a new MapRouteHelper, and onDestroy releases the one held last.
     */
    public void showRoute(OrderDetail data) {

        routePlanner = new MapRouteHelper(activity, mapView);

        LatLng wp1 = new LatLng(NumUtils.string2double(data.getP_r_start_x()), NumUtils.string2double(data.getP_r_start_y()));
        LatLng wp2 = new LatLng(NumUtils.string2double(data.getP_r_end_x()), NumUtils.string2double(data.getP_r_end_y()));
        LatLng wp3 = new LatLng(NumUtils.string2double(data.getD_r_start_x()), NumUtils.string2double(data.getD_r_start_y()));
        LatLng wp4 = new LatLng(NumUtils.string2double(data.getD_r_end_x()), NumUtils.string2double(data.getD_r_end_y()));


        String wpName1 = data.getP_r_start_place();
        String wpName2 = data.getP_r_end_place();
        routePlanner.setRouteNames(wpName1, wpName2);

        routePlanner.planRouteWithWaypoints(wp3, wp1, wp2, wp4);
    }

    /**
     * Exceptions thrown while sending are printed and dropped, so a failed send leaves the loading
     * page as it is; results arrive in detailCallback.
     */
    public void loadOrderDetail(String id) {
        try {
            ApiClient.getDriverOrderDetail(id, detailCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始倒数计时的方法
     *
     * @param requestTime 单是记录时间
     * @param serverTime  是服务器的时间
     */
    public void startCountdown(String requestTime, String serverTime) {
        //获取是服务器的时间和单子记录的时间的相差时间
        long timeRemain = TimeUtil.getRestTime15(requestTime, serverTime) / 1000;
        // The getRestTime15 result is divided by 1000 with long truncation, so 125500 becomes 125
        // before it is handed to the timer.
        countdownTimer.startCountDown(timeRemain, "%02d : %02d");
        //设置了一个结束监听器
        countdownTimer.setOnCountDownFinishListener(new DriverProgressReloadListener(this));
    }

    /**
     * 发起订单相关请求
     *
     * @param orderId   订单id
     * @param requestId 路线id
     * @param isSfcOrder 为true时按顺风车订单接单，false时按拼车订单接单
     */
    public void sendStatusRequest(String orderId, String requestId, boolean isSfcOrder) {
        // Both endpoints take the route id first and the order id second; orderId + "" turns a
        // null id into the text "null". The response goes to actionCallback either way.
        if (isSfcOrder) {
            ApiClient.addFreeRideOrder(requestId, orderId + "", actionCallback);
        } else {
            ApiClient.addOrder(requestId, orderId + "", actionCallback);
        }
    }

    /**
     * 设置按钮是否可以点击，true是可以
     *
     * @param enable
     */
    public void setActionEnabled(boolean enable) {
        // Disabling both blocks clicks and swaps in the disabled drawable, so the button cannot
        // fire while it looks inactive.
        if (enable) {
            actionButton.setClickable(true);
            actionButton.setBackgroundResource(R.drawable.selector_green_button);
        } else {
            actionButton.setClickable(false);
            actionButton.setBackgroundResource(R.drawable.bt_disabled);
        }
    }

    /**
     * Fills the trip details. getP_r_person_sum is trimmed without a null check, so a missing
     * passenger count throws here.
     */
    public void fillOrderInfo(OrderDetail orderDetail) {
        String startTimeString = orderDetail.getP_r_start_off_time();
        String price = orderDetail.getP_r_price();
        String startPlace = orderDetail.getP_r_start_place();
        String endPlace = orderDetail.getP_r_end_place();
        String oriRemark = orderDetail.getP_r_remark();
        String reason = orderDetail.getReason();
        String passengerSum = orderDetail.getP_r_person_sum().trim();
        String orderStatus = orderDetail.getO_status();




        startTimeText.setText(DateUtil.getDateDescription(startTimeString));
        startPlaceText.setText(startPlace);
        endPlaceText.setText(endPlace);

        // Builds the remark line: "共N人。" when a count exists, then the remark with " 谢谢！" added
        // unless it already contains 谢; with no remark but a count, "谢谢！" alone is added. Count 3
        // and remark 带行李 gives "共3人。带行李 谢谢！"; count 2 and no remark gives "共2人。谢谢！"; both empty
        // hides the row.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(passengerSum)) {
            sb.append("共" + passengerSum + "人。");
        }
        if (!TextUtils.isEmpty(oriRemark)) {
            if (oriRemark.contains("谢")) {
                sb.append(oriRemark);
            } else {
                sb.append(oriRemark + " 谢谢！");
            }
        } else if (!TextUtils.isEmpty(sb.toString().trim())) {
            sb.append("谢谢！");
        }

        String allRemark = sb.toString();
        if (TextUtils.isEmpty(allRemark.trim())) {
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkText.setText(allRemark);
            remarkLayout.setVisibility(View.VISIBLE);
        }

        // The reason row appears only for status -10 or -11 with a non-empty reason; its button
        // then gets a ContactTipClickListener.
        if (!TextUtils.isEmpty(reason)) {
            if (TextUtils.equals("-10", orderStatus)
                    || TextUtils.equals("-11", orderStatus)) {
                reasonLayout.setVisibility(View.VISIBLE);
                reasonText.setText(reason);
                reasonButton.setOnClickListener(new ContactTipClickListener(this));
            } else {
                reasonLayout.setVisibility(View.GONE);
            }
        } else {
            reasonLayout.setVisibility(View.GONE);
        }

        // Price is blank when is_sfc is true; otherwise the raw price plus 元 is shown, e.g. 35
        // becomes 35元.
        boolean insurance = orderDetail.is_sfc();
        priceText.setText(insurance?"":(price + "元"));
    }

    /**
     * 加载头像
     *  @param avatarUrl
     */
    public void loadAvatar(String avatarUrl) {
        // Empty URLs are skipped, and so is a call made while activity is null.
        if (!TextUtils.isEmpty(avatarUrl)) {
            if (activity != null) {
                ImageOptions.displayAvatar(avatarUrl, avatarImage);
            }
        }
    }

    /**
     * The timer starts only when getRestTime is positive, so a start-off time already reached
     * leaves it idle with no listeners attached. Unlike startCountdown, the value is passed
     * without dividing by 1000.
     */
    public void startWaitCountdown(String requestTime, String serverTime) {
        long timeRemain = TimeUtil.getRestTime(requestTime, serverTime);

        if (timeRemain > 0) {
            waitCountdown.startCountDown(timeRemain);
            waitCountdown.setOnCountDownTickListener(new DriverProgressTimeListener(this));
            waitCountdown.setOnCountDownFinishListener(new DriverProgressStatusListener(this));
        }
    }

    /**
     * 设置左边按钮是否可以点击
     *
     * @param enable
     */
    public void setLeftEnabled(boolean enable) {
        // Same pattern as setActionEnabled for the refund panel's left button; needs
        // showRefundChoice to have bound it.
        if (enable) {
            leftButton.setClickable(true);
            leftButton.setBackgroundResource(R.drawable.selector_yellow3_button);
        } else {
            leftButton.setClickable(false);
            leftButton.setBackgroundResource(R.drawable.bt_gray_disabled);
        }
    }

    /**
     * Binds the fixed views once and sends their clicks to onClick. The detail panel starts
     * expanded with the expand icon selected, and the unread badge is attached to badgeContainer
     * but hidden. statusContainer stays empty until updateStatusView fills it.
     */
    @Override
    public View createContentView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_driver_status, null);

        mapView = (MapView) rootView.findViewById(R.id.mv_status);
        evaluateAllButton = rootView.findViewById(R.id.view_evaluate_all);
        detailPanel = rootView.findViewById(R.id.detail_panel_container);

        mapView = (MapView) rootView.findViewById(R.id.mv_status);
        RelativeLayout expandLayout = (RelativeLayout) rootView.findViewById(R.id.rl_expand);
        headerView = rootView.findViewById(R.id.rl_header);
        avatarImage = (CircleImageView) rootView.findViewById(R.id.civ_user);
        priceText = (TextView) rootView.findViewById(R.id.tv_price);
        nicknameText = (TextView) rootView.findViewById(R.id.tv_nickname);
        companyLogo = (ImageView) rootView.findViewById(R.id.iv_company);
        startOffCountText = (TextView) rootView.findViewById(R.id.tv_haven_go_count);
        phoneButton = (ImageView) rootView.findViewById(R.id.iv_phone);
        chatButton = (ImageView) rootView.findViewById(R.id.iv_chat);
        ratingBar = (CommonRatingBar) rootView.findViewById(R.id.rating_haven_go);

        startTimeText = (TextView) rootView.findViewById(R.id.tv_start_off_time);
        startPlaceText = (TextView) rootView.findViewById(R.id.tv_start_place);
        endPlaceText = (TextView) rootView.findViewById(R.id.tv_end_place);
        remarkLayout = rootView.findViewById(R.id.remark_layout);
        remarkText = (TextView) rootView.findViewById(R.id.tv_remark);
        reasonLayout = rootView.findViewById(R.id.reason_layout);
        reasonText = (TextView) rootView.findViewById(R.id.tv_reason);
        reasonButton = (TextView) rootView.findViewById(R.id.bt_fill);

        badgeContainer = (FrameLayout) rootView.findViewById(R.id.fl_badge_container);
        unreadBadge = new BadgeView(activity, badgeContainer);
        unreadBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        unreadBadge.setTextSize(12);
        unreadBadge.setVisibility(View.GONE);

        expandLayout.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        evaluateAllButton.setOnClickListener(this);

        expandIcon = (ImageView) rootView.findViewById(R.id.iv_expand);
        expandIcon.setSelected(true);
        detailPanel.setVisibility(View.VISIBLE);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.info_layout);
        infoLayout.setOnTouchListener(new OutsideTouchListener(this));

        statusContainer = (RelativeLayout) rootView.findViewById(R.id.status_container);

        locateButton = (ImageView) rootView.findViewById(R.id.iv_locate);
        locateButton.setOnClickListener(this);

        return rootView;
    }

    /**
     * Rating = total score / number of ratings, integer division. Score text that fails to parse
     * falls back to the startup_evaluate_ratio resource, empty score text to 0; count text that is
     * empty or unparseable gives 0, and then the ratio is the resource value. Example: score 47
     * over 10 ratings gives 4.
     */
    public void fillUserInfo(OrderDetail orderDetail) {
        String avatarAddress = orderDetail.getU_avatar();
        String nickname = orderDetail.getU_nickname();
        String gender = orderDetail.getU_sex();
        String hasInsurance = orderDetail.getP_is_insurance();
        int defaultScore = activity.getResources().getInteger(R.integer.startup_evaluate_ratio);

        int score = 0;
        try {
            score = TextUtils.isEmpty(orderDetail.getU_p_evaluate_score()) ? 0 : Integer.parseInt(orderDetail.getU_p_evaluate_score());
        } catch (NumberFormatException e) {
            score = defaultScore;
            e.printStackTrace();
        }
        int count = 0;
        try {
            count = TextUtils.isEmpty(orderDetail.getU_p_evaluate_sum()) ? 0 : Integer.parseInt(orderDetail.getU_p_evaluate_sum());
        } catch (NumberFormatException e) {
            count = 0;
            e.printStackTrace();
        }

        int scoreRatio = defaultScore;
        try {
            if (count > 0)
                scoreRatio = score / count;
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadAvatar(avatarAddress);

        // Gender "2" gets 女士; "1" and every other value, null included, get 先生.
        if("1".equals(gender)){
            nicknameText.setText(nickname + "先生");
        }else if("2".equals(gender)){
            nicknameText.setText(nickname + "女士");
        }else {
            nicknameText.setText(nickname + "先生");
        }

        // The insurance icon is attached only when p_is_insurance is "1" and the fragment is
        // added, since the drawable is loaded from the activity's resources.
        if (TextUtils.equals(hasInsurance, "1")) {
            if (isAdded()) {
                Drawable icon = activity.getResources().getDrawable(R.drawable.bt_baoxian);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                nicknameText.setCompoundDrawables(null, null, icon, null);
            }
        }
        String companyLogoUrl = orderDetail.getCompany_logo();
        if (!TextUtils.isEmpty(companyLogoUrl)) {
            ImageLoader.getInstance().displayImage(companyLogoUrl, companyLogo);
            companyLogo.setVisibility(View.VISIBLE);
        } else {
            companyLogo.setVisibility(View.GONE);
        }
        ratingBar.setNumSelected(scoreRatio);

        // Ends by refreshing contact buttons and the chat badge from the same order.
        startOffCountText.setText("已搭" + orderDetail.getU_p_startoff_sum() + "次");
        updateOrderActions(orderDetail);
    }

    /**
     * 设置右边按钮是否可以点击
     *
     * @param enable
     */
    public void setRightEnabled(boolean enable) {
        // Right-hand counterpart of setLeftEnabled, using the green enabled drawable; needs
        // showRefundChoice to have bound the button.
        if (enable) {
            rightButton.setClickable(true);
            rightButton.setBackgroundResource(R.drawable.selector_green2_button);
        } else {
            rightButton.setClickable(false);
            rightButton.setBackgroundResource(R.drawable.bt_gray_disabled);
        }
    }

    /**
     * Full reload: resets both flags and cancels running countdowns so neither finishes on stale
     * data, then fetches through refreshData. Called on resume when loadOnResume is false, on
     * result code 110 and on a matching push event.
     */
    @Override
    public void loadData() {
        needRefresh = true;
        firstLoad = true;

        if (waitCountdown != null) waitCountdown.cancel();
        if (countdownTimer != null) countdownTimer.cancel();

        refreshData();
    }

    /**
     * Every branch, including an unparseable status (-100), calls updateContactButtons, so the
     * result does not depend on the status. The badge is refreshed afterwards because it reads the
     * chat button's visibility.
     */
    public void updateOrderActions(OrderDetail orderDetail) {
        String s = orderDetail.getO_status();

        int key = -100;
        try {
            key = Integer.parseInt(s);
        } catch (Exception e) {

        }
        switch (key) {
            case -10:
            case 1:
            case 2:
            case 3:
                updateContactButtons(orderDetail);
                break;
            default:
                updateContactButtons(orderDetail);
                break;
        }

        updateChatBadge();
    }

    /**
     * Packs the order, its ids and a from marker for the evaluation screens; onClick then adds
     * evaluate_result or evaluate_target.
     */
    public void buildExtraArgs() {
        extraBundle = new Bundle();
        extraBundle.putSerializable("order_detail", orderDetail);
        extraBundle.putString("o_id", orderId);
        extraBundle.putString("r_id", requestId);
        extraBundle.putString("from", "EvaluateBothInDriverActiivity");
    }

    /**
     * Any score other than the string "0", null included, counts as evaluated: the button is
     * relabelled, greyed and tagged true, and onClick treats a non-null tag as already evaluated.
     * This only marks buttons; each new inflation of the panel brings untagged ones.
     */
    public void updateEvaluateButtons(OrderDetail orderDetail) {
        String passengerEvaluateScore = orderDetail.getO_p_evaluate_score();

        String driverEvaluateStatus = orderDetail.getO_d_evaluate_score();


        if (!TextUtils.equals(passengerEvaluateScore, "0")) {
            passengerEvaluateButton.setText("乘客已评");
            passengerEvaluateButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bt_without_border_disabled));
            passengerEvaluateButton.setTextColor(getResources().getColor(R.color.gray_bg));
            passengerEvaluateButton.setTag(true);
        }

        if (!TextUtils.equals(driverEvaluateStatus, "0")) {
            driverEvaluateButton.setText("您已评价");
            driverEvaluateButton.setBackgroundDrawable((getResources().getDrawable(
                    R.drawable.bt_without_border_disabled)));
            driverEvaluateButton.setTextColor(getResources().getColor(R.color.gray_bg));
            driverEvaluateButton.setTag(true);
        }
    }

    /**
     * Centres the map on the coordinates held in LocationService's static fields, logging them
     * first.
     */
    public void locateUser() {
        LogUtil2.log("LOC", LocationService.latitude + ": " + LocationService.longitude);
        MapStatusUpdate ms = MapStatusUpdateFactory.newLatLng(new LatLng(LocationService.latitude, LocationService.longitude));
        mapView.getMap().animateMapStatus(ms);
    }

    /**
     * Single-message dialog advising the driver to contact the passenger first; only the confirm
     * text is set.
     */
    public void showContactTip() {
        List<String> messages = new ArrayList<>();
        messages.add("亲，建议您主动与乘客联系，达成一致后，再做决定哦～如沟通不畅，可轰炸客服热线找小薇帮忙…");
        DialogUtil.showListDialog(activity,
                null,
                "好的",
                messages,
                null);
    }

    /**
     * Maps o_status to a panel. A route status of -2 replaces the order status with -100, and
     * unparseable text stays -999; both fall to the empty default and the previous panel remains.
     * "2" shows the countdown panel, while "-7" changes nothing.
     */
    public void updateStatusView() {
        String requestStatus = orderDetail.getP_r_status();
        String orderStatusString = orderDetail.getO_status();

        // 路线状态为 -2 时不按订单状态显示
        if (TextUtils.equals("-2", requestStatus))
            orderStatusString = "-100";

        int key = -999;
        try {
            key = Integer.parseInt(orderStatusString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (key) {
            case -11:
                showExceptionStatus(key);
                break;
            case -10:
                showRefundChoice();
                break;
            case -9:
                showInvalidStatus(key);
                break;
            case -8:
                showTimeoutStatus(key);
                break;
            case -6:
                showRejectedStatus(key);
                break;
            case -5:
                showRefundStatus(key);
                break;
            case -4:
                showCancelledStatus(key);
                break;
            case -3:
                showPendingStatus(key);
                break;
            case 0:
                showAwaitingConfirm();
                break;
            case 1:
                showOrderCountdown();
                break;
            case 2:
                showCountdownStatus(key);
                break;
            case 3:
                showEvaluateStatus();
                break;
            default:
        }
    }

    /**
     * Switches the countdown panel to plain text, so it needs the views from showCountdownStatus;
     * the wording depends on the static isSfc flag.
     */
    public void showWaitingText() {
        statusText.setVisibility(View.VISIBLE);
        waitCountdown.setVisibility(View.GONE);
        if (isSfc) {
            statusText.setText("待乘客上车，感谢您对公益顺风车的支持");
        } else {
            statusText.setText("等待上车");
        }
    }

    /**
     * Reverse of showWaitingText: hides the text, shows the countdown and paints the time bar
     * green3, replacing any applyStatusBackground tint.
     */
    public void showRunningStatus() {
        statusText.setVisibility(View.GONE);
        timeLayout.setBackgroundColor(activity.getResources().getColor(R.color.green3));
        waitCountdown.setVisibility(View.VISIBLE);
    }

    /**
     * The result code, not the request code, is checked: only 110 reloads, while the evaluation
     * screens are started with request code 100.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 110:
                loadData();
                break;
        }
    }

    /**
     * One listener for the fixed views and the evaluation panel buttons; most cases do nothing
     * while orderDetail is null, but the evaluate cases do not check it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_evaluate_all:
                if (orderDetail != null) {
                    String uId = orderDetail.getU_id();
                    Bundle bundle = new Bundle();
                    bundle.putString("PERSON_TYPE", "2");
                    bundle.putString("u_id", uId);
                    Intent in = new Intent(activity, AllEvaluateActivity.class);
                    in.putExtras(bundle);
                    startActivity(in);
                }
                break;
            case R.id.iv_phone:
                if (orderDetail != null) {
                    String phoneNumber = orderDetail.getU_phone();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // ACTION_CALL dials at once with no confirmation screen, which Android
                        // permits only with the CALL_PHONE permission.
                        Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        activity.startActivity(dialIntent);
                    }
                }
                break;
            case R.id.iv_chat:
                if (orderDetail != null) {
                    // Opening chat hides the badge; the peer is the passenger's phone, the same
                    // key updateChatBadge reads.
                    unreadBadge.setVisibility(View.GONE);
                    Intent chatIntent = new Intent(activity, ChatActivity.class);
                    chatIntent.putExtra("chatType", 1);
                    chatIntent.putExtra("userId", orderDetail.getU_phone());
                    chatIntent.putExtra("username", orderDetail.getU_nickname());
                    chatIntent.putExtra("sex", orderDetail.getU_sex() + "");
                    chatIntent.putExtra("PERSON_TYPE", "1");
                    startActivity(chatIntent);
                }
                break;
            case R.id.civ_user:
                if (orderDetail != null) {
                    String userId = orderDetail.getU_id();
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = new Intent(activity, UserInfoActivity.class);
                        intent.putExtra("u_id", userId);
                        intent.putExtra("person_type", "1");
                        startActivity(intent);
                    }
                }
                break;
            // Keeps the expand icon's selected state in step with the panel's visibility.
            case R.id.rl_expand:
                if (detailPanel.getVisibility() == View.VISIBLE) {
                    expandIcon.setSelected(false);
                    detailPanel.setVisibility(View.GONE);
                } else {
                    expandIcon.setSelected(true);
                    detailPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_evaluate_passenger:
                // 查看乘客的评价
                buildExtraArgs();
                // A tag means updateEvaluateButtons saw a passenger score, so the result screen
                // opens with evaluate_result 1.
                if (passengerEvaluateButton.getTag() != null) {
                    launchIntent = new Intent(activity, EvaluateResultInDriverActivity.class);
                    extraBundle.putInt("evaluate_result", 1);
                    launchIntent.putExtras(extraBundle);
                    startActivityForResult(launchIntent, 100);
                } else {
                    showShortToast("乘客还未评价");
                }
                break;
            case R.id.tv_evaluate_driver:
                // 评价乘客，已评价时查看结果
                buildExtraArgs();
                // Already evaluated shows the driver's own result (evaluate_result 2); otherwise
                // the form to rate the passenger opens (evaluate_target 1). Both use request code
                // 100.
                if (driverEvaluateButton.getTag() != null) {
                    launchIntent = new Intent(activity, EvaluateResultInDriverActivity.class);
                    extraBundle.putInt("evaluate_result", 2);
                    launchIntent.putExtras(extraBundle);
                } else {
                    launchIntent = new Intent(activity, EvaluateDriverOrPassengerActivity.class);
                    extraBundle.putInt("evaluate_target", 1);
                    launchIntent.putExtras(extraBundle);
                }
                startActivityForResult(launchIntent, 100);
                break;
            case R.id.iv_locate:
                locateUser();
                break;
        }
    }

    /**
     * Releases the last route helper and ends the EventBus registration made in prepareData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (routePlanner != null) {
            routePlanner.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers DriverOrderPushEvent to this method by its name; a push whose bundle
     * equals this screen's route id triggers a full reload, any other is ignored.
     */
    public void onEvent(DriverOrderPushEvent carrier) {
        if (StringUtil.isEqual(carrier.getBundle(), requestId))
            loadData();
    }

    /**
     * Resuming always fetches again; loadOnResume only decides whether timers and flags are reset
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadOnResume)
            refreshData();
        else
            loadData();
    }

    /**
     * Both countdowns stop with the screen; they start again when a reload rebuilds their panel.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (waitCountdown != null) waitCountdown.cancel();
        if (countdownTimer != null) countdownTimer.cancel();
    }
}
