/*
 * Shows a full-width dialog with three wheels (day, hour, ten-minute slot) for picking a time from
 * about fifteen minutes after now onward, and hands the result to a listener when OK is pressed.
 * init works out the earliest selectable slot and a default selection, filling mDates, mHours,
 * mMinutes and their index fields, and initTimeView loads those arrays into the wheels. After
 * that, onChanged reacts to each wheel move by rebuilding the hour and minute lists: only the
 * first day's lists are cut off at the start slot, while later days get all 24 hours and all six
 * slots. getTime turns the stored selection back into a date-time string.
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
import android.widget.TextView;

import com.pelrovio.vv.R;
import com.selvifen.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class TimeSelectDialog implements View.OnClickListener, OnWheelChangedListener {
	private final Context			context;
	private WheelView				dateList;

	private WheelView				hourList;

	private WheelView				minuteList;
	private String					date;
	private String					hour;
	private String					minute;
	/**
	 * First selectable day label, hour and ten-minute slot, as init derives them from ltime; the
	 * handlers use them to map a kept hour or minute into the first day's shortened lists.
	 */
	private String					oriDate;
	private String					oriHour;
	private String					oriMinute;
	private TimeAdapter				dataAdapter;
	private TimeAdapter				hourAdapter;
	private TimeAdapter				minuteAdapter;
	private int						dateIndex;
	private int						hourIndex;
	private int						minuteIndex;
	private final int				prem	= 1000 * 60 * 40;
	/**
	 * Last position of the date and hour wheels; onChanged compares the new position with these,
	 * not with oldValue, to decide whether a wheel moved forward or back.
	 */
	private int						lastIndexD;
	private int						lastIndexH;
	/**
	 * Reference instant, the current time plus fifteen minutes; every list, label and the date
	 * part of getTime are computed from it.
	 */
	private long					ltime;
	private String[]				mDates	= null;
	private String[]				mHours	= null;
	private String[]				mMinutes= null;
	private String					timeString;
	/**
	 * Set by init when rounding the start up reaches hour 24, so the first slot falls after
	 * midnight; the date labels then begin at tomorrow and getTime adds one extra day.
	 */
	private boolean next = false;
	/**
	 * Receives the string built by getTime when OK is pressed.
	 */
	public interface OnTimeSeletedListener {
		public void getTimeNoDate(String date);
	}
	

	private OnTimeSeletedListener onTimeSeletedListener;

	private AlertDialog mDialog;

	private String dateString;

	/**
	 * The dialog is built and shown during construction, so the listener can only be attached
	 * afterwards; it must be set before OK is pressed to receive anything.
	 */
	public TimeSelectDialog(Context context, String time) {
		this.context = context;
		dateString=time;
		showTimeDialog();
	}

	/**
	 * Creates and shows the AlertDialog and stretches its window to the display width with
	 * content-driven height. show() comes before the caller sets its own content view because
	 * AlertDialog installs its default layout when first shown, which would replace content set
	 * earlier. If show() throws, the exception is ignored and the window is still used.
	 */
	private Window getWindown() {
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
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

	@SuppressLint("SimpleDateFormat")
	public void showTimeDialog() {
		Window window = getWindown();
		window.setContentView(R.layout.layout_choose_time);

		// onChanged tells the three wheels apart by these same ids.
		dateList = (WheelView) window.findViewById(R.id.date_list);
		hourList = (WheelView) window.findViewById(R.id.hour_list);
		minuteList = (WheelView) window.findViewById(R.id.minute_list);
		TextView tvCancle = (TextView) window.findViewById(R.id.tv_time_cancel);
		TextView tvOk = (TextView) window.findViewById(R.id.tv_time_ok);
		
		initTimeView();

		tvCancle.setOnClickListener(this);
		tvOk.setOnClickListener(this);

	}

	/**
	 * Clearing the reference makes a second call do nothing.
	 */
	public void dismiss(){
		if(mDialog!=null){
			mDialog.dismiss();
			mDialog=null;
		}
	}
	@SuppressLint("SimpleDateFormat")
	private void initTimeView() {
		setWheelValue(dateList, 3);
		dataAdapter = new TimeAdapter(context);
		setWheelValue(hourList, 3);
		hourAdapter = new TimeAdapter(context);
		setWheelValue(minuteList, 3);
		minuteAdapter = new TimeAdapter(context);

		// Fifteen minutes are added so the earliest offered slot lies that far ahead; init then
		// rounds it up to the next ten-minute mark.
		ltime = System.currentTimeMillis();
		ltime+=(1000*60*15);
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

		// Listeners are attached only after the initial setCurrentItem calls, so placing the
		// default selection does not run onChanged.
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
		// The string is built only when a listener is present; OK closes the dialog either way.
		case R.id.tv_time_ok:
			if(onTimeSeletedListener!=null)
			{
					dateString=getTime();
				onTimeSeletedListener.getTimeNoDate(dateString);
				
			}
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * The date comes from ltime plus dateIndex days, with one more day when next is set; hour and
	 * minute are the strings last stored by the wheel handlers. The hour is not zero-padded, so
	 * slot 30 at 9 o'clock on the first day gives ltime's yyyy-MM-dd followed by " 9:30:00". A
	 * dateIndex outside 0..2 falls back to the first day.
	 */
	public String getTime() {
		StringBuilder buf = new StringBuilder();
		String dateStr = null;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		long len=24*60*60*1000;
		if(!next){
			switch (dateIndex) {
			case 0:
				dateStr = formatter.format(ltime);
				break;
			case 1:
				dateStr = formatter.format(ltime+len);
				break;
			case 2:
				dateStr = formatter.format(ltime+2*len);
				break;
			default:
				dateStr = formatter.format(ltime);
				break;
			}
		}else{
			switch (dateIndex) {
			case 0:
				dateStr = formatter.format(ltime+len);
				break;
			case 1:
				dateStr = formatter.format(ltime+2*len);
				break;
			case 2:
				dateStr = formatter.format(ltime+3*len);
				break;
			default:
				dateStr = formatter.format(ltime+len);
				break;
			}
		}
		
		buf.append(dateStr).append(" ").append(hour).append(":").append(minute).append(":00");
		return buf.toString();
	}

	private void setWheelValue(WheelView wv, int items) {
		wv.setVisibleItems(items);
	}

	/**
	 * Runs when the date wheel moves to a later day; dateIndex still holds the previous day here.
	 * Leaving the first day swaps in all 24 hours, and since getAllHours stores hour h at index h,
	 * the parsed hour becomes its row and the same clock hour stays selected. The minute list
	 * becomes full unless that hour is 0, and a minute index past the new list's end is reset to
	 * 0. Moving between later days only updates the label, since their lists are the same.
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
				if(mMinutes.length<=minuteIndex)
				{
					minuteIndex=0;
				}
				minute = mMinutes[minuteIndex];
				minuteList.setCurrentItem(minuteIndex);
		} else {

			date = mDates[newValue];

		}
	}

	/**
	 * Runs when the date wheel moves back or stays. Returning to the first day rebuilds its
	 * shortened hour list and maps the kept selection into it; moving back to another day only
	 * updates the label.
	 */
	private void backDate(int oldValue, int newValue) {

		if (newValue == 0) {

			boolean anext=false;
			// Minute 0 or 51..59 means the start rounds into a full hour: with minute 0 the list
			// still begins at the current hour, with 51..59 it begins one hour later.
			int aMinute=Integer.parseInt(TimeUtil.getStringTime(ltime, "mm"));
			
			if((aMinute>50&&aMinute<=59)||(aMinute==0))
			{
				anext=true;
			}
			boolean mnext;
			if(aMinute==0)
			{
				mnext=true;
			}else{
				mnext=false;
			}
			
			if(anext==true)
			{
				mHours=getHours(mnext);
			}else{
				mHours = getHours(newValue);
			}
			


			int h=0;
			if(anext==true)
			{
				mHours = getHours(mnext);
				// h is the first hour offered on the first day; above 23 means nothing is left
				// that day, e.g. ltime at 23:55 gives h 24, and then full lists with the first
				// entries selected are used.
				h=Integer.parseInt(TimeUtil.getStringTime(ltime, "HH"))+1;
			}else{
				mHours = getHours(newValue);
				h=Integer.parseInt(TimeUtil.getStringTime(ltime, "HH"));
			}
			
			boolean anext2=false;
			
			if(h>23)
			{
				anext2=true;
			}else{
				anext2=false;
			}
			if(anext2==true)
			{
				mHours = getAllHours();
				mMinutes = getAllMinute();

				fillAdapter(hourList, hourAdapter, mHours);
				fillAdapter(minuteList, minuteAdapter, mMinutes);

				hourList.setCurrentItem(0);
				minuteList.setCurrentItem(0);

				hour = mHours[0];
				minute = mMinutes[0];
			}else{
				fillAdapter(hourList, hourAdapter, mHours);

				// hour still holds the previous selection. If it equals the start hour, the hour
				// wheel goes to row 0 and the minute is remapped into the shortened slot list: the
				// difference of two full-list indexes is the row in a list starting at oriMinute,
				// e.g. minute 40 (index 4) with oriMinute 20 (index 2) gives row 2, which is 40 in
				// 20,30,40,50. A minute at or before the start falls back to the first slot.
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
						int orMinuteIndex = getMinuteIndex(oriMinute);
						int tIndex = minuteIndex - orMinuteIndex;
						if (tIndex < 0) {
							tIndex = 0;
						}
						minuteList.setCurrentItem(tIndex);
						minute = mMinutes[tIndex];
					}

				} else {

					// An hour earlier than the start hour is not offered on the first day, so both
					// wheels go to their first entry.
					if (Integer.parseInt(oriHour) > Integer.parseInt(hour)) {

						mMinutes = getMinutes(0);

						fillAdapter(minuteList, minuteAdapter, mMinutes);
						hourList.setCurrentItem(0);
						minuteList.setCurrentItem(0);
						hour = mHours[0];
						minute = mMinutes[0];
					} else {
						// Otherwise the hour keeps its clock value: hour minus oriHour is its row
						// in a list starting at oriHour, e.g. 17 with start 14 gives row 3. The
						// minute index is kept when it lies inside the current minute list and
						// reset to 0 otherwise.
						hourIndex = Integer.parseInt(hour);
						int oriHIndex = Integer.parseInt(oriHour);
						int haindex = hourIndex - oriHIndex;
						if (haindex < 0) {
							haindex = 0;
						}
						hourList.setCurrentItem(haindex);
						hour = mHours[haindex];

						minuteIndex = getMinuteIndex(minute);
						int mindex = mMinutes.length - minuteIndex;
						if (mindex <= 0) {
							mindex = 0;
						}else{
							mindex=minuteIndex;
						}
						minuteList.setCurrentItem(mindex);
						minute = mMinutes[mindex];
					}
				}
			}
		} else {

			date = mDates[newValue];

		}

	}

	/**
	 * Runs when the hour wheel moves forward. Leaving row 0 loads the full six-slot list, since
	 * getMinutes returns it for any non-zero position, and selects the slot at oriMinute's
	 * full-list index, e.g. oriMinute 30 selects 30. Other moves only record the hour.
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
	 * Runs when the hour wheel moves back or stays; hour still holds the previous value until
	 * onChanged overwrites it. Remapping into the shortened slot list happens only on the first
	 * day, where only the start hour's slots begin at oriMinute.
	 */
	private void backHour(int oldValue, int newValue) {
		// Arriving at row 1: if the previous hour was the start hour, the shortened slots are
		// loaded and the minute remapped as in backDate; otherwise the minute index is kept when
		// it fits the current list and set to 0 if not.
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
						int orMinuteIndex = getMinuteIndex(oriMinute);
						int tIndex = minuteIndex - orMinuteIndex;
						if (tIndex < 0) {
							tIndex = 0;
						}
						minuteList.setCurrentItem(tIndex);
						minute = mMinutes[tIndex];
					}
				} else {
					minuteIndex = getMinuteIndex(minute);
					int mindex = mMinutes.length - minuteIndex;
					if (mindex <= 0) {
						mindex = 0;
					}else{
						mindex=minuteIndex;
					}
					minuteList.setCurrentItem(mindex);
					minute = mMinutes[mindex];
				}

			} else {
				minuteIndex = getMinuteIndex(minute);
				int mindex = mMinutes.length - minuteIndex;
				if (mindex <= 0) {
					mindex = 0;
				}else{
					mindex=minuteIndex;
				}
				minuteList.setCurrentItem(mindex);
				minute = mMinutes[mindex];
			}

		} else {

			// For any other row on the first day, a previous hour at most one above the start hour
			// causes the shortened slot list to be loaded and the minute remapped, e.g. start 14
			// and previous 15 give a difference of 1.
			if (dateIndex == 0) {
				int hIndex = Integer.parseInt(hour) - Integer.parseInt(oriHour);

				if (hIndex <= 1) {
					mMinutes = getMinutes(0);
					fillAdapter(minuteList, minuteAdapter, mMinutes);

					if (Integer.parseInt(oriMinute) >= Integer.parseInt(minute)) {
						minuteList.setCurrentItem(0);
						minute = mMinutes[0];
					} else {
						minuteIndex = getMinuteIndex(minute);
						int orMinuteIndex = getMinuteIndex(oriMinute);
						int tIndex = minuteIndex - orMinuteIndex;
						if (tIndex < 0) {
							tIndex = 0;
						}
						minuteList.setCurrentItem(tIndex);
						minute = mMinutes[tIndex];
					}
				}
			}
			hour = mHours[newValue];
		}
	}

	/**
	 * Builds a fresh adapter around datas and sets it on the wheel; the adapter argument is only
	 * reassigned locally, so the hourAdapter and minuteAdapter fields keep the adapters created in
	 * initTimeView.
	 */
	private void fillAdapter(WheelView wheel,TimeAdapter adapter,String[] datas) {
		adapter = new TimeAdapter(context);
		adapter.addData(datas);
		wheel.setViewAdapter(adapter);
	}

	/**
	 * The direction handlers run before dateIndex, hourIndex and the stored strings are updated,
	 * so they see the previous selection; the date or hour they set is then taken again from the
	 * new position.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel.getId() == R.id.date_list) {

			if ((newValue - lastIndexD) > 0) {

				aheadDate(oldValue, newValue);

			} else {

				backDate(oldValue, newValue);
			}

			dateIndex = newValue;
			date = mDates[newValue];
			lastIndexD = newValue;

		} else if (wheel.getId() == R.id.hour_list) {
			if ((newValue - lastIndexH) > 0) {

				aheadHour(oldValue, newValue);

			} else {

				backHour(oldValue, newValue);
			}

			hourIndex = newValue;
			hour = mHours[newValue];
			lastIndexH = newValue;

		} else if (wheel.getId() == R.id.minute_list) {

			// minuteIndex ends up as the slot's index in the full 00..50 list, not the wheel row:
			// in a shortened list 30,40,50, row 1 is 40 and gives index 4. The other handlers rely
			// on this when remapping minutes.
			minuteIndex = newValue;
			minute = mMinutes[newValue];
			minuteIndex = getMinuteIndex(minute);
		}
	}

	/**
	 * Hour strings are plain integers and getAllHours puts hour h at index h, so the value doubles
	 * as a row in the full list; empty gives 0.
	 */
	private int getHourIndex(String hour) {
		int index = 0;
		if (!TextUtils.isEmpty(hour)) {
			index = Integer.parseInt(hour);
		}

		return index;
	}

	/**
	 * Position of a slot in the full six-slot list; empty or unrecognised strings give 0.
	 */
	private int getMinuteIndex(String Minute) {
		int index = 0;

		if (!TextUtils.isEmpty(Minute)) {

			if (Minute.equals("00")) {
				index = 0;
			} else if (Minute.equals("10")) {
				index = 1;
			} else if (Minute.equals("20")) {
				index = 2;
			} else if (Minute.equals("30")) {
				index = 3;
			} else if (Minute.equals("40")) {
				index = 4;
			} else if (Minute.equals("50")) {
				index = 5;
			}
		}

		return index;

	}

	/**
	 * Labels for today, tomorrow and the day after, each with its weekday, taken from ltime in
	 * steps of one day.
	 */
	private String[] getDates() {
		String[] hours = new String[3];
		long len=24*60*60*1000;
		
		hours[0] = "今天(" + getWeek("EEEE", ltime) + ")";

		hours[1] = "明天(" + getWeek("EEEE", ltime+len) + ")";

		hours[2] = "后天(" + getWeek("EEEE", ltime+2*len) + ")";

		return hours;

	}

	/**
	 * Used when the first slot is after midnight: labels begin at tomorrow, and the third uses a
	 * MM.dd date since it has no relative-day word.
	 */
	private String[] getNextDates() {

		String[] hours = new String[3];
		long len=24*60*60*1000;
		
			hours[0] = "明天(" + getWeek("EEEE", ltime+len) + ")";

			hours[1] = "后天(" + getWeek("EEEE", ltime+2*len) + ")";
			
			String sdate=new SimpleDateFormat("MM.dd").format(ltime+3*len);
			
			hours[2] =sdate+"("+ getWeek("EEEE", ltime+3*len)+")";
			

		return hours;

	}

	/**
	 * Only the weekday is used: Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
	 * subtracting 1 indexes the Sunday-first name array, in the default time zone.
	 */
	public static String getWeek(String dateFormat, Long millSec) {
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

		Date date = new Date(millSec);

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
	 * For position 0, the hours from ltime's hour to 23, e.g. 21 gives 21, 22, 23; any other
	 * position gets all 24.
	 */
	@SuppressLint("SimpleDateFormat")
	private String[] getHours(int dateIndex) {
		String[] hours = null;

		SimpleDateFormat formatter = new SimpleDateFormat("HH");

		if (dateIndex == 0) {
			String sDate = formatter.format(ltime);

			if (!TextUtils.isEmpty(sDate)) {
				int hour = Integer.parseInt(sDate);
				hours = new String[23 - hour + 1];

				for (int i = 0; i < hours.length; i++) {
					hours[i] = "" + (hour + i);
				}
			}
		} else {
			hours = getAllHours();
		}

		return hours;
	}
	/**
	 * From the hour after ltime's hour to 23, e.g. 21 gives 22, 23; returns null unless the field
	 * dateIndex is 0.
	 */
	@SuppressLint("SimpleDateFormat")
	private String[] getHours() {
		String[] hours = null;

		SimpleDateFormat formatter = new SimpleDateFormat("HH");

		if (dateIndex == 0) {
			String sDate = formatter.format(ltime);

			if (!TextUtils.isEmpty(sDate)) {
				int hour = Integer.parseInt(sDate);
				hours = new String[23 - hour];

				for (int i = 0; i < hours.length; i++) {
					hours[i] = "" + (hour + 1 + i);
				}
			}
		} 
		return hours;
	}
	/**
	 * Unpadded 0..23, so each entry's value equals its index.
	 */
	private String[] getAllHours() {
		String[] hours = new String[24];

		for (int i = 0; i < hours.length; i++) {
			hours[i] = "" + i;
		}

		return hours;
	}

	/**
	 * true begins the list at ltime's hour, false at the next hour; at hour 23 with false the list
	 * is empty.
	 */
	@SuppressLint("SimpleDateFormat")
	private String[] getHours(boolean add) {
		String[] hours = null;
		
		SimpleDateFormat formatter = new SimpleDateFormat("HH");

		String sDate = formatter.format(ltime);
		if (add == true) {

			if (!TextUtils.isEmpty(sDate)) {
				int hour = Integer.parseInt(sDate);
				hours = new String[23 - hour + 1];

				for (int i = 0; i < hours.length; i++) {
					hours[i] = "" + (hour + i);
				}
			}
		} else {

			if (!TextUtils.isEmpty(sDate)) {
				int hour = Integer.parseInt(sDate);
				hours = new String[23 - hour];

				for (int i = 0; i < hours.length; i++) {
					hours[i] = "" + (hour + 1 + i);
				}
			}

		}

		return hours;
	}

	/**
	 * Position 0 gets the slots still ahead in ltime's hour, rounding its minute up, e.g. minute
	 * 15 gives 20, 30, 40, 50. Minute 0 or 51..59 gives all six, as that start falls on a full
	 * hour. Any other position also gets all six.
	 */
	@SuppressLint("SimpleDateFormat")
	private String[] getMinutes(int hour) {
		String[] minutes = null;
		SimpleDateFormat formatter = new SimpleDateFormat("mm");
		if (hour == 0) {
			String smi = formatter.format(ltime);

			if (!TextUtils.isEmpty(smi)) {
				int mi = Integer.parseInt(smi);

				if ((mi > 0) && (mi <= 10)) {
					minutes = new String[5];
					minutes[0] = "10";
					minutes[1] = "20";
					minutes[2] = "30";
					minutes[3] = "40";
					minutes[4] = "50";
				} else if ((mi > 10) && (mi <= 20)) {
					minutes = new String[4];

					minutes[0] = "20";
					minutes[1] = "30";
					minutes[2] = "40";
					minutes[3] = "50";

				} else if ((mi > 20) && (mi <= 30)) {

					minutes = new String[3];

					minutes[0] = "30";
					minutes[1] = "40";
					minutes[2] = "50";

				} else if ((mi > 30) && (mi <= 40)) {
					minutes = new String[2];

					minutes[0] = "40";
					minutes[1] = "50";

				} else if ((mi > 40) && (mi <= 50)) {
					minutes = new String[1];

					minutes[0] = "50";
				}
				else if((mi > 50&&mi <= 59)||mi == 0){
					minutes=getAllMinute();
				}

			}

		} else {
			minutes = getAllMinute();
		}

		return minutes;
	}

	private String[] getAllMinute() {
		String[] minute = new String[6];
		minute[0] = "00";
		minute[1] = "10";
		minute[2] = "20";
		minute[3] = "30";
		minute[4] = "40";
		minute[5] = "50";
		return minute;

	}

	/**
	 * Derives the first selectable slot from ltime and a default selection 30 minutes after it,
	 * then fills mDates, mHours, mMinutes and the index fields.
	 */
	@SuppressLint("SimpleDateFormat")
	private void init(long ltime) {
		String sDate = "";
		String sHour = "";
		String sMinute = "";
		int pMinute;

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat hformatter = new SimpleDateFormat("HH");
		SimpleDateFormat mformatter = new SimpleDateFormat("mm");
		sDate = formatter.format(ltime);
		sHour = hformatter.format(ltime);
		sMinute = mformatter.format(ltime);
		pMinute = Integer.parseInt(sMinute);
		int pm = pMinute;
		mDates = getDates();
		oriDate = getDates()[0];
		oriHour = sHour;
		oriMinute = minute2str(pMinute);
		// A start rounding to 00 from 51..59 moves into the next hour; reaching 24 pushes the
		// first day to tomorrow, with hour 0 as the start.
		if (oriMinute.equals("00")) {
			if (pMinute == 0) {

				oriHour = "" + (Integer.parseInt(sHour));

			} else {
				if ((pMinute > 50) && (pMinute <= 59)) {

					oriHour = "" + (Integer.parseInt(sHour) + 1);
				}
			}
			if (oriHour.equals("24")) {
				next = true;
				mDates = getNextDates();
				sDate = getDates()[0];
				oriDate = sDate;

				oriHour = "0";

			}
		}

		int Hour = Integer.parseInt(oriHour);

		pMinute = minute2int(pMinute) + 30;

		// Past the hour: ltime 14:25 rounds to 30, plus 30 gives 60, so minute 0 of hour 15. That
		// is row 1 of the list 14..23 with all six slots, so the default becomes 15:00. Past hour
		// 23 the default falls on the next day, where full lists apply.
		if (pMinute >= 60) {
			pMinute = pMinute % 60;
			Hour = Hour + 1;

			if (Hour >= 24) {
				Hour = Hour % 24;
				dateIndex = 1;
				lastIndexD = 1;
				hourIndex = getHourIndex("" + Hour);
				minuteIndex = getMinuteIndex(minute2str(pMinute));
				mHours = getAllHours();
				mMinutes = getAllMinute();

			} else {
				dateIndex = 0;

				minuteIndex = getMinuteIndex(minute2str(pMinute));

				if (Hour == Integer.parseInt(oriHour)) {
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
			
			// Same hour: Minu, the default minus the rounded start, gives the default's row in the
			// shortened slot list beginning at oriMinute. E.g. 14:05 rounds to 10, default 40,
			// Minu 30 gives row 3, and 10,20,30,40,50 yields 14:40.
			hourIndex = 0;

			int Minu = minute2int(pMinute) - Integer.parseInt(oriMinute);

			minuteIndex = getMinuteIndex(minute2str(Minu));

			// When the start rounded to 00, the hours begin at 0 when oriHour is 0, at ltime's
			// hour for minute 0, or at the following hour for 51..59.
			if (oriMinute.equals("00")) {
				if (oriHour.equals("0")) {
					mHours = getAllHours();
				} else {
					if (pm == 0) {
						mHours = getHours(0);
					} else {
						if ((pm > 50) && (pm <= 59)) {
							mHours = getHours();
						}
					}
				}
			} else {
				mHours = getHours(0);
			}

			mMinutes = getMinutes(hourIndex);
		}

		// These strings are what getTime reads if the wheels are never moved.
		date = mDates[dateIndex];
		hour = mHours[hourIndex];
		minute = mMinutes[minuteIndex];

	}

	/**
	 * Rounds a minute up to its ten-minute slot label, e.g. 15 to 20; 0 and 51..59 give 00, the
	 * latter meaning the next hour. Values outside 0..59 give null.
	 */
	public String minute2str(int minu) {

		String minute = null;

		if ((minu > 0) && (minu <= 10)) {

			minute = "10";
		} else if ((minu > 10) && (minu <= 20)) {

			minute ="20";
		} else if ((minu > 20) && (minu <= 30)) {

			minute ="30";

		} else if ((minu > 30) && (minu <= 40)) {

			minute = "40";

		} else if ((minu > 40) && (minu <= 50)) {

			minute = "50";
		} else if ((minu > 50 && minu <= 59)||minu==0) {
			minute = "00";
		}

		return minute;
	}
	/**
	 * Numeric twin of minute2str with the same rounding; 0, 51..59 and anything outside 0..59 give
	 * 0.
	 */
	public int minute2int(int minu) {

		int minute = 0;

		if ((minu > 0) && (minu <= 10)) {

			minute = 10;
		} else if ((minu > 10) && (minu <= 20)) {

			minute =20;
		} else if ((minu > 20) && (minu <= 30)) {

			minute =30;

		} else if ((minu > 30) && (minu <= 40)) {

			minute = 40;

		} else if ((minu > 40) && (minu <= 50)) {

			minute = 50;
		} else if ((minu > 50 && minu <= 59)||minu==0) {
			minute = 0;
		}

		return minute;
	}

	/**
	 * Wheel adapter over a plain string array, drawn with city_holo_layout's city_name text view;
	 * addData must run before the wheel asks for the item count, since datas starts out null.
	 */
	private class TimeAdapter extends AbstractWheelTextAdapter {
		private String[] datas;

		public void addData(String[] d) {
			datas = d;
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

	/**
	 * Without a listener, OK closes the dialog without reporting a time.
	 */
	public void setOnTimeSeletedListener(OnTimeSeletedListener onTimeSeletedListener) {
		this.onTimeSeletedListener = onTimeSeletedListener;
	}
}
