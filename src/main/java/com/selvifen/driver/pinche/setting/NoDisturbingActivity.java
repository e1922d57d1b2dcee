/*
 * Android screen for editing a nightly do-not-disturb time range. onCreate reads the start and end
 * times from the launching intent, then initViews shows them and sets click handling. Tapping
 * either time turns it into a full date-time string and opens a TimeWheelDialog, with a separate
 * listener for the start and end picks.
 */
package com.selvifen.driver.pinche.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.config.AppConstants;
import com.selvifen.view.TimeWheelDialog;

public class NoDisturbingActivity extends BaseActivity implements OnClickListener {

	static final String TAG = NoDisturbingActivity.class.getName();
	String startTime, endTime;
	String formattedStartTime, formattedEndTime;
	TextView startTimeView, endTimeView;
	private TimeWheelDialog timePicker;

	/**
	 * Prefixes the current date to an "HH:mm" time and appends seconds, so "22:30" becomes "<date>
	 * 22:30:00"; null, empty or "24:00" becomes "<date> 00:00:00".
	 */
	private String formatTime(String time) {
		if (TextUtils.isEmpty(time) || "24:00".equals(time)) {
			return new StringBuffer().append(AppConstants.currentDate()).append(" ")
					.append("00:00:00").toString();
		} else {
			return new StringBuffer().append(AppConstants.currentDate()).append(" ")
					.append(time).append(":00").toString();
		}
	}

	private void initTitleBar() {
		super.setTitleBar(new NoDisturbingLeftAction(this), "夜间免打扰",
				"保存", new NoDisturbingSaveAction(this));
	}

	public void initViews() {
		initTitleBar();
		startTimeView = (TextView) findViewById(R.id.no_receiving_time_start);
		endTimeView = (TextView) findViewById(R.id.no_receiving_time_end);
		startTimeView.setText(startTime);
		endTimeView.setText(endTime);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no_receiving_time_start:
			// Rebuilt from the current startTime on each tap, so the dialog opens at that value.
			formattedStartTime = formatTime(startTime);
			timePicker = new TimeWheelDialog(this,
					formattedStartTime);
			timePicker.setListener(new NoDisturbingStartPicker(this));
			break;
		case R.id.no_receiving_time_end:
			formattedEndTime = formatTime(endTime);
			timePicker = new TimeWheelDialog(this,
					formattedEndTime);
			timePicker.setListener(new NoDisturbingEndPicker(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.no_disturbing_activity_layout);
		// Either extra may be null; formatTime then treats it as midnight.
		startTime = getIntent().getStringExtra("no_disturbing_time_start");
		endTime = getIntent().getStringExtra("no_disturbing_time_end");
		// Runs only after setContentView and after the extras are read, because it looks up the
		// views and displays both times.
		this.initViews();
	}

}
