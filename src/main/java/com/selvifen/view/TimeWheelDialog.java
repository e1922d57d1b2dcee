/*
 * Shows a bottom-sheet style time picker with an hour wheel and a minute wheel in 10-minute steps.
 * The dialog is built and shown from the constructor, and the wheels start at the time parsed from
 * the given string. Wheel changes keep the selected hour and minute strings up to date through
 * onChanged. Confirm passes "currentDate H:mm:00" to the listener and closes the dialog, while
 * cancel only closes it.
 */
package com.selvifen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.config.AppConstants;

import kankan.wheel.widget.WheelView;

public class TimeWheelDialog implements View.OnClickListener,
		kankan.wheel.widget.OnWheelChangedListener {
	private Context context;
	private String time;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private TimeWheelAdapter hourAdapter;
	private TimeWheelAdapter minuteAdapter;
	private int hourIndex;
	private int minuteIndex;
	private String selectedMinute;
	private String selectedHour;
	private AlertDialog dialog;
	private OnTimeSelectedListener listener;
	private String[] hours = null;
	private String[] minutes = null;

	/**
	 * The dialog is already on screen when this returns, so setListener can only be called
	 * afterwards.
	 */
	public TimeWheelDialog(Context context, String timeStr) {
		this.context = context;
		this.time = timeStr;
		initView();
	}

	/**
	 * Empty or null input gives 0, but non-numeric text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private int parseIntOrZero(String strVal) {
		int value = 0;

		if (!TextUtils.isEmpty(strVal)) {
			value = Integer.parseInt(strVal);
		}

		return value;
	}

	private void setWheelVisibleItems(WheelView wheel, int items) {
		wheel.setVisibleItems(items);
	}

	// Maps a minute string in 10-minute steps to its wheel index; anything else gives 0
	private int minuteToIndex(String minute) {
		int idx = 0;
		if (!TextUtils.isEmpty(minute) && !minute.equals("00")) {
			if (minute.equals("10")) {
				idx = 1;
			} else if (minute.equals("20")) {
				idx = 2;
			} else if (minute.equals("30")) {
				idx = 3;
			} else if (minute.equals("40")) {
				idx = 4;
			} else if (minute.equals("50")) {
				idx = 5;
			}
		}

		return idx;
	}

	/**
	 * getWindow and setLayout are called only after show(), and the width is the display width in
	 * pixels.
	 */
	private Window createWindow() {
		int w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();

		try {
			dialog = new AlertDialog.Builder(context).create();
			dialog.show();
		} catch (Exception e) {
		}

		Window wm = dialog.getWindow();

		// Full screen width, wrap content height
		wm.setLayout(w, -2);
		return wm;
	}

	private void initWheels() {
		setWheelVisibleItems(hourWheel, 3);
		hourAdapter = new TimeWheelAdapter(this, context);

		setWheelVisibleItems(minuteWheel, 3);
		minuteAdapter = new TimeWheelAdapter(this, context);

		// For an "HH" of "08" and an "mm" of "30", hourIndex is 8 and minuteIndex is 3. These
		// values index hours and minutes directly, so the hour must be between 0 and 23. With no
		// time string, both indexes stay 0.
		if (!TextUtils.isEmpty(time)) {
			hourIndex = parseIntOrZero(com.selvifen.util.DateUtil.interceptTimeStr(time, "HH"));

			String minuteStr = com.selvifen.util.DateUtil.interceptTimeStr(time, "mm");
			minuteIndex = minuteToIndex(minuteStr);
		}
		hours = buildHours();
		minutes = buildMinutes();
		hourAdapter.setItems(hours);
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(hourIndex);

		minuteAdapter.setItems(minutes);
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCurrentItem(minuteIndex);

		// The starting selection is assigned directly here, because the change listeners are only
		// attached after the wheels have been positioned.
		selectedHour = hours[hourIndex];
		selectedMinute = minutes[minuteIndex];

		hourWheel.addChangingListener(this);
		minuteWheel.addChangingListener(this);
	}

	private String[] buildHours() {
		String[] hours = new String[24];

		for (int i = 0; i < hours.length; i ++) {
			// Hours have no zero padding, so hour 8 is the string "8".
			hours[i] = i + "";
		}

		return hours;
	}

	private String[] buildMinutes() {
		String[] minutes = new String[6];

		minutes[0] = "00";
		minutes[1] = "10";
		minutes[2] = "20";
		minutes[3] = "30";
		minutes[4] = "40";
		minutes[5] = "50";

		return minutes;
	}

	public void initView() {
		Window wm = createWindow();
		wm.setContentView(R.layout.layout_choose_time_2);
		hourWheel = (WheelView) wm.findViewById(R.id.hour_list);
		minuteWheel = (WheelView) wm.findViewById(R.id.minute_list);
		TextView cancelTxt = (TextView) wm.findViewById(R.id.tv_time_cancel);
		TextView confirmTxt = (TextView) wm.findViewById(R.id.tv_time_ok);

		initWheels();

		cancelTxt.setOnClickListener(this);
		confirmTxt.setOnClickListener(this);

	}

	public void setListener(OnTimeSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The two wheels share this listener and are told apart by view id. newValue is an index
		// into the matching array.
		if (wheel.getId() == R.id.hour_list) {
			selectedHour = hours[newValue];
		} else if (wheel.getId() == R.id.minute_list) {
			selectedMinute = minutes[newValue];
		}
	}

	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			// Clearing the field turns any later call into a no-op.
			dialog = null;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_time_cancel:
			dismissDialog();
			break;
		case R.id.tv_time_ok:
			String time;

			if (listener != null) {
				// With hour "8" and minute "30", the result is the current date followed by "
				// 8:30:00".
				time = AppConstants.currentDate() + " " + selectedHour + ":" + selectedMinute
						+ ":00";

				listener.onTimeSelected(time);
			}
			// The dialog closes on confirm even when no listener is set.
			dismissDialog();
			break;
		default:
			break;
		}
	}
}
