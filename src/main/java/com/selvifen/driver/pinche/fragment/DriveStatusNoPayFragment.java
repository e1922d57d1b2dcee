package com.selvifen.driver.pinche.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.driver.pinche.DriverStatusListToActivity;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.TimeUtil;
import com.selvifen.view.CountDownTimerTextView;

/**
 * 车主拼车状态：已接单，等待乘客在15分钟内支付
 */
public class DriveStatusNoPayFragment extends BaseFragment {

	DriverStatusListToActivity statusListActivity;
	private TimeoutListener timeoutListener;
	private View timeLayout;
	private TextView statusText;
	private CountDownTimerTextView countdown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_status_countdown, container, false);
		timeLayout = view.findViewById(R.id.time_layout);
		statusText = (TextView) view.findViewById(R.id.tv_status);
		countdown = (CountDownTimerTextView) view.findViewById(R.id.tv_countdown);
		countdown.setOnCountDownFinishListener(new NoPayClickListener(this));
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
	}

	@Override
	public void loadData() {
		OrderDetail orderDetail = getArguments() == null ? null : (OrderDetail) getArguments().getSerializable("order_detail");
		if (orderDetail != null) {
			long seconds = TimeUtil.getRestTime15(orderDetail.getO_order_time(), orderDetail.getServer_time()) / 1000;
			if (seconds > 0) {
				countdown.startCountDown(seconds, "%02d : %02d");
			}
		}
		if (timeoutListener != null) {
			timeoutListener.onTimeout();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		countdown.cancel();
	}

	public void setActivity(DriverStatusListToActivity activity) {
		this.statusListActivity = activity;
	}

	public void setTimeoutListener(TimeoutListener timeoutListener) {
		this.timeoutListener = timeoutListener;
	}

	public void setStatusText(String status) {
		statusText.setText(status);
	}

	public void setStatusTextWithColor(String status, String color) {
		statusText.setText(status);
		timeLayout.setBackgroundColor(Color.parseColor(color));
	}
}
