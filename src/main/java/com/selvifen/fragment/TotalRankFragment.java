/*
 * Ranking list screen. newInstance puts a title into the arguments, and onCreate reads it back.
 * onCreateView inflates fragment_rank, sets up the pull-to-refresh list, and at once requests the
 * ranking through ApiClient.getTotalRank with a TotalRankLoadCallback. Only pull-down refresh is
 * offered, and TotalRankRefreshListener receives those pulls.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.api.ApiClient;

public class TotalRankFragment extends BaseFragment {
	private String title;
	/**
	 * Holds the simple class name, here TotalRankFragment.
	 */
	private String tag = getClass().getSimpleName();

	private View rootView;
	private TextView emptyView;
	PullToRefreshListView refreshListView;
	ListView listView;

	public TotalRankFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 */
	public static TotalRankFragment newInstance(String param1) {
		TotalRankFragment fragment = new TotalRankFragment();
		Bundle args = new Bundle();
		args.putString("title", param1);
		fragment.setArguments(args);
		return fragment;
	}

	public void initViews() {
		emptyView = (TextView) rootView.findViewById(R.id.empty);
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		// PULL_FROM_START allows refresh from the top only, so there is no pull-up paging.
		refreshListView.setMode(Mode.PULL_FROM_START);
		//列表刷新监听
		refreshListView.setOnRefreshListener(new TotalRankRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		// When the adapter has no rows, the ListView hides itself and shows emptyView instead.
		listView.setEmptyView(emptyView);
		
		Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.rank_bottom_in);
		// Rows animate in with rank_bottom_in when the list runs its layout animation.
		LayoutAnimationController lac = new LayoutAnimationController(animation);

		listView.setLayoutAnimation(lac);
	}
	
	@Override
	public void loadData() {
		requestRankList();
	}
	
	/**
	 * 向服务器发送请求列表
	 */
	public void requestRankList() {
		// Any exception thrown while sending the request is printed and dropped, so the screen
		// stays as it was.
		try {
			ApiClient.getTotalRank(new TotalRankLoadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = getArguments().getString("title");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_rank, container,
				false);

		initViews();
		
		// Runs on every view creation, so each rebuild of the view sends a new request.
		loadData();

		return rootView;
	}

}
