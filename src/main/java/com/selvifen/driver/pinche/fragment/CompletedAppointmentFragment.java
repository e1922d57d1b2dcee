package com.selvifen.driver.pinche.fragment;

import android.text.TextUtils;
import android.view.View;

import com.selvifen.api.ApiClient;

/**
 * 已完成的预约页面：与新预约页面相同，只是订单状态与回调不同
 */
public class CompletedAppointmentFragment extends NewAppointmentFragment {

	@Override
	public void bindViews() {
		super.bindViews();
		listView.setOnItemClickListener(new CompletedAppointmentItemClickListener(this));
		listView.setOnRefreshListener(new CompletedAppointmentRefreshListener(this));
	}

	static void handleItemClick(CompletedAppointmentFragment fragment, View view) {
		fragment.openOrderProgress(view);
	}

	@Override
	public void loadOrders() {
		ApiClient.getDriverOrders("3", new CompletedAppointmentCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (parentCallback != null && TextUtils.equals("CompletedAppointmentFragment", parentCallback.getImageUrl())) {
			loadData();
		}
	}
}
