/*
 * Shows a waiting-for-payment screen with the order price, a pay button and a countdown.
 * onCreateView inflates the layout, then initViews finds the views and loadData reads the order
 * detail from the arguments. The countdown length is derived from the order time and the server
 * time. The timer is cancelled in onDestroy. The pay and countdown-finish listeners both receive
 * this fragment.
 */
package com.selvifen.passenger.pinche.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.TimeUtil;
import com.selvifen.view.CountDownTimerTextView;

/**
 * 等待付款
 * 
 */
public class PayPromtsFragment extends BaseFragment {

	private View rootView;

	private CountDownTimerTextView countDownView;

	private TextView priceText;
	private TextView actionButton;

	private OrderDetail orderDetail;
	private Bundle arguments;
	String tag = "PayPromtsFragment";

	String price;
	String orderId, routeId;
	Activity activity2;

	public void initViews() {
		priceText = (TextView) rootView.findViewById(R.id.tv_pinche_price);
		actionButton = (TextView) rootView.findViewById(R.id.tv_pay_actionbtn);
		countDownView = (CountDownTimerTextView) rootView
				.findViewById(R.id.time_count_down);
	}

	/**
	 * Computes seconds left in a 900-second window from the order time; e.g. server time
	 * 1000300000 ms is 1000300 s, and an order at 1000000 s leaves 900 - 300 = 600 seconds.
	 */
	public void startCountDown(CountDownTimerTextView countDownView,
			String orderTime, String serverTime) {

		// serverTime must be a decimal millisecond count; a null or non-numeric value makes
		// parseLong throw, which this method does not catch.
		long currentServerTimeMills = Long.parseLong(serverTime);

		long secondsLeft = 0L;
		// An empty order time, or one that is not exactly 19 characters after trimming, leaves
		// secondsLeft at 0, so no countdown starts.
		if (!TextUtils.isEmpty(orderTime) && orderTime.trim().length() == 19) {
			long orderTimeSeconds = TimeUtil.formatDate(orderTime);
			// 从下单时间起900秒倒计时
			secondsLeft = 900L - (currentServerTimeMills / 1000L - orderTimeSeconds);
		}

		// When the window has already expired (zero or negative), no timer and no finish listener
		// are set.
		if (secondsLeft > 0) {
			countDownView.startCountDown(secondsLeft);
			

			countDownView.setOnCountDownFinishListener(new CountDownFinishListener(this));
		}
	}

	@Override
	public void loadData() {
		// Reads the order id, route id and order detail from the arguments; order_detail must be
		// present, as its fields are read at once.
		activity2 = getActivity();
		arguments = this.getArguments();
		orderId = arguments.getString("o_id");
		routeId = arguments.getString("r_id");
		orderDetail = (OrderDetail) arguments.getSerializable("order_detail");

		// 传O_ORDER_TIME ,SERVER_TIME
		String o_order_time = orderDetail.getO_order_time();
		String server_time = orderDetail.getServer_time();
		// countDownView must already be found by initViews before this call.
		startCountDown(countDownView, o_order_time, server_time);

		price = orderDetail.getO_price();
		// Shows the raw price string with the yuan suffix; no number formatting is applied.
		priceText.setText(price + "元");

		actionButton.setOnClickListener(new PayClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are found before loadData because loadData fills and wires them.
		rootView = inflater.inflate(R.layout.fragment_no_pay, null);
		initViews();
		loadData();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops its ticks after the fragment is gone.
		if (countDownView != null)
			countDownView.cancel();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Only logs visibility changes; it does not pause or restart the countdown.
		super.setUserVisibleHint(isVisibleToUser);
		LogUtil2.log(tag, "userVisibleHint: " + isVisibleToUser);

	}
}
