package com.selvifen.driver.pinche.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.DateUtil;
import com.selvifen.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主拼车状态：乘客预约，车主接受搭车
 */
public class DriveStatusSubscribeFragment extends BaseFragment implements View.OnClickListener {

	TextView actionButton;
	TextView submitButton;
	SubscribeInputProvider inputProvider;
	SubscribeResultListener resultListener;
	private OrderDetail orderDetail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_status_confirm, container, false);
		actionButton = (TextView) view.findViewById(R.id.bt_action);
		submitButton = actionButton;
		actionButton.setText("接受搭车");
		actionButton.setOnClickListener(this);
		loadData();
		return view;
	}

	@Override
	public void loadData() {
		if (getArguments() != null) {
			orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
		}
	}

	@Override
	public void onClick(View v) {
		List<String> list = new ArrayList<String>();
		if (orderDetail != null) {
			list.add("时间：" + DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()));
			list.add("起点：" + orderDetail.getP_r_start_place());
			list.add("终点：" + orderDetail.getP_r_end_place());
		}
		DialogUtil.showConfirmDialog(getActivity(), "请确认信息", list, "确认", "取消", new SubscribeSubmitListener(this));
	}

	public void setInputProvider(SubscribeInputProvider inputProvider) {
		this.inputProvider = inputProvider;
	}

	public void setResultListener(SubscribeResultListener resultListener) {
		this.resultListener = resultListener;
	}

	/**
	 * 接受搭车
	 *
	 * @param orderId 订单id
	 * @param routeId 乘客路线id
	 */
	void submitSubscribe(String orderId, String routeId, TextView button) {
		button.setClickable(false);
		ApiClient.addOrder(routeId, orderId, new SubscribeCallback(this));
	}

	/** 车主未认证，不能接单 */
	void onOrderStateChanged() {
		actionButton.setClickable(true);
		DialogUtil.showConfirmDialog(getActivity(),
				"亲，车主认证通过后，才能接单哦~",
				"知道了",
				"立即去认证",
				new PersonInfoNavigator(this));
	}
}
