package com.selvifen.driver.pinche.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;

/**
 * 车主拼车状态：底部通用状态栏
 */
public class DriveStatusCommonBottomFragment extends BaseFragment {

	private View timeLayout;
	private TextView statusText;
	private ReloadListener reloadListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_status_start, container, false);
		timeLayout = view.findViewById(R.id.time_layout);
		statusText = (TextView) view.findViewById(R.id.tv_wait_status);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
	}

	@Override
	public void loadData() {
		if (reloadListener != null) {
			reloadListener.refresh();
		}
	}

	public void setReloadListener(ReloadListener reloadListener) {
		this.reloadListener = reloadListener;
	}

	public void setStatusText(String status) {
		if (statusText != null) {
			statusText.setText(status);
		}
	}

	public void setStatusColor(String color) {
		if (timeLayout != null) {
			timeLayout.setBackgroundColor(Color.parseColor(color));
		}
	}
}
