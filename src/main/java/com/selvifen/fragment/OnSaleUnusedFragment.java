/*
 * Shows one coupon list from ApiClient.getCouponListV2 in a list that can be pulled from either
 * end, with custom pull labels. initViews binds a one-row placeholder adapter in mode 1. loadData
 * shows the spinner and calls loadList only after the views exist. loadList passes the current
 * loading, hasMore and page values with a new callback that holds this fragment.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.OnSaleUsedAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.model.OnSale;

import java.util.ArrayList;
import java.util.List;

public class OnSaleUnusedFragment extends BaseFragment {

	/**
	 * page, hasMore and loading are passed to getCouponListV2 by value, so the call cannot change
	 * them; any update must be written back to these fields on the fragment.
	 */
	int page = 1;
	PullToRefreshListView listView;
	OnSaleUsedAdapter adapter;
	private boolean hasMore = true;
	List<OnSale> orders = new ArrayList<OnSale>();
	private boolean loading = false;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with no parent, so layout parameters on the layout's root are not applied.
		rootView = inflater.inflate(R.layout.fragment_unused_on_sale, null);
		initViews();
		return rootView;
	}

	private void setupAdapter() {
		// Builds a local list separate from the orders field, holding one blank OnSale as the
		// placeholder row.
		List<OnSale> orders = new ArrayList<OnSale>();
		OnSale order = new OnSale();
		orders.add(order);
		// Passes 1 as the last adapter argument; the used-coupon fragment passes 0 with the same
		// layout.
		adapter = new OnSaleUsedAdapter(activity, orders, true,1);
		listView.setAdapter(adapter);
	}

	public void initViews() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);

		// BOTH lets the list be pulled down from the top and up from the bottom.
		listView.setMode(Mode.BOTH);

		listView.getLoadingLayoutProxy().setLastUpdatedLabel(
				"");
		listView.getLoadingLayoutProxy().setPullLabel(
				"下拉刷新...");
		listView.getLoadingLayoutProxy().setRefreshingLabel(
				"正在帮您刷新...");
		listView.getLoadingLayoutProxy().setReleaseLabel(
				"松开立即刷新...");

		listView.setOnRefreshListener(new OnSaleUnusedRefreshListener(OnSaleUnusedFragment.this));

		setupAdapter();
	}

	@Override
	public void loadData() {
		if (listView != null) {
			listView.setRefreshing(true);
			// the PullToRefresh served here (2.1.1) calls no refresh listener for setRefreshing: load the first page
			loadList();
		}
	}

	public void loadList() {
		// A new callback object is created for each request, each holding this fragment.
		ApiClient.getCouponListV2(loading, hasMore, page,new OnSaleUnusedLoadCallback(OnSaleUnusedFragment.this));
	}

	

	
}
