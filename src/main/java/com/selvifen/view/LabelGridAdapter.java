package com.selvifen.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 用户中心标签网格的 Adapter：每个标签一个文本格
 */
class LabelGridAdapter extends BaseAdapter {
	final UserCenterLabelsDialog dialog;
	final List labels;

	LabelGridAdapter(UserCenterLabelsDialog dialog, List labels) {
		this.dialog = dialog;
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label = (TextView) convertView;
		if (label == null) {
			label = new TextView(parent.getContext());
			label.setGravity(Gravity.CENTER);
			int padding = (int) (6 * parent.getResources().getDisplayMetrics().density);
			label.setPadding(padding, padding, padding, padding);
		}
		label.setText(String.valueOf(labels.get(position)));
		return label;
	}
}
