/*
 * Shows the cancel status of a passenger order in a fragment whose view is inflated in
 * onCreateView. initViews runs first to find the status TextView, then loadData reads the order
 * id, route id, cancel status and order detail from the arguments. Only the status code drives the
 * displayed text; the other values are stored but not used here.
 */
package com.selvifen.passenger.pinche.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;

/**
 * 乘客----等待车主确认
 *
 */

public class CancelWaittingForDriverConfirmFragment extends BaseFragment {
	private View rootView;

	private TextView statusText;

	private Bundle initBundle;

	private OrderDetail orderDetail;

	private String orderId, routeId;

	private int cancelStatus;

	private final String tag = this.getClass().getSimpleName();

	public void initViews() {
		statusText = (TextView) rootView.findViewById(R.id.tv_passenger_status);
	}

	@Override
	public void loadData() {
		// Expects arguments to be set; getInt returns 0 for a missing KEY_CANCEL_STATUS, which
		// falls to the default case.
		initBundle = this.getArguments();
		orderId = initBundle.getString("o_id");
		routeId = initBundle.getString("r_id");
		cancelStatus = initBundle.getInt("KEY_CANCEL_STATUS");
		orderDetail = (OrderDetail) initBundle.getSerializable("order_detail");
		// Only codes -10 and -11 change the text; any other code leaves the layout's own text.
		switch (cancelStatus) {
		case -10:
			statusText.setText("取消待确认");
			break;
		case -11:
			statusText.setText("车主已经同意取消");
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews must run before loadData, since loadData writes to statusText.
		rootView = inflater.inflate(R.layout.fragment_cancel_status, null);
		initViews();
		loadData();
		return rootView;
	}
}
