package com.selvifen.driver.pinche.fragment;

import android.text.TextUtils;

import com.selvifen.api.ApiClient;

/**
 * 已接受的预约页面：与新预约页面相同，只是订单状态与回调不同
 */
public class HaveAcceptedAppointmentFragment extends NewAppointmentFragment {

	@Override
	public void bindViews() {
		super.bindViews();
		listView.setOnItemClickListener(new HaveAcceptedItemClickListener(this));
		listView.setOnRefreshListener(new HaveAcceptedRefreshListener(this));
	}

	@Override
	public void loadOrders() {
		ApiClient.getDriverOrders("1", new HaveAcceptedLoadCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (parentCallback != null && TextUtils.equals("HaveAcceptedAppointmentFragment", parentCallback.getImageUrl())) {
			loadData();
		}
	}
}
