/*
 * Waiting screen shown while the passenger's trip request is matched with drivers. onCreate reads
 * the intent, builds the views and registers for EventBus. When the isPushed extra is 0, initView
 * shows the route's driver count and asks the server to push the route. When it is 1, initView
 * shows the order's match count and starts a countdown from the server time and the order's
 * creation and start-off times. A PassengerRefreshBundleEvent forwards its bundle to
 * PassengerActivity and closes this screen.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.OrderP;
import com.selvifen.model.Route;
import com.selvifen.tipevent.PassengerRefreshBundleEvent;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.TimeUtil;
import com.selvifen.view.CountDownTimerTextView;
import com.selvifen.view.OrderStepBar;

import de.greenrobot.event.EventBus;

public class DriverFoundActivity extends BaseActivity {

    private TextView countView;
    CountDownTimerTextView countDownView;

    Route route;

    OrderP order;
    String createdTime;
    String startOffTime;
    String currentTime;
    /**
     * Set from the isPushed extra: 0 loads and pushes the route, 1 shows the order's match data
     * and the countdown, and any other value only binds the step bar and views.
     */
    public int pushed = 0;

    /**
     * Results of pushRoute, getRouteStatus and cancelRoute are handled by these callback classes.
     */
    private ResultCallback routeListener = new RoutePushCallback(this);
    private ResultCallback routeStatusListener = new WaitTimeoutCallback(this);
	private ResultCallback cancelListener = new DriverFoundCancelCallback(this);

    /**
     * Shows loading and asks the server to cancel with an empty reason; exceptions are only
     * logged.
     */
    final void cancelOrder(String orderId) {
        try {
            showLoading();
            ApiClient.cancelRoute(orderId, "", cancelListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the route status only when a route is known; any exception is dropped silently.
     */
    final void queryRouteStatus() {
        if (route != null) {
            try {
                ApiClient.getRouteStatus(route.getR_id() + "", routeStatusListener);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Starts a countdown only while the current time is before start-off and at most 3600 past
     * creation. The current time string is divided by 1000, so it is taken as milliseconds, while
     * the formatted dates are compared with it as seconds. The countdown runs on the activity's
     * countDownView field.
     */
    public void setupCountDown(CountDownTimerTextView countDownView, String createdTime, String currentTime, String startOffTime) {

        long createdTimeValue = TimeUtil.formatDate(createdTime);
        long currentTimeValue = Long.parseLong(currentTime) / 1000;
        long startOffTimeValue = TimeUtil.formatDate(startOffTime);

        if (currentTimeValue < startOffTimeValue && currentTimeValue - createdTimeValue <= 3600) {

            {
                long timeleft = startOffTimeValue - createdTimeValue;
                // Example: created at T with start-off at T+7200 and now T+600 gives 3600 - 600 =
                // 3000 seconds; with start-off at T+1800 instead, the countdown is 1800 - 600 =
                // 1200.
                if (timeleft >= 3600) {// if one hour later to the create
                    // time later than the start time,
                    // take one hour as the countdown view
                    this.countDownView.startCountDown(3600 - (currentTimeValue - createdTimeValue));
                } else {// use start time as the countdonwn view
                    this.countDownView.startCountDown(startOffTimeValue - currentTimeValue);
                }
            }

            // When the countdown ends, DriverFoundRefreshListener takes over.
            this.countDownView.setOnCountDownFinishListener(new DriverFoundRefreshListener(this));

        }

    }

    public void initViews() {
        setTitleBar(new DriverFoundFinishListener(this), "找车中", "取消", new CancelTripAction(this));
    }

    public void initView() {
        initViews();
        {
            int press = 1;
            OrderStepBar bar = (OrderStepBar) findViewById(R.id.order_step_bar);
            bar.setStep(press);
        }

        countView = (TextView) findViewById(R.id.textview_driver_count);
        countDownView = (CountDownTimerTextView) findViewById(R.id.order_countdown);

        if (pushed == 0) {

            if (route != null) {
                countView.setText(route.getDriver_sum() + "");
            }

            loadRoute();
        }
        else if (pushed == 1) {
            if (order != null && !TextUtils.isEmpty(order.getR_match_sum())) {
                countView.setText(order.getR_match_sum());
            } else {
                // Falls back to showing 10 when the order has no match count.
                countView.setText(10 + "");
            }

            DriverFoundActivity.this.currentTime = ResponseParser.getServerTime();
            // This path needs a non-null order, because its times are read without a check.
            createdTime = order.getR_created_time();
            startOffTime = order.getR_start_off_time();

            setupCountDown(countDownView, createdTime, currentTime, startOffTime);
        }

    }

    /**
     * The order is read from the order_id extra; when present, the route is rebuilt from it and
     * replaces any route extra.
     */
    public void readIntent() {
        order = (OrderP) getIntent().getSerializableExtra("order_id");
        route = (Route) getIntent().getSerializableExtra("route");
        pushed = getIntent().getIntExtra("isPushed", 0);
        if (order != null) {
            route = OrderP.order2route(order);
        }
    }

    /**
     * Shows progress and asks the server to push the route; nothing happens without a route, and
     * exceptions are dropped.
     */
    public void loadRoute() {
        if (route != null) {
            try {
                showProgress("加载中...");
                ApiClient.pushRoute(route.getR_id() + "", routeListener);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_founddriver);

        readIntent();

        initView();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown view is bound only in initView, hence the null check.
        if (countDownView != null) {
            countDownView.cancel();
        }
    }

    /**
     * Forwards the event's bundle to PassengerActivity and closes this waiting screen.
     */
    public void onEvent(PassengerRefreshBundleEvent event) {
        Bundle bundle = event.getBundle();

        LogUtil2.log("DriverFoundActivity", "passenger  --------收到车主接单推送---------");
        Intent intent = new Intent(this, PassengerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
        return;
    }

}
