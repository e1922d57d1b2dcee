package com.selvifen.driver.pinche.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.fragment.BaseFragment;

/**
 * 错过的预约页面
 */
public class MyMissedAppointmentFragment extends BaseFragment {

	PullToRefreshListView listView;
	TextView emptyView;

	@Override
	public void loadData() {
		ApiClient.getDriverOrders("-2", new MyMissedAppointmentLoadCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.order_processing_listview, container, false);
		rootView.findViewById(R.id.driver_to_verify).setVisibility(View.GONE);
		emptyView = (TextView) rootView.findViewById(R.id.status);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.list_order_list);
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new MyMissedAppointmentRefreshListener(this));
		loadData();
		return rootView;
	}
}
