package com.selvifen.friend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.adapter.CarpoolFriendAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼友：拼友列表
 */
public class CarpoolFriendFragment extends BaseFragment {

	static final String TAG = CarpoolFriendFragment.class.getName();

	ListView listView;
	TextView emptyView;
	List<Friend> friends;
	CarpoolFriendAdapter adapter;
	private String personType;

	public static CarpoolFriendFragment newInstance(String personType) {
		CarpoolFriendFragment fragment = new CarpoolFriendFragment();
		Bundle args = new Bundle();
		args.putString("PERSON_TYPE", personType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			personType = getArguments().getString("PERSON_TYPE");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_my_carpool_friend, container, false);
		rootView.findViewById(R.id.ll_new_carpool_friend).setOnClickListener(new NewFriendEntryListener(this));
		listView = (ListView) rootView.findViewById(R.id.lv_carpool_friend);
		emptyView = (TextView) rootView.findViewById(R.id.tv_non_carpool);
		friends = new ArrayList<Friend>();
		adapter = new CarpoolFriendAdapter(getActivity(), friends, personType);
		listView.setAdapter(adapter);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

	@Override
	public void loadData() {
		ApiClient.getFriendList(personType, "1", new CarpoolFriendListCallback(this));
	}

	void showFriends(List<Friend> list) {
		friends.clear();
		if (list != null) {
			friends.addAll(list);
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setVisibility(friends.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
