/*
 * Shows a fragment whose whole view is a TextView reading 超时失败 (timed out), built in code in
 * onCreateView. onCreate stores the host activity as the context first. The loadData override from
 * BaseFragment does nothing here.
 */
package com.selvifen.route.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;

/**
 * 响应超时的页面
 */
public class TimeOutFindCarFragment extends BaseFragment {
	// 上下文
	private Context context;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LayoutInflater.from(getActivity()).inflate(R.layout.fragment_current, null);
		// The label is built against the host activity, which is attached while onCreateView runs.
		TextView textView = new TextView(getActivity());
		textView.setText("超时失败");
		return textView;
	}

	@Override
	public void loadData() {

	}
}
