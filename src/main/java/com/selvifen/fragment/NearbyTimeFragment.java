/*
 * Same paged, pull-to-refresh list as the distance tab, but it requests type "2" and uses its own
 * layout, listeners and callbacks. onCreateView inflates the layout, wires the views, then loads
 * page 1 with the current sort key. Each listener and callback receives this fragment, so they
 * share its page, adapter and emptyText fields.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.activity.NearbyPassengerActivity;
import com.selvifen.adapter.NearbyPassengerAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;

public class NearbyTimeFragment extends BaseFragment {
	String tag = this.getClass().getSimpleName();
	private String title;
	private View rootView;
	PullToRefreshListView refreshView;
	private ListView listView;
	NearbyPassengerAdapter adapter;
	
	int page = 0;
	private String sortKey = "0";

	/**
	 * Created at construction; it handles page 1 for both the initial load and a sort change.
	 */
	private ResultCallback firstPageCallback = new NearbyTimeLoadCallback(NearbyTimeFragment.this);

	private ResultCallback nextPageCallback = new NearbyTimeMoreCallback(
			NearbyTimeFragment.this);

	TextView emptyText;

	public static NearbyTimeFragment newInstance(String title) {
		NearbyTimeFragment fragment = new NearbyTimeFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = getArguments().getString("title");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_nearby_time,container, false);
		initViews() ;
		loadData();
		return rootView;
	}

	public void initViews() {
		// The cast throws ClassCastException when the host activity is not a
		// NearbyPassengerActivity, so this fragment must be hosted there.
		NearbyPassengerActivity ac = (NearbyPassengerActivity) getActivity();
		emptyText=(TextView)rootView.findViewById(R.id.no_content);
		refreshView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		listView = refreshView.getRefreshableView();
		refreshView.setOnRefreshListener(new NearbyTimeRefreshListener(NearbyTimeFragment.this));
		listView.setOnScrollListener(new NearbyTimeScrollListener(NearbyTimeFragment.this));
		listView.setOnItemClickListener(new NearbyTimeItemClickListener(NearbyTimeFragment.this));
		adapter = new NearbyPassengerAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	/**
	 * Changing the sort resets page to 1 through loadFirstPage; position is not read.
	 */
	public void applySort(String sort, int position) {
		sortKey =sort;
		loadFirstPage();
	}

	@Override
	public void loadData() {
		loadFirstPage();
	}

	public void loadFirstPage() {
		page = 1;
		try {
			// Page size "10" and type "2" are fixed; an exception while sending is only printed.
			ApiClient.getNearbyRoutes(""+page, "10", "2",sortKey,firstPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void loadNextPage(){
		// Advanced before the request, so the call after page 1 asks for page 2.
		++page;
		try {
			ApiClient.getNearbyRoutes(""+page, "10", "2",sortKey,nextPageCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
