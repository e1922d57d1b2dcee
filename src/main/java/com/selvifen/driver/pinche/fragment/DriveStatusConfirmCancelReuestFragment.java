package com.selvifen.driver.pinche.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.api.ResultCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;

/**
 * 车主拼车状态：乘客请求取消订单，车主同意或拒绝
 */
public class DriveStatusConfirmCancelReuestFragment extends BaseFragment {

	String orderId;
	final ResultCallback agreeCancelCallback = new ConfirmCancelReuestAgreeCallback(this);
	final ResultCallback rejectCancelCallback = new ConfirmCancelReuestRejectCallback(this);
	private RetryListener retryListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			OrderDetail orderDetail = (OrderDetail) args.getSerializable("order_detail");
			if (orderDetail != null) {
				orderId = String.valueOf(orderDetail.getO_id());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_status_countdown_choice, container, false);
		TextView agreeButton = (TextView) view.findViewById(R.id.tv_confirm);
		TextView rejectButton = (TextView) view.findViewById(R.id.tv_refund);
		agreeButton.setText("同意取消");
		rejectButton.setText("拒绝取消");
		agreeButton.setOnClickListener(new ConfirmCancelReuestAgreeClickListener(this));
		rejectButton.setOnClickListener(new ConfirmCancelReuestRejectClickListener(this));
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
	}

	@Override
	public void loadData() {
		if (retryListener != null) {
			retryListener.retry();
		}
	}

	public void setRetryListener(RetryListener retryListener) {
		this.retryListener = retryListener;
	}
}
