/*
 * Handles a tap in the series list. The tapped row's text, from the displayList that loadSeries
 * built, becomes selectedSeries. The row stays shown as pressed, and setupColorList slides in the
 * color choices.
 */
package com.selvifen.car;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvifen.util.LogUtil2;

class SeriesItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final CarSelectActivity activity;

	SeriesItemClickListener(CarSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		TextView textView;
		textView = (TextView) view;
		String series = textView.getText().toString();
		LogUtil2.debug(activity.tag, series);
		textView.setPressed(true);
		activity.selectedSeries = series;
		activity.setupColorList();

	}
}
