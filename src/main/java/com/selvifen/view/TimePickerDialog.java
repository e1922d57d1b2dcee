/*
 * Shows a full-width dialog with day, hour and minute wheels for picking a time in ten-minute
 * steps, starting 15 minutes after the dialog opens, and reports it as "yyyy-MM-dd H:mm:00" text.
 * The constructor builds the dialog, then setupWheels fixes baseTime and initFromMillis fills the
 * three lists and their starting positions. onChanged routes each wheel move to a forward or
 * backward handler, which rebuilds the hour and minute lists when the selection moves onto or off
 * the first day or first hour, where earlier times are cut off. The selected indices and value
 * strings, baseTime, currentHour and roundedMinute are shared by all handlers. Pressing OK passes
 * formatResult and the check box state to the listener.
 */
package com.selvifen.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * Acts as its own click and wheel-change listener, so one instance owns the dialog, the three
 * wheels and all selection state.
 */
public class TimePickerDialog implements View.OnClickListener, OnWheelChangedListener {

	private WheelView dayWheel;
	private String dayLabel;
	/**
	 * Position on the day wheel; 0 is the first label, which is today unless nextDay is set.
	 */
	private int dayIndex;
	private String[] dayLabels;
	private StringWheelAdapter dayAdapter;

	private WheelView hourWheel;
	private int hourIndex;
	private String[] hourValues;
	/**
	 * Selected hour as shown on the wheel; hour lists are built with "" + int, so it has no
	 * leading zero, e.g. "9".
	 */
	private String hourValue;
	private StringWheelAdapter hourAdapter;

	private WheelView minuteWheel;
	private int minuteIndex;
	private String[] minuteValues;
	private StringWheelAdapter minuteAdapter;
	private String minuteValue;

	private String result;
	private Context context;
	private AlertDialog dialog;
	private StringBoolCallback listener;

	/**
	 * Previous positions of the day and hour wheels; onChanged compares the new position with
	 * these to choose the forward or backward handler.
	 */
	private int lastDayIndex;
	private int lastHourIndex;

	/**
	 * Lead time added to the clock in setupWheels, so the earliest time offered is 15 minutes from
	 * now.
	 */
	private final int offsetMillis = 15 * 60 * 1000;
	private String firstDayLabel;
	/**
	 * Earliest selectable hour and ten-minute mark on the first day; for a minute of 51 to 59,
	 * simulateSystemDefault has already advanced the hour and the minute is "00".
	 */
	private String currentHour;
	private String roundedMinute;
	private long baseTime;
	/**
	 * Set when rounding baseTime up crosses midnight; the day labels then start at tomorrow and
	 * formatResult adds one extra day.
	 */
	private boolean nextDay = false;
	private boolean showDayWheel = true;
	
	LinearLayout checkLayout;
	CheckBox checkBox;
	
	/**
	 * @param showDayWheel 显示天数
	 */
	public TimePickerDialog(Context context, String stringResult, boolean showDayWheel) {
		this.context = context;
		this.result = stringResult;
		this.showDayWheel = showDayWheel;
		// initView reads context and showDayWheel, so both are stored before it runs.
		initView();
	}

	/**
	 * Null or empty input gives 0; other non-numeric text still throws NumberFormatException from
	 * Integer.parseInt.
	 */
	private int parseIntSafe(String minuteStr) {
		int n = 0;
		if (!TextUtils.isEmpty(minuteStr)) {
			n = Integer.parseInt(minuteStr);
		}
		return n;
	}

