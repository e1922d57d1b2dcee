/*
 * Shows a full-width time picker dialog with an hour wheel (0 to 23) and a minute wheel in
 * ten-minute steps, preset from an optional date-time string. The constructor builds and shows the
 * dialog at once; the wheels' change callbacks keep the hour and minute fields current. On OK the
 * chosen time is joined to the current date and handed to the registered listener, and then the
 * dialog is closed; Cancel only closes it.
 */
package com.selvifen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrovio.vv.R;
import com.selvifen.config.AppConstants;
import com.selvifen.util.DateUtil;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class TimeNoDateSelectDialog implements View.OnClickListener, OnWheelChangedListener{
	private int hourIndex,minuteIndex;
	private AlertDialog mDialog;
	private Context context;
	private OnTimeSeletedListener onTimeSeletedListener;
	private WheelView hourList, minuteList;
	private String[] mHours = null, mMinutes = null;
	private TimeAdapter hourAdapter, minuteAdapter;
	private String timeString, hour, minute,dateString;
	public TimeNoDateSelectDialog(Context context,String dateString) {
		this.context = context;
		this.dateString = dateString;
		showTimeDialog();
	}

	/**
	 * 绑定windown 并设置宽度
	 */
	private Window getWindown() {
		// The screen width is read here so the dialog window can be stretched to fill it.
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// 获取屏幕宽、高用
		Display display = manager.getDefaultDisplay(); // 为获取屏幕宽、高
		int width = display.getWidth();
		// The dialog is shown before its window is configured; the content view set afterwards in
		// showTimeDialog replaces the default alert layout.
		try {
			// 获取对话框
			mDialog = new AlertDialog.Builder(context).create();
			mDialog.show();
		} catch (Exception e) {
		}
		// 绑定windown
		Window window = mDialog.getWindow();// 得到对话框
		window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
		return window;
	}

	/**
	 * 时间选择(不设置日期)
	 */
	public void showTimeDialog() {
		Window window = getWindown();
		window.setContentView(R.layout.layout_choose_time_2);
		hourList = (WheelView) window.findViewById(R.id.hour_list);
		minuteList = (WheelView) window.findViewById(R.id.minute_list);
		TextView cancelTextView = (TextView) window
				.findViewById(R.id.tv_time_cancel);
		TextView okTextView = (TextView) window.findViewById(R.id.tv_time_ok);
		// The wheels must be set up before the click listeners are attached so OK never reads an
		// unset hour or minute.
		initTimeView();
		cancelTextView.setOnClickListener(this);
		okTextView.setOnClickListener(this);
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
			// Clearing the reference makes a second dismiss a no-op.
			mDialog = null;
		}
	}

	/**
	 * 初始化最近时间
	 */
	private void initTimeView() {
		setWheelValue(hourList, 3);
		hourAdapter = new TimeAdapter(context);

		setWheelValue(minuteList, 3);
		minuteAdapter = new TimeAdapter(context);

		// With no preset, both indexes keep their default of 0, giving 0:00.
		if (!TextUtils.isEmpty(dateString)) {
			// An hour string such as "08" parses to 8, which is also its position in the hour
			// array.
			hourIndex = getHourIndex(DateUtil.interceptTimeStr(dateString, "HH"));
			minuteIndex = getMinuteIndex(DateUtil.interceptTimeStr(dateString,
					"mm"));
		} 
		mHours = getHours();
		mMinutes = getMinutes();

		// Data goes in before setViewAdapter because the adapter's item count reads the array.
		hourAdapter.addData(mHours);
		hourList.setViewAdapter(hourAdapter);
		hourList.setCurrentItem(hourIndex);

		minuteAdapter.addData(mMinutes);
		minuteList.setViewAdapter(minuteAdapter);
		minuteList.setCurrentItem(minuteIndex);

		// These are seeded directly because the change listeners are attached only below, so
		// setCurrentItem does not update them.
		hour = mHours[hourIndex];
		minute = mMinutes[minuteIndex];

		hourList.addChangingListener(this);
		minuteList.addChangingListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_time_cancel:
			dismiss();
			break;
		case R.id.tv_time_ok:
			if (onTimeSeletedListener != null) {
				// Hours are not zero-padded, so 8 and 30 give currentDate followed by " 8:30:00".
				String dateString = AppConstants.currentDate() + " " + hour + ":" + minute
						+ ":00";
				onTimeSeletedListener.getTimeNoDate(dateString);
			}
			dismiss();
			break;

		default:
			break;
		}
	}

	private void setWheelValue(WheelView wv, int items) {
		wv.setVisibleItems(items);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The two wheels are told apart by their view ids, and newValue is used as an index into
		// the matching array.
		if (wheel.getId() == R.id.hour_list) {
			hour = mHours[newValue];
		} else if (wheel.getId() == R.id.minute_list) {
			minute = mMinutes[newValue];
		}
	}

	private int getHourIndex(String hour) {
		int h = 0;
		if (!TextUtils.isEmpty(hour)) {
			h = Integer.parseInt(hour);
		}
		return h;
	}

	private int getMinuteIndex(String minute) {
		int m = 0;
		// Only exact multiples of ten match; for example "15" falls through to index 0, which is
		// "00".
		if (!TextUtils.isEmpty(minute)) {
			if (minute.equals("00")) {
				m = 0;
			} else if (minute.equals("10")) {
				m = 1;
			} else if (minute.equals("20")) {
				m = 2;
			} else if (minute.equals("30")) {
				m = 3;
			} else if (minute.equals("40")) {
				m = 4;
			} else if (minute.equals("50")) {
				m = 5;
			}
		}
		return m;
	}

	private String[] getHours() {
		String[] hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			// Labels are plain numbers without padding, so index i shows i.
			hours[i] = "" + i;
		}
		return hours;
	}

	private String[] getMinutes() {
		String[] minutes = { "00", "10", "20", "30", "40", "50" };
		return minutes;
	}

	private class TimeAdapter extends AbstractWheelTextAdapter {
		/**
		 * This stays null until addData is called, and the count and text methods need it.
		 */
		private String[] datas;

		public void addData(String[] datas) {
			this.datas = datas;
		}

		protected TimeAdapter(Context context) {
			super(context, R.layout.city_holo_layout, NO_RESOURCE);
			setItemTextResource(R.id.city_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return datas.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return datas[index];
		}
	}
	
	public void setOnTimeSeletedListener(OnTimeSeletedListener onTimeSeletedListener) {
		this.onTimeSeletedListener = onTimeSeletedListener;
	}
	
	public interface OnTimeSeletedListener {
		void getTimeNoDate(String time);
	}


}
