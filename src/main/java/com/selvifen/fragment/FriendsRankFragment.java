/*
 * Shows the friends ranking in a pull-to-refresh list that can be pulled only from the top. It has
 * an empty-state text and an entry animation for its rows. The ranking is requested each time the
 * view is created, and a failure to start the request is only printed.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.api.ApiClient;

/**
 * 朋友排行榜
 */
public class FriendsRankFragment extends BaseFragment {

	private TextView emptyView;
	private String title;
	private View rootView;
	PullToRefreshListView listView;

	private String tag = getClass().getSimpleName();

	/**
	 * Stores the title in the arguments under "title", where onCreate reads it back; arguments
	 * survive the fragment being re-created.
	 */
	public static FriendsRankFragment newInstance(String title) {
		FriendsRankFragment rankFragment = new FriendsRankFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		rankFragment.setArguments(args);
		return rankFragment;
	}

	public void initView() {
		emptyView = (TextView) rootView.findViewById(R.id.emptyTextView);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new RankRefreshListener(this));
		listView.setEmptyView(emptyView);
		// The animation from layout_listview_animation is applied to each row as the list lays
		// out, through a LayoutAnimationController.
		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.layout_listview_animation);
		LayoutAnimationController lac = new LayoutAnimationController(anim);
		listView.setLayoutAnimation(lac);
	}

	@Override
	public void loadData() {
		loadRank();
	}

	public void loadRank() {
		try {
			ApiClient.getFriendsRank(new RankCallback(this));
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_friends_rank, container, false);
		initView();
		// Loads right after the views exist, so every view re-creation sends a new rank request.
		loadData();
		return rootView;
	}

}
