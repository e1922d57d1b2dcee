/*
 * Shows a pull-to-refresh list of entries fetched with ApiClient.getEvaluateRank, paged by the
 * page field. onCreateView inflates the layout and calls initViews, which wires the refresh
 * listener and an adapter seeded with one blank entry. loadData then starts page 1 once the list
 * view exists. The fragment also serves as the adapter's StringCallback, so a tapped picture comes
 * back through onResult and opens a big-picture dialog.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.PassengerSayAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.callback.StringCallback;
import com.selvifen.model.DriverAndPassengerSayInfo;
import com.selvifen.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class PassengerSayFragment extends BaseFragment implements
		StringCallback {
	private View rootView;

	PullToRefreshListView listView;

	PassengerSayAdapter adapter;

	int page = 1;
	List<DriverAndPassengerSayInfo> sayList = new ArrayList<DriverAndPassengerSayInfo>();

	/**
	 * Passes page both to the request and to the new callback it creates.
	 */
	void loadPage(int page) {
		ApiClient.getEvaluateRank(1, page,
				new PassengerSayCallback(this, page));

	}

	/**
	 * The adapter starts with one default-constructed entry rather than an empty list.
	 */
	private void initAdapter() {
		List<DriverAndPassengerSayInfo> list = new ArrayList<DriverAndPassengerSayInfo>();
		list.add(new DriverAndPassengerSayInfo());

		adapter = new PassengerSayAdapter(getActivity(), list, true);
		adapter.setLookBigPicListener(this);
		listView.setAdapter(adapter);

	}

	/**
	 * Needs rootView, so it only works after inflation in onCreateView.
	 */
	public void initViews() {
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		// BOTH lets the user pull down to refresh and pull up to load more.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PassengerSayRefreshListener(this));
		initAdapter();

	}

	// 点击查看大图的回调
	@Override
	public void onResult(String picUrl) {
		AppUtils2.showLookBigPicDialog(getFragmentManager(),picUrl);
	}

	@Override
	public void loadData() {
		// Before onCreateView has run, listView is null and this call does nothing.
		if (listView != null) {
			listView.setRefreshing(true);
			// the PullToRefresh served here (2.1.1) calls no refresh listener for setRefreshing: load the first page
			page = 1;
			loadPage(page);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the inflater ignores the layout_ attributes on the layout's root
		// element.
		rootView = inflater.inflate(R.layout.fragment_passenger_say, null);
		initViews();
		return rootView;
	}

}
