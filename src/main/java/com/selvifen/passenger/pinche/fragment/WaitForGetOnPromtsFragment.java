package com.selvifen.passenger.pinche.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.model.status.PassengerStausModel;
import com.selvifen.util.OrderStatusUtil;

import java.text.ParseException;

/**
 * 待上车：乘客确认上车
 */
public class WaitForGetOnPromtsFragment extends BaseFragment {
	private View rootView;

	private TextView statusText;

	private TextView getOnButton;

	OrderDetail orderDetail;

	String orderId;

	Activity activity5;

	private ResultCallback getOnCallback = new GetOnCallback(this);

	public void initViews() {
		statusText = (TextView) rootView.findViewById(R.id.tv_status_text);
		getOnButton = (TextView) rootView.findViewById(R.id.geton_commit_btn);
	}

	/**
	 * 确认上车
	 */
	public void confirmGetOn() {
		try {
			ApiClient.confirmOnCar(orderId, getOnCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadData() {
		activity5 = getActivity();
		Bundle arguments = this.getArguments();
		orderId = arguments.getString("o_id");
		orderDetail = (OrderDetail) arguments.getSerializable("order_detail");
		getOnButton.setOnClickListener(new GetOnClickListener(this));
		String status = orderDetail.getO_status();
		if (!TextUtils.isEmpty(status)) {
			try {
				PassengerStausModel statusModel = OrderStatusUtil
						.getPassengerOrderDetailStatusModel(orderDetail.getR_start_off_time(),
								Integer.parseInt(status),
								orderDetail.getServer_time());
				statusText.setText(statusModel.getDescTip());
				getOnButton.setText(statusModel.getBtnName());
				getOnButton.setEnabled(statusModel.isEnabled());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_wait_for_geton_prompts, null);
		initViews();
		loadData();
		return rootView;
	}

}
