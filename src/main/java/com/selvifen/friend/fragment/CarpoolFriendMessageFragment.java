package com.selvifen.friend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.adapter.CarpoolFriendMessageAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼友：拼友消息（添加拼友的申请）
 */
public class CarpoolFriendMessageFragment extends BaseFragment {

	static final String TAG = CarpoolFriendMessageFragment.class.getName();

	ListView listView;
	TextView emptyView;
	List<Friend> friends;
	CarpoolFriendMessageAdapter adapter;

	public static CarpoolFriendMessageFragment newInstance(String personType) {
		return new CarpoolFriendMessageFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_carpool_friend_message, container, false);
		listView = (ListView) rootView.findViewById(R.id.lv_carpool_friend_message);
		emptyView = (TextView) rootView.findViewById(R.id.tv_no_message);
		friends = new ArrayList<Friend>();
		adapter = new CarpoolFriendMessageAdapter(getActivity(), friends);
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
		ApiClient.getFriendRequests(new FriendMessageCallback(this));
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
