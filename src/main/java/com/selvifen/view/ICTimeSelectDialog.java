/*
 * Shows a dialog with day, hour and minute wheels and a "go immediately" checkbox, so the user can
 * pick a time in 10-minute steps starting from 15 minutes after now. The constructor builds and
 * shows the dialog. init works out the first choosable slot and a default selection 30 minutes
 * after it, filling the shared arrays mDates, mHours and mMinutes and their indices. onChanged
 * sends each wheel move to aheadDate, backDate, aheadHour or backHour. These rebuild the hour and
 * minute lists through fillAdapter and keep the hour, minute and date strings in step with the
 * wheels. On OK, getTime turns those strings into "yyyy-MM-dd H:mm:00" and hands the result and
 * the checkbox state to the listener.
 */
package com.selvifen.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovio.vv.R;
import com.selvifen.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class ICTimeSelectDialog implements View.OnClickListener, OnWheelChangedListener {

	private final Context context;
	/**
	 * 900000 ms is 15 minutes; initTimeView adds it to the current time, so every offered slot is
	 * at least 15 minutes ahead.
	 */
	private final int prem = 900000;

	private WheelView dateList;
	private WheelView hourList;
	private WheelView minuteList;
	private TimeAdapter dataAdapter;
	private TimeAdapter hourAdapter;
	private TimeAdapter minuteAdapter;
	/**
	 * The arrays the wheels show right now; the handlers index them by wheel position, so each one
	 * must be replaced together with its wheel's adapter through fillAdapter.
	 */
	private String[] mDates = null, mHours = null, mMinutes = null;
	// 小时，分钟索引
	private int hourIndex, minuteIndex, dateIndex;
	// 记录上次日期，小时滚动后的index
	private int lastIndexD, lastIndexH;
	// 定时时间小时，分钟字符串
	private String hour, minute, date;
	// 当前时间（15分钟后）
	private long ltime;
	// 当前日期
	private String oriDate;
	// 当前日期的小时及分钟
	private String oriHour, oriMinute;
	/**
	 * Set by init when rounding up pushes the first slot to hour 24; the date wheel then starts at
	 * tomorrow, and getTime adds one more day for each index.
	 */
	private boolean next = false;
	private OnTimeSeletedListener onTimeSeletedListener;
	private String timeString;
	private String dateString;
	private AlertDialog mDialog;
	/**
	 * Only hides or shows the date wheel; the dates are still computed and still used by getTime.
	 */
	private boolean have_date = true;

	/**
	 * The dialog is shown during construction; the listener can be set afterwards because it is
	 * read only when OK is clicked.
	 */
	public ICTimeSelectDialog(Context context, String time, boolean have_date) {
		this.context = context;
		dateString = time;
		this.have_date = have_date;
		showTimeDialog();
	}

	/**
	 * Creates and shows an empty AlertDialog, then stretches its window to the full display width;
	 * showTimeDialog puts the content into this window. Any exception from create or show is
	 * swallowed, and the window is still read from mDialog.
	 */
	private Window getWindown() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		try {
			mDialog = new AlertDialog.Builder(context).create();
			mDialog.show();
		} catch (Exception e) {
		}
		Window window = mDialog.getWindow();
		window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		return window;
	}

	/**
	 * The wheels and the checkbox must be looked up before initTimeView runs, because it attaches
	 * adapters to them and reads their ids.
	 */
	public void showTimeDialog() {
		Window window = getWindown();
		window.setContentView(R.layout.layout_ic_select_time);
		dateList = (WheelView) window.findViewById(R.id.date_list);
		hourList = (WheelView) window.findViewById(R.id.hour_list);
		minuteList = (WheelView) window.findViewById(R.id.minute_list);
		ll_time = (LinearLayout) window.findViewById(R.id.ll_time);
		if (have_date) {
			dateList.setVisibility(View.VISIBLE);
		} else {
			dateList.setVisibility(View.GONE);
		}
		TextView tv_cancel = (TextView) window.findViewById(R.id.tv_time_cancel);
		TextView tv_ok = (TextView) window.findViewById(R.id.tv_time_ok);
		cb_go = (CheckBox) window.findViewById(R.id.cb_go);
		cb_go.setOnCheckedChangeListener(onCheckedChangeListener);
		initTimeView();
		tv_cancel.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
	}

	/**
	 * Nulls the reference after dismissing, so calling dismiss a second time does nothing.
	 */
	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

	/**
	 * 时间控件初始化
	 */
	private void initTimeView() {
		// Each wheel shows three rows.
		setWheelValue(dateList, 3);
		dataAdapter = new TimeAdapter(context);
		setWheelValue(hourList, 3);
		hourAdapter = new TimeAdapter(context);
		setWheelValue(minuteList, 3);
		minuteAdapter = new TimeAdapter(context);
		// 当前时间戳
		ltime = System.currentTimeMillis() + prem;
		// Adapters and positions are set before the change listeners are added, so these first
		// setCurrentItem calls do not run onChanged.
		init(ltime);
		dataAdapter.addData(mDates);
		dateList.setViewAdapter(dataAdapter);
		dateList.setCurrentItem(dateIndex);
		hourAdapter.addData(mHours);
		hourList.setViewAdapter(hourAdapter);
		hourList.setCurrentItem(hourIndex);
		minuteAdapter.addData(mMinutes);
		minuteList.setViewAdapter(minuteAdapter);
		minuteList.setCurrentItem(minuteIndex);
		dateList.addChangingListener(this);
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
				dateString = getTime();
				onTimeSeletedListener.getTimeNoDate(dateString, cb_go.isSelected());
			}
			dismiss();
			break;

		default:
			break;
		}
	}
	
	/**
	 * 获得选中的时间格式化字符串
	 * @return yyyy-MM-dd HH:mm:ss，选中立即出发时为null
	 */
	public String getTime() {
		String time = null;
		if (cb_go.isSelected()) {
			time = null;
		} else {
			StringBuilder buf = new StringBuilder();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// 86,400,000 ms in a day; this fits in an int before it is widened to long.
			long len = 24 * 60 * 60 * 1000;
			String dt = null;
			if (!next) {
				switch (dateIndex) {
				case 0:
					dt = formatter.format(ltime);
					break;
				case 1:
					dt = formatter.format(ltime + len);
					break;
				case 2:
					dt = formatter.format(ltime + 2 * len);
					break;
				default:
					dt = formatter.format(ltime);
					break;
				}
			} else {
				switch (dateIndex) {
				case 0:
					dt = formatter.format(ltime + len);
					break;
				case 1:
					dt = formatter.format(ltime + 2 * len);
					break;
				case 2:
					dt = formatter.format(ltime + 3 * len);
					break;
				default:
					dt = formatter.format(ltime + len);
					break;
				}
			}
			time = buf.append(dt).append(" ").append(hour).append(":").append(minute).append(":00").toString();
		}
		return time;
	}

	/**
	 * 设置滚动块可见条数
	 * 
	 * @param wv
	 * @param items
	 *            滚动块可见条数
	 */
	private void setWheelValue(WheelView wv, int items) {
		wv.setVisibleItems(items);
	}

	/**
	 * 日期向前滑动
	 * 
	 * @param oldValue
	 * @param newValue
	 */
	private void aheadDate(int oldValue, int newValue) {
		if (dateIndex == 0) {
			hourIndex = getHourIndex(hour);
			minuteIndex = getMinuteIndex(minute);
			mHours = getHours(newValue);
			mMinutes = getMinutes(hourIndex);
			fillAdapter(hourList, hourAdapter, mHours);
			hourList.setCurrentItem(hourIndex);
			hour = mHours[hourIndex];
			fillAdapter(minuteList, minuteAdapter, mMinutes);
			if (mMinutes.length <= minuteIndex) {
				minuteIndex = 0;
			}
			minute = mMinutes[minuteIndex];
			minuteList.setCurrentItem(minuteIndex);
		} else {
			date = mDates[newValue];
		}
	}

	/**
	 * 日期向后滑动
	 * 
	 * @param oldValue
	 * @param newValue
	 */
	private void backDate(int oldValue, int newValue) {
		// Returning to today means today's partial lists must be rebuilt from ltime. A minute of
		// 51–59 or exactly 0 rounds up to the next full hour (addh). When the minute is exactly 0,
		// the current hour is kept in the list as well.
		if (newValue == 0) {
			// 判断分钟是否换算为00
			String sminute = TimeUtil.getStringTime(ltime, "mm");
			int pminute = Integer.parseInt(sminute);
			boolean addh = false, h24 = false, zero = false;
			if ((pminute > 50 && pminute <= 59) || pminute == 0) {
				addh = true;
			}
			if (pminute == 0) {
				zero = true;
			}
			if (addh) {// 查询下一个小时
				mHours = getHours(zero);
			} else {
				mHours = getHours(newValue);
			}

			int ph;
			if (addh) {// 当前小时+1
				mHours = getHours(zero);
				ph = Integer.parseInt(TimeUtil.getStringTime(ltime, "HH")) + 1;
			} else {// 当前小时
				mHours = getHours(newValue);
				ph = Integer.parseInt(TimeUtil.getStringTime(ltime, "HH"));
			}

			// 判断是否是24小时
			if (ph > 23) {
				h24 = true;
			}

			if (h24) {
				/**
				 * 1超过当天时间之后所有 2本身是当天时间 不过时间已经换算成了第二天
				 */
				mHours = getAllHours();
				mMinutes = getAllMinute();
				fillAdapter(hourList, hourAdapter, mHours);
				fillAdapter(minuteList, minuteAdapter, mMinutes);
				hourList.setCurrentItem(0);
				minuteList.setCurrentItem(0);
				hour = mHours[0];
				minute = mMinutes[0];
			} else {
				fillAdapter(hourList, hourAdapter, mHours);
				// Back on the first hour, the minute row is moved back by oriMinute's offset,
				// because today's minute list starts at oriMinute. For example, with oriMinute
				// "20" and minute "40", the list {20,30,40,50} gets row 4-2=2, which is "40".
				if (hour.equals(oriHour)) {
					mMinutes = getMinutes(0);
					fillAdapter(minuteList, minuteAdapter, mMinutes);
					hourList.setCurrentItem(0);
					hour = mHours[0];
					if (Integer.parseInt(oriMinute) >= Integer.parseInt(minute)) {
						minuteList.setCurrentItem(0);
						minute = mMinutes[0];
					} else {
						minuteIndex = getMinuteIndex(minute);
						int min = minuteIndex - getMinuteIndex(oriMinute);
						if (min < 0)
							min = 0;
						minuteList.setCurrentItem((min));
						minute = mMinutes[(min)];
					}
				} else {
					// A previous hour earlier than today's first hour is clamped to the first row.
					// Otherwise its row is the hour minus oriHour, and the minute row is kept from
					// the current minute list unless it would fall past its end.
					if (Integer.parseInt(oriHour) > Integer.parseInt(hour)) {
						mMinutes = getMinutes(0);
						fillAdapter(minuteList, minuteAdapter, mMinutes);
						hourList.setCurrentItem(0);
						minuteList.setCurrentItem(0);
						hour = mHours[0];
						minute = mMinutes[0];
					} else {
						hourIndex = Integer.parseInt(hour);
						int min = 0;
						min = hourIndex - Integer.parseInt(oriHour);
						if (min < 0)
							min = 0;
						hourList.setCurrentItem(min);
						hour = mHours[min];
						minuteIndex = getMinuteIndex(minute);
						min = 0;
						if (mMinutes.length - minuteIndex <= 0) {
							min = 0;
						} else {
							min = minuteIndex;
						}
						minuteList.setCurrentItem(min);
						minute = mMinutes[min];
					}
				}
			}
		} else {
			date = mDates[newValue];
		}
	}

	/**
	 * 小时向前滑动
	 * 
	 * @param oldValue
	 * @param newValue
	 */
	private void aheadHour(int oldValue, int newValue) {
		if (oldValue == 0) {
			minuteIndex = getMinuteIndex(oriMinute);
			mMinutes = getMinutes(newValue);
			fillAdapter(minuteList, minuteAdapter, mMinutes);
			minuteList.setCurrentItem(minuteIndex);
			minute = mMinutes[minuteIndex];
		} else {
			hour = mHours[newValue];
		}
	}

	/**
	 * 小时向后滑动
	 * 
	 * @param oldValue
	 * @param newValue
	 */
	private void backHour(int oldValue, int newValue) {
		if (newValue == 1) {
			if (dateIndex == 0) {
				if (hour.equals(oriHour)) {
					mMinutes = getMinutes(0);
					fillAdapter(minuteList, minuteAdapter, mMinutes);
					if (Integer.parseInt(oriMinute) >= Integer.parseInt(minute)) {
						minuteList.setCurrentItem(0);
						minute = mMinutes[0];
					} else {
						minuteIndex = getMinuteIndex(minute);
						int min = minuteIndex - getMinuteIndex(oriMinute);
						if (min < 0)
							min = 0;
						minuteList.setCurrentItem((min));
						minute = mMinutes[(min)];
					}
				} else {
					minuteIndex = getMinuteIndex(minute);
					int min = 0;
					if (mMinutes.length - minuteIndex <= 0) {
						min = 0;
					} else {
						min = minuteIndex;
					}
					minuteList.setCurrentItem(min);
					minute = mMinutes[min];
				}
			} else {
				minuteIndex = getMinuteIndex(minute);
				int min = 0;
				if (mMinutes.length - minuteIndex <= 0) {
					min = 0;
				} else {
					min = minuteIndex;
				}
				minuteList.setCurrentItem(min);
				minute = mMinutes[min];
			}
		} else {
			if (dateIndex == 0) {
				// On today, moving back to within one hour of oriHour (for example, from "15" with
				// oriHour "14") restricts the minutes to today's list, and the selected minute is
				// shifted by oriMinute's offset or clamped to 0.
				if (Integer.parseInt(hour) - Integer.parseInt(oriHour) <= 1) {
					mMinutes = getMinutes(0);
					fillAdapter(minuteList, minuteAdapter, mMinutes);
					if (Integer.parseInt(oriMinute) >= Integer.parseInt(minute)) {
						minuteList.setCurrentItem(0);
						minute = mMinutes[0];
					} else {
						minuteIndex = getMinuteIndex(minute);
						int min = minuteIndex - getMinuteIndex(oriMinute);
						if (min < 0)
							min = 0;
						minuteList.setCurrentItem((min));
						minute = mMinutes[(min)];
					}
				}
			}
			hour = mHours[newValue];
		}
	}

	/**
	 * 填充分钟，小时，日期刷新
	 * 
	 * @param wheel
	 * @param adapter
	 * @param datas
	 */
	private void fillAdapter(WheelView wheel, TimeAdapter adapter, String[] datas) {
		TimeAdapter newAdapter = new TimeAdapter(context);
		newAdapter.addData(datas);
		wheel.setViewAdapter(newAdapter);
	}

	/**
	 * getTime and onClick read its selected state, not its checked state; onCheckedChangeListener
	 * keeps the two equal.
	 */
	private CheckBox cb_go;
	private LinearLayout ll_time;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel.getId() == R.id.date_list) {
			if (newValue - lastIndexD > 0) {
				aheadDate(oldValue, newValue);
			} else {
				backDate(oldValue, newValue);
			}
			dateIndex = newValue;
			date = mDates[newValue];
			lastIndexD = newValue;
		} else if (wheel.getId() == R.id.hour_list) {
			if (newValue - lastIndexH > 0) {
				aheadHour(oldValue, newValue);
			} else {
				backHour(oldValue, newValue);
			}
			hourIndex = newValue;
			hour = mHours[newValue];
			lastIndexH = newValue;
		} else if (wheel.getId() == R.id.minute_list) {
			// The minute string is mapped back to its position in the full six-entry list. For
			// example, row 0 of {30,40,50} is "30", which gives minuteIndex 3.
			minuteIndex = newValue;
			minute = mMinutes[newValue];
			minuteIndex = getMinuteIndex(minute);
		}
	}

	/**
	 * 小时字符串转化为索引
	 * 
	 * @param hour
	 * @return
	 */
	private int getHourIndex(String hour) {
		int hourIndex = 0;
		if (!TextUtils.isEmpty(hour)) {
			hourIndex = Integer.parseInt(hour);
		}
		return hourIndex;
	}

	/**
	 * 分钟字符串转化为索引
	 * 
	 * @param minute
	 * @return
	 */
	private int getMinuteIndex(String minute) {
		int minuteIndex = 0;
		if (!TextUtils.isEmpty(minute)) {
			if (minute.equals("00")) {
				minuteIndex = 0;
			} else if (minute.equals("10")) {
				minuteIndex = 1;
			} else if (minute.equals("20")) {
				minuteIndex = 2;
			} else if (minute.equals("30")) {
				minuteIndex = 3;
			} else if (minute.equals("40")) {
				minuteIndex = 4;
			} else if (minute.equals("50")) {
				minuteIndex = 5;
			}
		}
		return minuteIndex;
	}

	/**
	 * 今天、明天、后天三天的日期显示文字
	 * 
	 * @return
	 */
	private String[] getDates() {
		String[] mHours = new String[3];
		long len = 24 * 60 * 60 * 1000;
		mHours[0] = "今天" + "(" + getWeek("EEEE", ltime) + ")";
		mHours[1] = "明天" + "(" + getWeek("EEEE", ltime + len) + ")";
		mHours[2] = "后天" + "(" + getWeek("EEEE", ltime + 2 * len) + ")";
		return mHours;
	}

	/**
	 * 从明天开始的三天的日期显示文字
	 * 
	 * @return
	 */
	private String[] getNextDates() {
		String[] mHours = new String[3];
		long len = 24 * 60 * 60 * 1000;
		mHours[0] = "明天" + "(" + getWeek("EEEE", ltime + len) + ")";
		mHours[1] = "后天" + "(" + getWeek("EEEE", ltime + 2 * len) + ")";
		mHours[2] = new java.text.SimpleDateFormat("MM.dd").format(ltime + 3 * len) + "(" + getWeek("EEEE", ltime + 3 * len) + ")";
		return mHours;
	}

	/**
	 * 返回周几
	 * 
	 * @param pTime
	 *            格式化字符串
	 * @param time
	 *            毫秒值
	 * @return
	 */
	public static String getWeek(String pTime, Long time) {
		new SimpleDateFormat(pTime);
		Date date = new Date(time);

		String[] weeks = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (week_index < 0) {
			week_index = 0;
		}
		return weeks[week_index];
	}

	private String getWeek(long time) {
		return null;
	}

	/**
	 * dateIndex为0时返回当前小时至23点，否则返回全部小时
	 * 
	 * @param dateIndex
	 * @return
	 */
	private String[] getHours(int dateIndex) {
		String[] mHours = null;
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
		if (dateIndex == 0) {
			String hour = formatter.format(ltime);
			if (!TextUtils.isEmpty(hour)) {
				int ph = Integer.parseInt(hour);
				mHours = new String[23 - ph + 1];
				for (int i = 0; i < mHours.length; i++) {
					mHours[i] = ph + i + "";
				}
			}
		} else {
			mHours = getAllHours();
		}
		return mHours;
	}

	/**
	 * Starts from the hour after ltime's hour: hour 14 gives "15".."23", and hour 23 gives an
	 * empty array. It returns null unless the field dateIndex is 0.
	 */
	private String[] getHours() {
		String[] mHours = null;
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
		if (dateIndex == 0) {
			String hour = formatter.format(ltime);
			if (!TextUtils.isEmpty(hour)) {
				int ph = Integer.parseInt(hour);
				mHours = new String[23 - ph];
				for (int i = 0; i < mHours.length; i++) {
					mHours[i] = ph + 1 + i + "";
				}
			}
		}
		return mHours;
	}

	/**
	 * Unpadded "0".."23", so each entry's value equals its index, which getHourIndex and backDate
	 * rely on.
	 */
	private String[] getAllHours() {
		String[] hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = i + "";
		}
		return hours;
	}

	/**
	 * hour23为false时在当前小时的基础上+1
	 * 
	 * @param hour23
	 * @return
	 */
	private String[] getHours(boolean hour23) {
		String[] mHours = null;
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
		String hour = formatter.format(ltime);
		if (hour23) {
			if (!TextUtils.isEmpty(hour)) {
				int ph = Integer.parseInt(hour);
				mHours = new String[23 - ph + 1];
				for (int i = 0; i < mHours.length; i++) {
					mHours[i] = ph + i + "";
				}
			}
		} else {
			if (!TextUtils.isEmpty(hour)) {
				int ph = Integer.parseInt(hour);
				mHours = new String[23 - ph];
				for (int i = 0; i < mHours.length; i++) {
					mHours[i] = ph + 1 + i + "";
				}
			}
		}
		return mHours;
	}

	/**
	 * 索引为0时返回当前分钟之后的可选分钟，否则返回全部分钟
	 * 
	 * @param dateIndex
	 * @return
	 */
	private String[] getMinutes(int dateIndex) {
		String[] mMinutes = null;
		SimpleDateFormat formatter = new SimpleDateFormat("mm");
		if (dateIndex == 0) {
			String minute = formatter.format(ltime);
			if (!TextUtils.isEmpty(minute)) {
				int pm = Integer.parseInt(minute);
				if (pm > 0 && pm <= 10) {
					mMinutes = new String[] { "10", "20", "30", "40", "50" };
				} else if (pm > 10 && pm <= 20) {
					mMinutes = new String[] { "20", "30", "40", "50" };
				} else if (pm > 20 && pm <= 30) {
					mMinutes = new String[] { "30", "40", "50" };
				} else if (pm > 30 && pm <= 40) {
					mMinutes = new String[] { "40", "50" };
				} else if (pm > 40 && pm <= 50) {
					mMinutes = new String[] { "50" };
				} else if ((pm > 50 && pm <= 59) || pm == 0) {
					mMinutes = getAllMinute();
				}
			}
		} else {
			mMinutes = getAllMinute();
		}
		return mMinutes;
	}

	/**
	 * 时间以10分钟递增
	 * 
	 * @return
	 */
	private String[] getAllMinute() {
		return new String[] { "00", "10", "20", "30", "40", "50" };
	}

	/**
	 * getItemsCount reads datas.length, so addData must be called before the adapter is attached
	 * to a wheel.
	 */
	private class TimeAdapter extends AbstractWheelTextAdapter {

		private String[] datas;

		public void addData(String[] datas) {
			this.datas = datas;
		}

		protected TimeAdapter(Context context) {
			super(context, R.layout.city_holo_layout, AbstractWheelTextAdapter.NO_RESOURCE);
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

	/**
	 * For example, at 14:17, oriMinute is "20" and pminute is 50, so hour row 0 and minute row 3
	 * of {20,30,40,50} give 14:50. At 14:37, pminute 70 wraps to 10 and phour becomes 15, giving
	 * row 1 ("15") and row 1 of all minutes, so 15:10. At 23:37, phour wraps to 0, giving tomorrow
	 * 0:10.
	 */
	@SuppressLint("SimpleDateFormat")
	private void init(long ltime2) {
		new SimpleDateFormat("yyyy-MM-dd").format(ltime2);
		String shour = new SimpleDateFormat("HH").format(ltime2);
		String sminute = new SimpleDateFormat("mm").format(ltime2);
		int pminute = Integer.parseInt(sminute);
		int pm = pminute;
		mDates = getDates();
		oriDate = getDates()[0];
		oriHour = shour;
		oriMinute = minute2str(pminute);
		// "00" means the slot is on the hour: a minute of exactly 0 keeps the hour, and 51–59
		// moves to the next hour. Hour 24 becomes tomorrow 0, with the date wheel starting at
		// tomorrow.
		if (oriMinute.equals("00")) {
			if (pminute == 0) {
				shour = Integer.parseInt(shour) + "";
				oriHour = shour;
			} else if (pminute > 50 && pminute <= 59) {
				shour = (Integer.parseInt(shour) + 1) + "";
				oriHour = shour;
			}
			if (shour.equals("24")) {
				next = true;
				mDates = getNextDates();
				oriDate = getDates()[0];
				shour = "0";
				oriHour = shour;
			}
		}
		int phour = Integer.parseInt(shour);
		// The default selection is the first slot plus 30 minutes, carrying into the next hour
		// and, past hour 23, into the next day.
		pminute = minute2int(pminute) + 30;
		if (pminute >= 60) {
			pminute = pminute % 60;
			phour++;
			if (phour >= 24) {
				phour = phour % 24;
				lastIndexD = 1;
				dateIndex = 1;
				hourIndex = getHourIndex(phour + "");
				minuteIndex = getMinuteIndex(minute2str(pminute));
				mHours = getAllHours();
				mMinutes = getAllMinute();
			} else {
				dateIndex = 0;
				minuteIndex = getMinuteIndex(minute2str(pminute));
				if (phour == Integer.parseInt(oriHour)) {
					hourIndex = 0;
					mHours = getHours(0);
					mMinutes = getMinutes(hourIndex);
				} else {
					lastIndexH = 1;
					hourIndex = 1;
					mHours = getHours(0);
					mMinutes = getAllMinute();
				}
			}
		} else {
			hourIndex = 0;
			// minute2int and minute2str share the same ranges, so this difference is always 30,
			// which is index 3. Today's minute list starts at oriMinute, so three rows on is 30
			// minutes later.
			minuteIndex = getMinuteIndex(minute2str(pminute - Integer.parseInt(oriMinute)));
			if (oriMinute.equals("00")) {
				if (oriHour.equals("0")) {
					mHours = getAllHours();
				} else {
					if (pm == 0) {
						mHours = getHours(0);
					} else if (pm > 50 && pm <= 59) {
						mHours = getHours();
					}
				}
			} else {
				mHours = getHours(0);
			}
			mMinutes = getMinutes(hourIndex);
		}
		date = mDates[dateIndex];
		hour = mHours[hourIndex];
		minute = mMinutes[minuteIndex];
	}

	/**
	 * 根据分钟数获取分钟字符串
	 * 
	 * @param minute
	 * @return
	 */
	public String minute2str(int minute) {
		String str = null;
		if (minute > 0 && minute <= 10) {
			str = "10";
		} else if (minute > 10 && minute <= 20) {
			str = "20";
		} else if (minute > 20 && minute <= 30) {
			str = "30";
		} else if (minute > 30 && minute <= 40) {
			str = "40";
		} else if (minute > 40 && minute <= 50) {
			str = "50";
		} else if ((minute > 50 && minute <= 59) || minute == 0) {
			str = "00";
		}
		return str;
	}

	/**
	 * The numeric form of minute2str: 0 stands for the top of an hour, and values outside 0–59
	 * give 0.
	 */
	public int minute2int(int minute) {
		int wheel = 0;
		if (minute > 0 && minute <= 10) {
			wheel = 10;
		} else if (minute > 10 && minute <= 20) {
			wheel = 20;
		} else if (minute > 20 && minute <= 30) {
			wheel = 30;
		} else if (minute > 30 && minute <= 40) {
			wheel = 40;
		} else if (minute > 40 && minute <= 50) {
			wheel = 50;
		} else if ((minute > 50 && minute <= 59) || minute == 0) {
			wheel = 0;
		}
		return wheel;
	}

	/**
	 * Receives getTime's string, which is null when "go immediately" is chosen, together with that
	 * flag.
	 */
	public interface OnTimeSeletedListener {
		void getTimeNoDate(String timeString, boolean isGoImmediately);
	}

	public void setOnTimeSeletedListener(OnTimeSeletedListener onTimeSeletedListener) {
		this.onTimeSeletedListener = onTimeSeletedListener;
	}

	/**
	 * Checking the box hides the time wheels and copies the checked state into the selected state,
	 * which getTime and onClick read.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				ll_time.setVisibility(View.GONE);
				cb_go.setSelected(true);
			} else {
				ll_time.setVisibility(View.VISIBLE);
				cb_go.setSelected(false);
			}
		}
	};
}
