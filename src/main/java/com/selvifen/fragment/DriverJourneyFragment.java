/*
 * Lists the driver's home orders in a pull-to-refresh list that can be pulled only from the top,
 * and reloads them on every resume. The stored preference Key_order_select_status picks the status
 * sent: "1" sends "1", "0" sends "2", and any other value falls back to "1". loadOrders and
 * fetchOrders send the same request but hand the result to different callback classes.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.JourneyAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.model.OrderP;
import com.selvifen.util.SharedPrefs;

import java.util.List;

public class DriverJourneyFragment extends BaseFragment {

	private View rootView;
	PullToRefreshListView listView;
	List<OrderP> orders;
	public JourneyAdapter journeyAdapter;
	private SharedPrefs preferences;
	/**
	 * Found in onCreateView before initView runs, because initView installs it as the list's empty
	 * view.
	 */
	private View emptyView;

	final void fetchOrders() {
		String orderSelectStatus = preferences.getString("Key_order_select_status");
		String status = "1";
		switch (orderSelectStatus) {
		case "1":
			status = "1";
			break;
		case "0":
			status = "2";

			break;

		default:
			break;
		}
		ApiClient.getHomeDriverOrders(status, new OrdersStatusCallback(this));
	}

	public void initView() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setEmptyView(emptyView);
		listView.setOnRefreshListener(new JourneyRefreshListener(this));
		listView.setOnItemClickListener(new JourneyItemClickListener(this));
		// Assigned only here, so loadOrders and fetchOrders need onCreateView to have run first;
		// onResume comes later, which keeps that order.
		preferences = SharedPrefs.getInstance(getActivity());
	}

	@Override
	public void loadData() {
		loadOrders();

	}

	public void loadOrders() {
		String orderSelectStatus = preferences.getString("Key_order_select_status");
		String status = "1";
		switch (orderSelectStatus) {
		case "1":
			status = "1";
			break;
		case "0":
			status = "2";

			break;

		default:
			break;
		}
		ApiClient.getHomeDriverOrders(status, new OrdersCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_driver_journey, container, false);
		emptyView = rootView.findViewById(R.id.empty_view);
		initView();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

}
