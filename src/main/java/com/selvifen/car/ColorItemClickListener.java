/*
 * Completes the picker when a color is tapped. The row's text becomes selectedColor, and
 * buildResult joins it with the brand code and series. That string goes back to the caller as the
 * "car_model" extra with RESULT_OK, and the activity finishes.
 */
package com.selvifen.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvifen.util.LogUtil2;

class ColorItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final CarSelectActivity activity;

	ColorItemClickListener(CarSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Relies on each row view being a TextView.
		String color = ((TextView) view).getText().toString();
		LogUtil2.debug(activity.tag, color);
		activity.selectedColor = color;
		Bundle bundle = new Bundle();
		bundle.putString("car_model", activity.buildResult());
		Intent intent = new Intent();
		intent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
