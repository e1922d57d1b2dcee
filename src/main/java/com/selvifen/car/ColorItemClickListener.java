package com.selvifen.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvifen.util.LogUtil2;

class ColorItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final CarSelectActivity activity;

	ColorItemClickListener(CarSelectActivity carselectactivity) {
		super();
		activity = carselectactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		String s = ((TextView) paramView).getText().toString();
		LogUtil2.debug(activity.tag, s);
		activity.selectedColor = s;
		String s1 = activity.buildResult();
		Bundle bundle = new Bundle();
		bundle.putString("car_model", s1);
		Intent newintent = new Intent();
		newintent.putExtras(bundle);
		activity.setResult(-1, newintent);
		activity.finish();
	}
}
