/*
 * Shows why a carpool order failed and offers a retry action. onCreateView inflates the layout,
 * initViews finds the status text and action button, and loadData wires the retry listener and
 * sets the description from the order status. queryStatus asks the server for route info using a
 * StatusCallback bound to this fragment, which is built when the fragment is constructed.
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
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.model.status.PassengerStausModel;
import com.selvifen.util.OrderStatusUtil;

import java.text.ParseException;

public class PincheFailurePromtsFragment extends BaseFragment {
	private View rootView;

	private TextView statusText;

	OrderDetail orderDetail;

	private TextView actionButton;

	private Bundle arguments;
	Activity activity3;

	private final String tag = this.getClass().getSimpleName();

	public void initViews() {
		statusText = (TextView) rootView.findViewById(R.id.tv_status_text);
		actionButton = (TextView) rootView.findViewById(R.id.tv_status_actionbtn);
	}

	/**
	 * Created once per fragment and reused for every queryStatus call.
	 */
	private ResultCallback callback = new StatusCallback(this);

	public void queryStatus(String orderId) {
		// Any exception from starting the request is only printed, so the caller gets no signal
		// that the query did not start.
		try {
			ApiClient.getRouteInfo(orderId, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadData() {
		activity3 = getActivity();
		arguments = this.getArguments();
		orderDetail = (OrderDetail) arguments.getSerializable("order_detail");
		// The retry listener is attached before status parsing, so it works even when the status
		// text cannot be set.
		actionButton.setOnClickListener(new RetryClickListener(this));
		String status = orderDetail.getO_status();
		// An empty status leaves the layout's default text.
		if (!TextUtils.isEmpty(status)) {
			try {
				// The status must parse as an integer and the start-off time must parse as a date;
				// either failure is printed and the text is left unchanged.
				PassengerStausModel statusModel = OrderStatusUtil
						.getPassengerOrderDetailStatusModel(orderDetail.getR_start_off_time(),
								Integer.parseInt(status),
								orderDetail.getServer_time());
				statusText.setText(statusModel.getDescTip());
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
		// initViews runs first because loadData uses both views.
		rootView = inflater.inflate(R.layout.fragment_failure_for_driver, null);
		initViews();
		loadData();
		return rootView;
	}

}
