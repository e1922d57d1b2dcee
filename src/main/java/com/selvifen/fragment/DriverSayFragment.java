/*
 * Shows a paged, pull-to-refresh list of driver remarks fetched through getEvaluateRank. When the
 * adapter reports an image URL through StringCallback, it opens a full-size picture dialog.
 * Nothing in this class calls loadData, and loadData does nothing until onCreateView has created
 * the list.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.DriverSayAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.callback.StringCallback;
import com.selvifen.model.DriverAndPassengerSayInfo;
import com.selvifen.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主说
 */
public class DriverSayFragment extends BaseFragment implements StringCallback {

	private View rootView;
	PullToRefreshListView listView;
	DriverSayAdapter adapter;
	List<DriverAndPassengerSayInfo> sayList = new ArrayList<DriverAndPassengerSayInfo>();
	/**
	 * The current page; loadData resets it to 1.
	 */
	int page = 1;

	void loadPage(int page) {
		// The page number goes both to the request and to the callback.
		ApiClient.getEvaluateRank(2, page, new SayCallback(this, page));
	}

	private void initAdapter() {
		// Seeds the adapter with one blank entry rather than an empty list.
		List<DriverAndPassengerSayInfo> empty = new ArrayList<DriverAndPassengerSayInfo>();
		empty.add(new DriverAndPassengerSayInfo());
		adapter = new DriverSayAdapter(getActivity(), empty, true);
		// Sends picture taps back to onResult below.
		adapter.setLookBigPicListener(this);
		listView.setAdapter(adapter);
	}

	public void initView() {

		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// Blanks the last-updated label and sets custom labels for the pull, refreshing and
		// release states.
		listView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		listView.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy().setRefreshingLabel("正在帮您刷新...");
		listView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新...");
		listView.setOnRefreshListener(new SayRefreshListener(this));
		initAdapter();
	}

	@Override
	public void onResult(String url) {
		AppUtils2.showLookBigPicDialog(getFragmentManager(), url);
	}

	@Override
	public void loadData() {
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root element's layout parameters are not resolved
		// against the container.
		rootView = inflater.inflate(R.layout.fragment_driver_say, null);
		initView();
		return rootView;
	}

}