	public static String formatWeekday(String dateFormate, Long time) {
		SimpleDateFormat format = new SimpleDateFormat(dateFormate);
		Date date = new Date(time);
		String[] weeks = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};  
		Calendar cal = Calendar.getInstance(); 
		cal.setTime(date);  
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 indexes the
		// array that starts with Sunday.
		int week = cal.get(Calendar.DAY_OF_WEEK);  
		String date2Str = weeks[week-1 < 0 ? 0 : week-1];
		return date2Str ;
	}

	private void onDayScrolledForward(int wheel, int nd) {
		int hourStart;
		int minuteStart;
		// onChanged updates dayIndex only after this call, so dayIndex == 0 here means the wheel
		// is leaving the first day.
		if (dayIndex == 0) {
			// With nd above 0 getHours returns all 24 hours, so the old hour number is also its
			// index in the new list, e.g. "18" stays at position 18.
			hourStart = parseIntSafe(hourValue);
			hourIndex = hourStart;
			minuteStart = minuteToIndex(minuteValue);
			minuteIndex = minuteStart;

			hourValues = getHours(nd);// 重设hour范围
			// getMinutes receives the hour number: only hour 0 gives the limited list for
			// baseTime, any other hour gives all six marks.
			minuteValues = getMinutes(hourIndex);// 重设minute范围

			bindAdapter(hourWheel, hourAdapter, hourValues);// 重设hour
			hourWheel.setCurrentItem(hourStart);
			hourValue = hourValues[hourStart];// 重设hourValue

			bindAdapter(minuteWheel, minuteAdapter, minuteValues);
			// Falls back to the first minute when the old index is past the end of the new list.
			if (minuteValues.length <= minuteStart) {
				minuteStart = 0;
				minuteIndex = 0;
			}

			minuteValue = minuteValues[minuteStart];// 重设minuteValue
			minuteWheel.setCurrentItem(minuteStart);
		} else {
			// Moving between later days needs no list change, because those days already offer
			// every hour and minute.
			dayLabel = dayLabels[nd];// 重设dayLabel
		}

	}

	/**
	 * Fills dayLabels, hourValues, minuteValues and the three indices for the opening position,
	 * about half an hour past the rounded time. For a baseTime of 14:12, bucket 20 + 30 = 50 stays
	 * under 60, so hour index 0 ("14") and minute index 3 of {"20","30","40","50"} select 14:50;
	 * at 14:25, 30 + 30 = 60 rolls into the next hour and gives 15:00.
	 */
	@SuppressLint("SimpleDateFormat")
	private void initFromMillis(long millis) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.format(millis);

		SimpleDateFormat format2 = new SimpleDateFormat("HH");
		String hour = format2.format(millis);

		SimpleDateFormat format3 = new SimpleDateFormat("mm");
		int minute = Integer.parseInt(format3.format(millis));
		
		dayLabels = getTodayLabels();
		firstDayLabel = getTodayLabels()[0];
		currentHour = hour;
		roundedMinute = roundMinuteToTen(minute);

		simulateSystemDefault(minute);

		int hourInt = Integer.parseInt(currentHour);
		int offsetMinute = minuteBucket(minute) + 30;

		if (offsetMinute >= 60) {
			int newMinute = offsetMinute % 60;
			String newMinuteStr = roundMinuteToTen(newMinute);
			hourInt++;
			// Rolling past hour 23 moves the default to the second day at the wrapped hour, e.g.
			// 23:25 becomes 0:00 on day 1 with all hours and minutes offered.
			if (hourInt >= 24) {
				int newhour = hourInt % 24;
				lastDayIndex = 1;
				dayIndex = 1;
				hourIndex = parseIntSafe("" + newhour);
				minuteIndex = minuteToIndex(newMinuteStr);

				hourValues = getAllHours();
				minuteValues = getMinuteOptions();
			} else {
				dayIndex = 0;
				minuteIndex = minuteToIndex(newMinuteStr);
				if (hourInt != Integer.parseInt(currentHour)) {
					lastHourIndex = 1;
					hourIndex = 1;
					hourValues = getHours(0);
					minuteValues = getMinuteOptions();
				} else {
					hourIndex = 0;
					hourValues = getHours(hourIndex);
					minuteValues = getMinutes(hourIndex);
				}
			}
		} else {
			hourIndex = 0;
			// Since roundedMinute holds the same mark as minuteBucket, this difference is always
			// 30, so the default minute is index 3 of the minute list.
			int newMinute = offsetMinute - Integer.parseInt(roundedMinute);
			minuteIndex = minuteToIndex(roundMinuteToTen(newMinute));

			// When the minute rounds up to "00", the first offered hour depends on the case: hour
			// "0" offers all 24 hours, minute 0 starts at the current hour, and 51 to 59 starts at
			// the next hour.
			if ("00".equals(roundedMinute)) {
				if (currentHour.equals("0")) {
					hourValues = getAllHours();// hour从0开始

				} else {
					if (minute == 0) {
						hourValues = getHours(hourIndex);
					} else if (minute > 50 && minute <= 59) {
						hourValues = getRemainingHours();
					}
				}
			} else {
				hourValues = getHours(hourIndex);
			}

			minuteValues = getMinutes(hourIndex);

		}

		// Reads the selected strings from the freshly built lists at the chosen indices.
		dayLabel = dayLabels[dayIndex];
		hourValue = hourValues[hourIndex];
		minuteValue = minuteValues[minuteIndex];
	}

	/**
	 * Acts only when the minute rounds up to "00". Minute 0 keeps the hour but drops its leading
	 * zero through parseInt; 51 to 59 advances it by one, and reaching 24 switches to the next-day
	 * labels with hour "0", e.g. 23:55 becomes 0:00 on a list that starts tomorrow.
	 */
	private void simulateSystemDefault(int minute) {
		if (roundedMinute.equals("00")) {
			if (minute == 0) {

				int hour = Integer.parseInt(currentHour);
				currentHour = "" + hour;
			} else if (minute > 50 && minute <= 59) {

				int hour = Integer.parseInt(currentHour) + 1;
				currentHour = "" + hour;
			}

			if (currentHour.equals("24")) {
				nextDay = true;
				dayLabels = getNextDayLabels();
				firstDayLabel = getTodayLabels()[0];

				currentHour = "0";
			}
		}
	}

	private void setVisibleCount(WheelView wheel, int vcount) {
		wheel.setVisibleItems(vcount);
	}

	/**
	 * Builds a new adapter from s and installs it on the wheel; callers set the current item
	 * afterwards.
	 */
	private void bindAdapter(WheelView wheel, StringWheelAdapter adapter,
			String[] s) {
		adapter = new StringWheelAdapter(this, context);
		adapter.setItems(s);
		wheel.setViewAdapter(adapter);
	}

	/**
	 * Hours from baseTime's hour to 23, starting at that hour when inCurHour is true and at the
	 * next hour otherwise; at 20 that gives 20 to 23 or 21 to 23, and at 23 with false the array
	 * is empty.
	 */
	@SuppressLint("SimpleDateFormat")
	private String[] buildHours(boolean inCurHour) {
		String[] hv = null;
		SimpleDateFormat format2 = new SimpleDateFormat("HH");
		String hour = format2.format(baseTime);
		if (inCurHour) {
			if (!TextUtils.isEmpty(hour)) {
				int hourInt = Integer.parseInt(hour);
				hv = new String[23 - hourInt + 1];

				for (int i = 0; i < hv.length; i++) {
					hv[i] = "" + (hourInt + i);
				}
			}

		} else {
			if (!TextUtils.isEmpty(hour)) {
				int hourInt = Integer.parseInt(hour);
				hv = new String[23 - hourInt];

				for (int i = 0; i < hv.length; i++) {
					hv[i] = "" + (hourInt + 1 + i);
				}
			}
		}
		return hv;
	}

	/**
	 * Maps a minute mark to its position in the full list "00" to "50"; null, empty or any other
	 * string gives 0.
	 */
	private int minuteToIndex(String minute) {
		if (!TextUtils.isEmpty(minute)) {
			if (minute.equals("00")) {
				return 0;
			} else if (minute.equals("10")) {
				return 1;
			} else if (minute.equals("20")) {
				return 2;
			} else if (minute.equals("30")) {
				return 3;
			} else if (minute.equals("40")) {
				return 4;
			} else if (minute.equals("50")) {
				return 5;
			}
		}
		return 0;
	}

	/**
	 * 向后滚动， 新的数值 比原来的数值小
	 */
	private void onDayScrolledBack(int wheel, int nd) {
		// Returning to the first day rebuilds today's hour list so its first entry equals
		// currentHour: minute 0 keeps the current hour, 51 to 59 starts at the next one as
		// simulateSystemDefault did, and other minutes use getHours(0).
		if (nd == 0) {
			int minute = Integer.parseInt(
					TimeUtil.getStringTime(baseTime, "mm"));
			boolean canDivisiblity = false;
			boolean currentDate = false;
			if ((minute > 50 && minute <= 59) || minute == 0) {
				canDivisiblity = true;
			}

			if (minute == 0) {
				currentDate = true;
			}

			if (canDivisiblity) {
				hourValues = buildHours(currentDate);
			} else {
				hourValues = getHours(nd);
			}

			int hour = 0;
			if (canDivisiblity) {
				hourValues = buildHours(currentDate);
				hour = Integer.parseInt(
						TimeUtil.getStringTime(baseTime, "HH")) + 1;
			} else {

				hourValues = getHours(nd);
				hour = Integer
						.parseInt(TimeUtil.getStringTime(baseTime, "HH"));
			}

			// An hour past 23 means the first day begins after midnight, so every hour and minute
			// is offered and the selection resets to 0:00.
			boolean isLastHour = hour > 23 ? true : false;
			if (isLastHour) {
				hourValues = getAllHours();
				minuteValues = getMinuteOptions();
				bindAdapter(hourWheel, hourAdapter, hourValues);
				bindAdapter(minuteWheel, minuteAdapter, minuteValues);

				hourWheel.setCurrentItem(0);
				minuteWheel.setCurrentItem(0);
				hourValue = hourValues[0];
				minuteValue = minuteValues[0];
			} else {
				bindAdapter(hourWheel, hourAdapter, hourValues);
				// On the earliest hour the minutes are limited, and the same mark is kept by
				// shifting its index: "40" (4) with roundedMinute "20" (2) gives position 2 of
				// {"20","30","40","50"}, still "40".
				if (Integer.parseInt(hourValue) == Integer.parseInt(currentHour)) {
					minuteValues = getMinutes(0);
					bindAdapter(minuteWheel, minuteAdapter, minuteValues);
					hourWheel.setCurrentItem(0);
					hourValue = hourValues[0];

					if (Integer.parseInt(roundedMinute) >= Integer
							.parseInt(minuteValue)) {
						minuteWheel.setCurrentItem(0);
						minuteValue = minuteValues[0];
					} else {
						minuteIndex = minuteToIndex(minuteValue);
						int ni = minuteIndex
								- minuteToIndex(roundedMinute);
						ni = ni >= 0 ? ni : 0;
						minuteWheel.setCurrentItem(ni);
						minuteValue = minuteValues[ni];
					}

				} else {
					// An hour before the earliest one is not in today's list, so hour and minute
					// reset to the first entries.
					if (Integer.parseInt(currentHour) > Integer
							.parseInt(hourValue)) {
						minuteValues = getMinutes(0);
						bindAdapter(minuteWheel, minuteAdapter, minuteValues);
						hourWheel.setCurrentItem(0);
						minuteWheel.setCurrentItem(0);
						hourValue = hourValues[0];
						minuteValue = minuteValues[0];
					} else {
						// The hour is found by its distance from currentHour, e.g. 18 with
						// currentHour 14 is position 4; the minute index is kept if it fits the
						// list.
						hourIndex = Integer.parseInt(hourValue);
						int ni = hourIndex
								- Integer.parseInt(currentHour);
						ni = ni >= 0 ? ni : 0;
						hourWheel.setCurrentItem(ni);
						hourValue = hourValues[ni];

						minuteIndex = minuteToIndex(minuteValue);
						int m = minuteValues.length - minuteIndex > 0 ? minuteIndex : 0;
						minuteWheel.setCurrentItem(m);
						minuteValue = minuteValues[m];
					}
				}

			}

		} else {

			dayLabel = dayLabels[nd];// 重设dayLabel

		}
	}

	private void onHourScrolledForward(int wheel, int nh) {
		int minuteStart;
		// wheel holds the old position, since onChanged passes oldValue. Leaving position 0 swaps
		// in all six minute marks, as nh is at least 1 here, and selects roundedMinute in that
		// list.
		if (wheel == 0) {
			minuteStart = minuteToIndex(roundedMinute);
			minuteIndex = minuteStart;
			minuteValues = getMinutes(nh);
			bindAdapter(minuteWheel, minuteAdapter, minuteValues);

			minuteWheel.setCurrentItem(minuteStart);
			minuteValue = minuteValues[minuteStart];

		} else {
			hourValue = hourValues[nh];// 重设hourValue
		}
	}

	@SuppressLint("SimpleDateFormat")
	private String[] getHours(int type) {
		String[] hours = null;
		SimpleDateFormat format2 = new SimpleDateFormat("HH");
		String hour = "";

		if (type == 0) {

			hour = format2.format(baseTime);
			if (!TextUtils.isEmpty(hour)) {
				int hourInt = Integer.parseInt(hour);
				hours = new String[23 - hourInt + 1];

				for (int i = 0; i < hours.length; i++) {
					hours[i] = "" + (hourInt + i);
				}
			}

		} else {

			hours = getAllHours();

		}

		return hours;
	}

	/**
	 * 创建dialog
	 */
	private Window createDialog() {
		// The window is sized to the full display width; show() runs before the window is
		// configured, and initView then sets its own content view on it.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		try {
			dialog = new AlertDialog.Builder(context).create();
			dialog.show();
		} catch (Exception e) {
		}
		Window window = dialog.getWindow();
		window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
		return window;
	}

	/**
	 * 向后滚动， 新数值比原来的数值小
	 */
	private void onHourScrolledBack(int wheel, int nh) {
		int newMinuteIndex = 0;
		// Returning to position 1 keeps the minute list, unless on the first day the previous hour
		// equals currentHour; then minutes are limited and mapped as in onDayScrolledBack.
		if (nh == 1) {
			if (dayIndex == 0) {

				if (hourValue.equals(currentHour)) {
					minuteValues = getMinutes(0);
					bindAdapter(minuteWheel, minuteAdapter, minuteValues);
					if (Integer.parseInt(roundedMinute) >= Integer
							.parseInt(minuteValue)) {
						minuteWheel.setCurrentItem(0);
						minuteValue = minuteValues[0];
					} else {
						minuteIndex = minuteToIndex(minuteValue);
						int ni = minuteIndex
								- minuteToIndex(roundedMinute);
						ni = ni >= 0 ? ni : newMinuteIndex;
						minuteWheel.setCurrentItem(ni);
						minuteValue = minuteValues[ni];
					}

				} else {
					minuteIndex = minuteToIndex(minuteValue);
					// Keeps the old minute index when it lies inside the current list, else falls
					// back to 0.
					int m = minuteValues.length - minuteIndex > 0 ? minuteIndex : newMinuteIndex;
					minuteWheel.setCurrentItem(m);
					minuteValue = minuteValues[m];
				}
			} else {
				minuteIndex = minuteToIndex(minuteValue);
				int m = minuteValues.length - minuteIndex > 0 ? minuteIndex : newMinuteIndex;
				minuteWheel.setCurrentItem(m);
				minuteValue = minuteValues[m];
			}

		} else {

			// Distance of the previous hour from currentHour; on the first day, a distance of at
			// most 1 limits the minutes again so they start at roundedMinute.
			int hour = Integer.parseInt(hourValue)
					- Integer.parseInt(currentHour);
			boolean isInVisibleHour = dayIndex == 0 && hour <= 1;
			if (isInVisibleHour) {
				minuteValues = getMinutes(0);
				bindAdapter(minuteWheel, minuteAdapter, minuteValues);

				if (Integer.parseInt(roundedMinute) >= Integer
						.parseInt(minuteValue)) {
					minuteWheel.setCurrentItem(0);
					minuteValue = minuteValues[0];
				} else {
					minuteIndex = minuteToIndex(minuteValue);
					int ni = minuteIndex
							- minuteToIndex(roundedMinute);
					ni = ni >= 0 ? ni : newMinuteIndex;
					minuteWheel.setCurrentItem(ni);
					minuteValue = minuteValues[ni];
				}
			}
			hourValue = hourValues[nh];// 重设hourValue
		}
	}

	@SuppressLint("SimpleDateFormat")
	private String[] getMinutes(int type) {
		String[] minutes = null;

		SimpleDateFormat format3 = new SimpleDateFormat("mm");
		String minute = "";

		if (type == 0) {
			minute = format3.format(baseTime);
			if (!TextUtils.isEmpty(minute)) {
				int minuteInt = Integer.parseInt(minute);
				if (minuteInt > 0 && minuteInt <= 10) {
					minutes = new String[] { "10", "20", "30", "40", "50" };
				} else if (minuteInt > 10 && minuteInt <= 20) {
					minutes = new String[] { "20", "30", "40", "50" };
				} else if (minuteInt > 20 && minuteInt <= 30) {
					minutes = new String[] { "30", "40", "50" };
				} else if (minuteInt > 30 && minuteInt <= 40) {
					minutes = new String[] { "40", "50" };
				} else if (minuteInt > 40 && minuteInt <= 50) {
					minutes = new String[] { "50" };
				} else if ((minuteInt > 50 && minuteInt <= 59) || minuteInt == 0) {
					minutes = getMinuteOptions();
				}
			}

		} else {
			minutes = getMinuteOptions();
		}

		return minutes;
	}

	private void setupWheels() {
		setVisibleCount(dayWheel, 3);
		dayAdapter = new StringWheelAdapter(this, context);
		setVisibleCount(hourWheel, 3);
		hourAdapter = new StringWheelAdapter(this, context);

		setVisibleCount(minuteWheel, 3);
		minuteAdapter = new StringWheelAdapter(this, context);

		// baseTime is fixed once here and every later list rebuild reads it, so all lists stay
		// tied to the moment the dialog opened.
		baseTime = System.currentTimeMillis() + offsetMillis;
		initFromMillis(baseTime);
		dayAdapter.setItems(dayLabels);
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(dayIndex);
		hourAdapter.setItems(hourValues);
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(hourIndex);
		minuteAdapter.setItems(minuteValues);
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCurrentItem(minuteIndex);

		// Listeners are added after setCurrentItem, so the initial positioning does not reach
		// onChanged.
		dayWheel.addChangingListener(this);
		hourWheel.addChangingListener(this);
		minuteWheel.addChangingListener(this);
	}

	/**
	 * Labels for today, tomorrow and the day after, each with its weekday from formatWeekday.
	 */
	private String[] getTodayLabels() {
		String afterTomorrow = "后天("
				+ formatWeekday("EEEE", baseTime + 2 * 86400000L) + ")";
		String tomorrowLabel = "明天("
				+ formatWeekday("EEEE", baseTime + 86400000L) + ")";
		String todayLabel = "今天("
				+ formatWeekday("EEEE", baseTime) + ")";

		String[] dayLabel = new String[] { todayLabel, tomorrowLabel,
				afterTomorrow };

		return dayLabel;
	}

	/**
	 * Shifted by one day for nextDay: tomorrow, the day after, then the third day shown as
	 * month.day with its weekday.
	 */
	private String[] getNextDayLabels() {
		String afterTomorrow = "后天("
				+ formatWeekday("EEEE", baseTime + 2 * 86400000L) + ")";
		String tomorrowLabel = "明天("
				+ formatWeekday("EEEE", baseTime + 86400000L) + ")";
		SimpleDateFormat format1 = new SimpleDateFormat("MM.dd");
		String futureLabel = format1.format(baseTime + 3 * 86400000L) + "("
				+ formatWeekday("EEEE", baseTime + 3 * 86400000L) + ")";

		String[] dayLabel = new String[] { tomorrowLabel, afterTomorrow,
				futureLabel };

		return dayLabel;
	}

	/**
	 * Hours after baseTime's hour up to 23 on the first day, e.g. 21 to 23 at 20; returns null
	 * when dayIndex is not 0.
	 */
	private String[] getRemainingHours() {
		SimpleDateFormat format2 = new SimpleDateFormat("HH");
		String hour = "";
		String[] hoursRemains = null;
		if (dayIndex == 0) {
			hour = format2.format(baseTime);
			if (!TextUtils.isEmpty(hour)) {
				int hourInt = Integer.parseInt(hour);
				hoursRemains = new String[23 - hourInt];

				for (int i = 0; i < hoursRemains.length; i++) {
					hoursRemains[i] = "" + (hourInt + 1 + i);
				}

			}

		}
		return hoursRemains;
	}

	private String[] getAllHours() {
		String[] allHours = new String[24];
		for (int i = 0; i < allHours.length; i++) {
			allHours[i] = "" + i;
		}

		return allHours;
	}

	private String[] getMinuteOptions() {
		return new String[] { "00", "10", "20", "30", "40", "50" };
	}

	/**
	 * Rounds up to the next ten-minute mark; 51 to 59 and 0 give "00", and a value outside 0 to 59
	 * gives null.
	 */
	public String roundMinuteToTen(int minute) {
		String minuteStr = null;
		if (minute > 0 && minute <= 10) {
			minuteStr = "10";
		} else if (minute > 10 && minute <= 20) {
			minuteStr = "20";
		} else if (minute > 20 && minute <= 30) {
			minuteStr = "30";
		} else if (minute > 30 && minute <= 40) {
			minuteStr = "40";
		} else if (minute > 40 && minute <= 50) {
			minuteStr = "50";
		} else if ((minute > 50 && minute <= 59) || minute == 0) {
			minuteStr = "00";
		}
		return minuteStr;

	}

	public void initView() {
		// Views are looked up on the dialog window, so createDialog must run first, and
		// setupWheels needs the three wheels found before it.
		Window window = createDialog();
		window.setContentView(R.layout.wheel_date_picker);

		dayWheel = (WheelView) window.findViewById(R.id.day_wheel);
		hourWheel = (WheelView) window.findViewById(R.id.hour_wheel);
		minuteWheel = (WheelView) window.findViewById(R.id.minute_wheel);
		checkLayout = (LinearLayout) window.findViewById(R.id.check_layout);
		
		if(showDayWheel){
			dayWheel.setVisibility(View.VISIBLE);
		}else{
			dayWheel.setVisibility(View.GONE);
		}
		
		
		TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
		TextView ok = (TextView) window.findViewById(R.id.btn_ok);
		
		checkBox = (CheckBox) window.findViewById(R.id.checkBox1);
		checkBox.setOnCheckedChangeListener(checkedListener);
		
		setupWheels();

		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);

	}
	
	/**
	 * Field initializers run before the constructor body, so this listener exists when initView
	 * attaches it.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new  CheckedToggleListener(this);

	public void setListener(StringBoolCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		// Direction is judged against the stored last index, not oldValue; handlers still see the
		// old selection because the indices and value strings are updated only after them.
		switch (wheel.getId()) {
		case R.id.day_wheel:

			int nd = newValue;
			if (nd - lastDayIndex > 0) {
				onDayScrolledForward(oldValue, nd);

			} else {
				onDayScrolledBack(oldValue, nd);
			}

			dayIndex = nd;
			dayLabel = dayLabels[nd];// 重设dayLabel
			lastDayIndex = dayIndex;

			break;

		case R.id.hour_wheel:

			int nh = newValue;
			if (nh - lastHourIndex > 0) {
				onHourScrolledForward(oldValue, nh);
			} else {
				onHourScrolledBack(oldValue, nh);
			}

			hourIndex = nh;
			hourValue = hourValues[nh];// 重设hourValue
			lastHourIndex = hourIndex;

			break;

		case R.id.minute_wheel:

			int nm = newValue;
			minuteIndex = nm;
			minuteValue = minuteValues[nm];// 重设minuteValue

			// Turns the wheel position into an index in the full list, e.g. position 0 of
			// {"30","40","50"} becomes 3.
			minuteIndex = minuteToIndex(minuteValue);
			break;

		}

	}

	/**
	 * Numeric form of roundMinuteToTen: 12 gives 20, 55 or 0 gives 0, and values outside 0 to 59
	 * also give 0.
	 */
	public int minuteBucket(int minute) {
		int minuteStr = 0;
		if (minute > 0 && minute <= 10) {
			minuteStr = 10;
		} else if (minute > 10 && minute <= 20) {
			minuteStr = 20;
		} else if (minute > 20 && minute <= 30) {
			minuteStr = 30;
		} else if (minute > 30 && minute <= 40) {
			minuteStr = 40;
		} else if (minute > 40 && minute <= 50) {
			minuteStr = 50;
		} else if ((minute > 50 && minute <= 59) || minute == 0) {
			minuteStr = 0;
		}
		return minuteStr;

	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			// Clearing dialog makes a second call do nothing.
			dialog = null;
		}

	}

	public String formatResult() {
		String date = null;
		// Returns null when the check box reports selected; otherwise the date is baseTime plus
		// dayIndex days, one more when nextDay is set, followed by hour, minute and ":00", e.g.
		// hour "9" and minute "30" end in " 9:30:00".
		if(checkBox.isSelected() == true){
			date = null;
		}else{
			StringBuilder d = new StringBuilder();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			if (!nextDay) {
				switch (dayIndex) {
				case 0:
					date = format.format(baseTime);
					break;
				case 1:
					// 往后推一天
					date = format.format(baseTime + 86400000L);
					break;
				case 2:
					date = format.format(baseTime + 86400000L * 2);
	
					break;
				default:
					date = format.format(baseTime);
				}
	
			} else {
				switch (dayIndex) {
				case 0:
					// 往后推一天
					date = format.format(baseTime + 86400000L);
					break;
				case 1:
					// 往后推两天
					date = format.format(baseTime + 86400000L * 2);
					break;
				case 2:
					// 往后推三天
					date = format.format(baseTime + 86400000L * 3);
					break;
	
				default:
					date = format.format(baseTime + 86400000L);
					break;
				}
			}
			d.append(date).append(" ").append(hourValue).append(":")
					.append(minuteValue).append(":").append("00");
			date = d.toString();
		}

		return date;
	}

	@Override
	public void onClick(View v) {
		// OK builds the result only when a listener is set; both buttons close the dialog.
		switch (v.getId()) {
		case R.id.btn_cancel:
			TimePickerDialog.this.dismiss();
			break;
		case R.id.btn_ok:
			if (listener != null) {
				result = formatResult();
				listener.onResult(result, checkBox.isSelected());
			}
			TimePickerDialog.this.dismiss();
			break;
		default:
			break;
		}
	}

}
