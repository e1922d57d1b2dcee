package com.selvifen.adapter;

import android.app.Activity;

import com.selvifen.model.OrderP;

import java.util.List;

/**
 * 车主预约列表（新预约/已接受/已完成）：条目与错过的预约相同，可换数据
 */
public class AppointmentStatusAdapter extends MyMissedAppointmentStatusAdapter {

	public AppointmentStatusAdapter(Activity activity, List<OrderP> orders, boolean isDriver, int tab) {
		super(activity, orders);
	}

	public void setListData(List<OrderP> orders) {
		this.orders = orders;
	}
}
