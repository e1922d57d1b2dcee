package com.selvifen.driver.pinche.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.util.TimeUtil;
import com.selvifen.view.CountDownTimerTextView;

/**
 * 车主拼车状态：乘客已支付，等待上车（倒计时到出发时间）
 */
public class DriveStatusPayedNoGetOnFragment extends BaseFragment {

	GetOnListener getOnListener;
	AmountBinder amountBinder;
	TextView amountView;
	private ResetListener resetListener;
	private View timeLayout;
	private TextView statusText;
	private CountDownTimerTextView countdown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_status_countdown, container, false);
		timeLayout = view.findViewById(R.id.time_layout);
		statusText = (TextView) view.findViewById(R.id.tv_status);
		countdown = (CountDownTimerTextView) view.findViewById(R.id.tv_countdown);
		amountView = countdown;
		countdown.setOnCountDownTickListener(new PayAmountListener(this));
		countdown.setOnCountDownFinishListener(new GetOnActionListener(this));
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
	}

	@Override
	public void loadData() {
		if (resetListener != null) {
			resetListener.onReset();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		release();
	}

	public void setResetListener(ResetListener resetListener) {
		this.resetListener = resetListener;
	}

	public void setAmountBinder(AmountBinder amountBinder) {
		this.amountBinder = amountBinder;
	}

	public void setGetOnListener(GetOnListener getOnListener) {
		this.getOnListener = getOnListener;
	}

	/**
	 * 倒计时到出发时间
	 */
	public void setTime(String startOffTime, String serverTime) {
		long seconds = TimeUtil.getRestTime(startOffTime, serverTime);
		if (countdown != null && seconds > 0) {
			countdown.startCountDown(seconds);
		}
	}

	/** 出发前30分钟内：显示倒计时 */
	public void showWithin30() {
		countdown.setVisibility(View.VISIBLE);
	}

	/** 距出发超过30分钟：只显示状态 */
	public void showOver30() {
		countdown.setVisibility(View.GONE);
	}

	public void setStatusText(String status) {
		if (statusText != null) {
			statusText.setText(status);
		}
	}

	public void setStatusTextWithColor(String status, String color) {
		if (statusText != null) {
			statusText.setText(status);
			timeLayout.setBackgroundColor(Color.parseColor(color));
		}
	}

	public void release() {
		if (countdown != null) {
			countdown.cancel();
		}
	}
}
