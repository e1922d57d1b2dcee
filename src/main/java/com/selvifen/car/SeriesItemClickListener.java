package com.selvifen.car;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvifen.util.LogUtil2;

class SeriesItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final CarSelectActivity activity;

	SeriesItemClickListener(CarSelectActivity carselectactivity) {
		activity = carselectactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		TextView textview;
		String s2;
		textview = (TextView) paramView;
		String s = textview.getText().toString();
		LogUtil2.debug(activity.tag, s);
		textview.setPressed(true);
		s2 = s;
		activity.selectedSeries = s2;
		activity.setupColorList();

	}
}
