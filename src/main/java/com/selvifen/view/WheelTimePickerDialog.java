/*
 * Shows a day, hour and minute wheel picker in an AlertDialog and reports the chosen moment as a
 * "yyyy-MM-dd H:mm:00" string. The constructor builds and shows the dialog, then setupWheels fixes
 * a base time fifteen minutes ahead and initFromTime derives the label arrays and starting wheel
 * positions from it. Wheel moves arrive in onChanged, which routes them by direction to the day
 * and hour handlers; these rebuild the hour and minute lists so today starts no earlier than the
 * base time, and keep selectedDay, selectedHour and selectedMinute in step. Confirm turns those
 * three fields into the result through formatResult.
 */
package com.selvifen.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.selvifen.R;
import com.selvifen.util.TimeUtil;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class WheelTimePickerDialog implements View.OnClickListener, OnWheelChangedListener {
   private final int offsetMillis = 2400000;

   private final Context context;
   /**
    * Starts as the caller's dateTime argument; confirm overwrites it with formatResult's string
    * before passing it to the listener.
    */
   private String result;
   private OnTimeSelectedListener listener;
   private AlertDialog dialog;
   private WheelView dayWheel;
   private WheelView hourWheel;
   private WheelView minuteWheel;
   /**
    * Label arrays each wheel currently shows; hour labels are unpadded numbers such as "9", minute
    * labels two-digit tens such as "00".
    */
   private String[] dayLabels = null;
   private String[] hourLabels = null;
   private String[] minuteLabels = null;
   private WheelTimePickerStringWheelAdapter dayAdapter;
   private WheelTimePickerStringWheelAdapter hourAdapter;
   private WheelTimePickerStringWheelAdapter minuteAdapter;

   /**
    * Wheel positions; minuteIndex is at times a position in the shown minute list and at times an
    * index into the full six-entry list from minuteToIndex, and the two agree only while the full
    * list is shown.
    */
   private int dayIndex;
   private int hourIndex;
   private int minuteIndex;

   /**
    * Previous day and hour positions; onChanged compares each new position with these to tell
    * whether the wheel moved forward.
    */
   private int lastDayIndex;
   private int lastHourIndex;
   /**
    * Set when rounding the base time up reaches hour 24; the day labels then start at tomorrow and
    * formatResult adds one more day to every choice.
    */
   private boolean afterMidnight = false;
   /**
    * Now plus fifteen minutes, set once in setupWheels; every list for today is measured from it.
    */
   private long baseTime;
   /**
    * Starting hour as text: "HH" zero-pads it, such as "09", unless initFromTime rewrites it for
    * minute 0 or 51 to 59.
    */
   private String currentHour;
   private String selectedDay;
   private String selectedHour;
   private String selectedMinute;
   /**
    * Base minute rounded up to a multiple of ten, with "00" standing for minute 0 and for 51 to
    * 59.
    */
   private String roundedMinute;
   private String todayLabel;

   /**
    * Builds and shows the dialog at once through initViews; dateTime is held in result until
    * confirm replaces it.
    */
   public WheelTimePickerDialog(Context context, String dateTime) {
      this.context = context;
      this.result = dateTime;
      this.initViews();
   }

   /**
    * Empty or null text gives 0; any other text goes to Integer.parseInt, which throws
    * NumberFormatException on non-numbers.
    */
   private int parseIntOrZero(String numberString) {
      return !TextUtils.isEmpty(numberString)?Integer.parseInt(numberString):0;
   }

   public static String formatWeekday(String formatString, Long dateTime) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
      Date date = new Date(dateTime.longValue());
      String[] weekDays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // Calendar field 7 is DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, so subtracting one
      // indexes the Sunday-first array: Wednesday, 4, gives index 3.
      int w = calendar.get(7) - 1;
      if(w < 0) {
         w = 0;
      }

      return weekDays[w];
   }

   /**
    * Handles a day-wheel move to a later position: leaving today switches to all 24 hours and
    * keeps the hour and minute chosen so far, while moving between later days only records the new
    * label.
    */
   private void onDaySelected(int oldValue, int newValue) {
      // dayIndex still holds the previous day here, since onChanged updates it after this method
      // returns.
      if(this.dayIndex == 0) {
         // On a later day the hour list runs "0" to "23", so the hour value is also its position:
         // "15" maps to 15.
         this.hourIndex = this.parseIntOrZero(this.selectedHour);
         this.minuteIndex = this.minuteToIndex(this.selectedMinute);
         this.hourLabels = this.buildHours(newValue);
         // buildMinutes restricts the list only for hour position 0; any other hour gets all six
         // entries.
         this.minuteLabels = this.buildMinutes(this.hourIndex);
         this.bindAdapter(this.hourWheel, this.hourAdapter, this.hourLabels);
         this.hourWheel.setCurrentItem(this.hourIndex);
         this.selectedHour = this.hourLabels[this.hourIndex];
         this.bindAdapter(this.minuteWheel, this.minuteAdapter, this.minuteLabels);
         // At hour 0 the minute list can be shorter than six, so an index past its end falls back
         // to the first entry.
         if(this.minuteLabels.length <= this.minuteIndex) {
            this.minuteIndex = 0;
         }

         this.selectedMinute = this.minuteLabels[this.minuteIndex];
         this.minuteWheel.setCurrentItem(this.minuteIndex);
      } else {
         // Later days already list whole days, so only the day label changes.
         this.selectedDay = this.dayLabels[newValue];
      }

   }

   /**
    * Derives the starting day, hour and minute lists and positions from dateTime and stores the
    * preselected labels. The minute is rounded up to ten; from 51 to 59 that carries into the next
    * hour, and at hour 23 into the next day, which sets afterMidnight and shifts the day labels.
    * Example: 14:55 rounds to "00" with currentHour "15", targetMinute 30 stays below 60, the hour
    * list starts at "15" and the minute list is full, so 15:30 is preselected.
    */
   @SuppressLint({"SimpleDateFormat"})
   private void initFromTime(long dateTime) {
      new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(dateTime));
      String thatHour = (new SimpleDateFormat("HH")).format(Long.valueOf(dateTime));
      String thatMinuteString = (new SimpleDateFormat("mm")).format(Long.valueOf(dateTime));
      int thatMinute = Integer.parseInt(thatMinuteString);
      this.dayLabels = this.getDayLabels();
      this.todayLabel = this.getDayLabels()[0];
      this.currentHour = thatHour;
      this.roundedMinute = this.roundMinuteString(thatMinute);
      // Only "00" can carry into another hour, so the hour text is rewritten just in this case.
      if(this.roundedMinute.equals("00")) {
         if(thatMinute == 0) {
            // Parsing and re-joining drops the zero padding, "09" becoming "9", to match the
            // unpadded hour labels.
            thatHour = "" + Integer.parseInt(thatHour);
            this.currentHour = thatHour;
         } else if(thatMinute > 50 && thatMinute <= 59) {
            thatHour = "" + (Integer.parseInt(thatHour) + 1);
            this.currentHour = thatHour;
         }

         // Minute 51 to 59 at hour 23 reaches "24": the day list is replaced by one starting
         // tomorrow and the hour restarts at "0".
         if(thatHour.equals("24")) {
            this.afterMidnight = true;
            this.dayLabels = this.getNextDayLabels();
            this.todayLabel = this.getDayLabels()[0];
            thatHour = "0";
            this.currentHour = "0";
         }
      }

      int enabledHour = Integer.parseInt(thatHour);
      // initial selection: thirty minutes after the current minute rounded up to ten
      int targetMinute = this.roundMinuteValue(thatMinute) + 30;
      // Example: minute 37 rounds to 40, the target is 70, so 10 carries into the next hour; at
      // 9:37 this preselects 10:10, position 1 of an hour list starting at "9" and position 1 of
      // the full minute list.
      if(targetMinute >= 60) {
         int carriedMinute = targetMinute % 60;
         // At hour 23 the carry moves to tomorrow at hour 0: the day wheel starts on position 1
         // with every hour and minute offered.
         if(++enabledHour >= 24) {
            int nextDayHour = enabledHour % 24;
            // lastDayIndex must match the starting position, or onChanged would misjudge the
            // direction of the first day move.
            this.lastDayIndex = 1;
            this.dayIndex = 1;
            this.hourIndex = this.parseIntOrZero("" + nextDayHour);
            this.minuteIndex = this.minuteToIndex(this.roundMinuteString(carriedMinute));
            this.hourLabels = this.getAllHours();
            this.minuteLabels = this.getMinuteLabels();
         } else {
            this.dayIndex = 0;
            this.minuteIndex = this.minuteToIndex(this.roundMinuteString(carriedMinute));
            if(enabledHour == Integer.parseInt(this.currentHour)) {
               this.hourIndex = 0;
               this.hourLabels = this.buildHours(0);
               this.minuteLabels = this.buildMinutes(this.hourIndex);
            } else {
               // lastHourIndex mirrors the starting hour position 1 so the first hour move is
               // judged by direction from there.
               this.lastHourIndex = 1;
               this.hourIndex = 1;
               this.hourLabels = this.buildHours(0);
               this.minuteLabels = this.getMinuteLabels();
            }
         }
      } else {
         // Below 60 the target stays in the first listed hour, and the minute wheel starts three
         // steps, thirty minutes, after the rounded minute: minute 12 rounds to 20, the list is
         // "20" to "50", and position 3 selects "50".
         this.hourIndex = 0;
         this.minuteIndex = this.minuteToIndex(this.roundMinuteString(targetMinute - Integer.parseInt(this.roundedMinute)));
         // After rounding to "00" the hour list depends on the case: hour "0" after the midnight
         // carry lists every hour, minute 0 starts at the current hour, and 51 to 59 starts at the
         // next.
         if(this.roundedMinute.equals("00")) {
            if(this.currentHour.equals("0")) {
               this.hourLabels = this.getAllHours();
            } else if(thatMinute == 0) {
               this.hourLabels = this.buildHours(0);
            } else if(thatMinute > 50 && thatMinute <= 59) {
               this.hourLabels = this.getRemainingHours();
            }
         } else {
            this.hourLabels = this.buildHours(0);
         }

         this.minuteLabels = this.buildMinutes(this.hourIndex);
      }

      // The stored selections are the labels at the final positions, which formatResult later
      // joins.
      this.selectedDay = this.dayLabels[this.dayIndex];
      this.selectedHour = this.hourLabels[this.hourIndex];
      this.selectedMinute = this.minuteLabels[this.minuteIndex];
   }

   private void setVisibleCount(WheelView wheelView, int count) {
      wheelView.setVisibleItems(count);
   }

   /**
    * Installs a fresh adapter holding values on the wheel; every list rebuild goes through here so
    * the wheel shows the new array.
    */
   private void bindAdapter(WheelView wheelView, WheelTimePickerStringWheelAdapter adapter, String[] values) {
      adapter = new WheelTimePickerStringWheelAdapter(this, this.context);
      adapter.setItems(values);
      wheelView.setViewAdapter(adapter);
   }

   /**
    * Lists today's hours from baseTime's hour: exactly includes that hour, otherwise the list
    * starts one later. Hour 21 gives "21" to "23" or "22" to "23"; at hour 23 without exactly the
    * array is empty.
    */
   private String[] buildHourRange(boolean exactly) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
      String hourString = simpleDateFormat.format(Long.valueOf(this.baseTime));
      String[] items;
      int hour;
      int count;
      int i;
      if(exactly) {
         if(!TextUtils.isEmpty(hourString)) {
            hour = Integer.parseInt(hourString);
            count = 23 - hour + 1;
            items = new String[count];

            for(i = 0; i < items.length; ++i) {
               items[i] = "" + (hour + i);
            }

            return items;
         }
      } else if(!TextUtils.isEmpty(hourString)) {
         hour = Integer.parseInt(hourString);
         count = 23 - hour;
         items = new String[count];

         for(i = 0; i < items.length; ++i) {
            items[i] = "" + (hour + 1 + i);
         }

         return items;
      }

      return null;
   }

   /**
    * Maps a minute label to its position in the six-entry full list; "00", null, empty and unknown
    * text all give 0, and "40" gives 4.
    */
   private int minuteToIndex(String minute) {
      int index = 0;
      if(!TextUtils.isEmpty(minute) && !minute.equals("00")) {
         if(minute.equals("10")) {
            index = 1;
         } else if(minute.equals("20")) {
            index = 2;
         } else if(minute.equals("30")) {
            index = 3;
         } else if(minute.equals("40")) {
            index = 4;
         } else if(minute.equals("50")) {
            index = 5;
         }
      }

      return index;
   }

   /**
    * Handles a day-wheel move back or onto the same position. Returning to today rebuilds the hour
    * and minute lists from baseTime and moves the earlier chosen hour and minute into them,
    * falling back to the earliest slot; moving to another later day only records its label.
    */
   private void onDayChanged(int oldValue, int newValue) {
      int currentItem = 0;
      if(newValue == 0) {
         int minute = Integer.parseInt(TimeUtil.getStringTime(Long.valueOf(this.baseTime), "mm"));
         // Minute 0 or 51 to 59 is where the rounded minute lands on "00", so the hour list comes
         // from buildHourRange instead of buildHours.
         boolean over10Minutes = minute > 50 && minute <= 59 || minute == 0;
         boolean isExactly = minute == 0;
         if(over10Minutes) {
            this.hourLabels = this.buildHourRange(isExactly);
         } else {
            this.hourLabels = this.buildHours(newValue);
         }

         int checkedHour;
         if(over10Minutes) {
            this.hourLabels = this.buildHourRange(isExactly);
            // In that case the first usable hour is one past baseTime's hour.
            checkedHour = Integer.parseInt(TimeUtil.getStringTime(Long.valueOf(this.baseTime), "HH")) + 1;
         } else {
            this.hourLabels = this.buildHours(newValue);
            checkedHour = Integer.parseInt(TimeUtil.getStringTime(Long.valueOf(this.baseTime), "HH"));
         }

         // Only hour 23 with minute 0 or 51 to 59 goes past 23; then every hour and minute is
         // offered and both wheels reset to 0:00.
         boolean isIllegalHour = checkedHour > 23;
         if(isIllegalHour) {
            this.hourLabels = this.getAllHours();
            this.minuteLabels = this.getMinuteLabels();
            this.bindAdapter(this.hourWheel, this.hourAdapter, this.hourLabels);
            this.bindAdapter(this.minuteWheel, this.minuteAdapter, this.minuteLabels);
            this.hourWheel.setCurrentItem(0);
            this.minuteWheel.setCurrentItem(0);
            this.selectedHour = this.hourLabels[0];
            this.selectedMinute = this.minuteLabels[0];
         } else {
            this.bindAdapter(this.hourWheel, this.hourAdapter, this.hourLabels);
            // selectedHour still names the hour from the day being left; comparing it with
            // currentHour decides where it lands in today's list.
            if(Integer.parseInt(this.selectedHour) == Integer.parseInt(this.currentHour)) {
               this.minuteLabels = this.buildMinutes(0);
               this.bindAdapter(this.minuteWheel, this.minuteAdapter, this.minuteLabels);
               this.hourWheel.setCurrentItem(0);
               this.selectedHour = this.hourLabels[0];
               // An earlier or equal minute is not allowed in the first hour, so the first listed
               // minute is taken; otherwise the full-list index difference gives the position:
               // rounded "30", list "30" to "50" and selected "50" give 5 minus 3, position 2.
               if(Integer.parseInt(this.roundedMinute) >= Integer.parseInt(this.selectedMinute)) {
                  this.minuteWheel.setCurrentItem(0);
                  this.selectedMinute = this.minuteLabels[0];
               } else {
                  this.minuteIndex = this.minuteToIndex(this.selectedMinute);
                  int offset = this.minuteIndex - this.minuteToIndex(this.roundedMinute);
                  if(offset >= 0) {
                     currentItem = offset;
                  }

                  this.minuteWheel.setCurrentItem(currentItem);
                  this.selectedMinute = this.minuteLabels[currentItem];
               }
            } else if(Integer.parseInt(this.currentHour) > Integer.parseInt(this.selectedHour)) {
               this.minuteLabels = this.buildMinutes(0);
               this.bindAdapter(this.minuteWheel, this.minuteAdapter, this.minuteLabels);
               this.hourWheel.setCurrentItem(0);
               this.minuteWheel.setCurrentItem(0);
               this.selectedHour = this.hourLabels[0];
               this.selectedMinute = this.minuteLabels[0];
            } else {
               // A later hour is placed by its distance from currentHour: current "9" and selected
               // "14" land on position 5, "14".
               this.hourIndex = Integer.parseInt(this.selectedHour);
               int fastForwardTime = this.hourIndex - Integer.parseInt(this.currentHour);
               if(fastForwardTime < 0) {
                  fastForwardTime = 0;
               }

               this.hourWheel.setCurrentItem(fastForwardTime);
               this.selectedHour = this.hourLabels[fastForwardTime];
               // The minute list is not rebuilt here, so the old full-list index is kept when it
               // fits and position 0 is used otherwise.
               this.minuteIndex = this.minuteToIndex(this.selectedMinute);
               if(this.minuteLabels.length - this.minuteIndex > 0) {
                  currentItem = this.minuteIndex;
               }

               this.minuteWheel.setCurrentItem(currentItem);
               this.selectedMinute = this.minuteLabels[currentItem];
            }
         }
      } else {
         this.selectedDay = this.dayLabels[newValue];
      }

   }

   /**
    * Handles a forward hour move. Leaving position 0, whose minutes may be restricted, restores
    * the full minute list with the rounded minute selected, rounded "40" giving position 4; other
    * forward moves only record the hour.
    */
   private void onHourIncreased(int oldValue, int newValue) {
      if(oldValue == 0) {
         this.minuteIndex = this.minuteToIndex(this.roundedMinute);
         this.minuteLabels = this.buildMinutes(newValue);
         this.bindAdapter(this.minuteWheel, this.minuteAdapter, this.minuteLabels);
         this.minuteWheel.setCurrentItem(this.minuteIndex);
         this.selectedMinute = this.minuteLabels[this.minuteIndex];
      } else {
         this.selectedHour = this.hourLabels[newValue];
      }

   }

   /**
    * Today's hours, day 0, run from baseTime's hour to "23", so hour 21 gives three labels; any
    * other day gets all 24.
    */
   private String[] buildHours(int day) {
      String[] items = null;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
      int startHour;
      int count;
      int i;
      if(day == 0) {
         String hourString = simpleDateFormat.format(Long.valueOf(this.baseTime));
         if(!TextUtils.isEmpty(hourString)) {
            startHour = Integer.parseInt(hourString);
            count = 23 - startHour + 1;
            items = new String[count];

            for(i = 0; i < items.length; ++i) {
               items[i] = "" + (startHour + i);
            }
         }
      } else {
         items = this.getAllHours();
      }

      return items;
   }

   /**
    * Creates and shows an AlertDialog and widens its window to the display width with wrap-content
    * height (-2).
    */
   private Window createDialogWindow() {
      WindowManager windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      int width =  display.getWidth();

      try {
         this.dialog = (new AlertDialog.Builder(this.context)).create();
         // AlertDialog installs its own content when first shown, so showing comes before
         // initViews sets the custom layout on the window.
         this.dialog.show();
      } catch (Exception e) {
         // a failure to show is ignored; the created dialog's window is still used
      }

      Window window = this.dialog.getWindow();
      window.setLayout(width, -2);
      return window;
   }

   /**
    * Handles an hour move back or onto the same position; selectedHour still holds the hour being
    * left, since onChanged stores the new one afterwards.
    */
   private void onHourDecreased(int oldValue, int newValue) {
      int currentItem = 0;
      // Position 1 with the old hour equal to currentHour on today restricts the minutes to the
      // first hour's list; any other case keeps the old minute when its full-list index is within
      // the current list.
      if(newValue == 1) {
         if(this.dayIndex == 0) {
            if(this.selectedHour.equals(this.currentHour)) {
               this.minuteLabels = this.buildMinutes(0);
               this.bindAdapter(this.minuteWheel, this.minuteAdapter, this.minuteLabels);
               if(Integer.parseInt(this.roundedMinute) >= Integer.parseInt(this.selectedMinute)) {
                  this.minuteWheel.setCurrentItem(0);
                  this.selectedMinute = this.minuteLabels[0];
               } else {
                  this.minuteIndex = this.minuteToIndex(this.selectedMinute);
                  int offset = this.minuteIndex - this.minuteToIndex(this.roundedMinute);
                  if(offset >= 0) {
                     currentItem = offset;
                  }

                  this.minuteWheel.setCurrentItem(currentItem);
                  this.selectedMinute = this.minuteLabels[currentItem];
               }
            } else {
               this.minuteIndex = this.minuteToIndex(this.selectedMinute);
               if(this.minuteLabels.length - this.minuteIndex > 0) {
                  currentItem = this.minuteIndex;
               }

               this.minuteWheel.setCurrentItem(currentItem);
               this.selectedMinute = this.minuteLabels[currentItem];
            }
         } else {
            this.minuteIndex = this.minuteToIndex(this.selectedMinute);
            if(this.minuteLabels.length - this.minuteIndex > 0) {
               currentItem = this.minuteIndex;
            }

            this.minuteWheel.setCurrentItem(currentItem);
            this.selectedMinute = this.minuteLabels[currentItem];
         }
      } else {
         // For other positions, today with an old hour at most one past currentHour restricts the
         // minute list the same way before the new hour label is stored.
         if(this.dayIndex == 0 && Integer.parseInt(this.selectedHour) - Integer.parseInt(this.currentHour) <= 1) {
            this.minuteLabels = this.buildMinutes(0);
            this.bindAdapter(this.minuteWheel, this.minuteAdapter, this.minuteLabels);
            if(Integer.parseInt(this.roundedMinute) >= Integer.parseInt(this.selectedMinute)) {
               this.minuteWheel.setCurrentItem(0);
               this.selectedMinute = this.minuteLabels[0];
            } else {
               this.minuteIndex = this.minuteToIndex(this.selectedMinute);
               int offset = this.minuteIndex - this.minuteToIndex(this.roundedMinute);
               if(offset >= 0) {
                  currentItem = offset;
               }

               this.minuteWheel.setCurrentItem(currentItem);
               this.selectedMinute = this.minuteLabels[currentItem];
            }
         }

         this.selectedHour = this.hourLabels[newValue];
      }

   }

   /**
    * For the first hour, 0, only minutes after baseTime's minute are offered, rounded up to ten,
    * so minute 23 gives "30", "40", "50"; minute 0 or 51 to 59, and every other hour, get the full
    * list.
    */
   private String[] buildMinutes(int hour) {
      String[] items = null;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
      if(hour == 0) {
         String minuteString = simpleDateFormat.format(Long.valueOf(this.baseTime));
         if(!TextUtils.isEmpty(minuteString)) {
            int minute = Integer.parseInt(minuteString);
            if(minute > 0 && minute <= 10) {
               items = new String[]{"10", "20", "30", "40", "50"};
            } else if(minute > 10 && minute <= 20) {
               items = new String[]{"20", "30", "40", "50"};
            } else if(minute > 20 && minute <= 30) {
               items = new String[]{"30", "40", "50"};
            } else if(minute > 30 && minute <= 40) {
               items = new String[]{"40", "50"};
            } else if(minute > 40 && minute <= 50) {
               items = new String[]{"50"};
            } else if(minute > 50 && minute <= 59 || minute == 0) {
               items = this.getMinuteLabels();
            }
         }
      } else {
         items = this.getMinuteLabels();
      }

      return items;
   }

   /**
    * Sets three visible rows per wheel, fixes baseTime, computes the starting lists and positions,
    * then binds each wheel.
    */
   private void setupWheels() {
      this.setVisibleCount(this.dayWheel, 3);
      this.dayAdapter = new WheelTimePickerStringWheelAdapter(this, this.context);
      this.setVisibleCount(this.hourWheel, 3);
      this.hourAdapter = new WheelTimePickerStringWheelAdapter(this, this.context);
      this.setVisibleCount(this.minuteWheel, 3);
      this.minuteAdapter = new WheelTimePickerStringWheelAdapter(this, this.context);
      // the picker starts fifteen minutes from now
      this.baseTime = System.currentTimeMillis() + 900000L;
      this.initFromTime(this.baseTime);
      this.dayAdapter.setItems(this.dayLabels);
      this.dayWheel.setViewAdapter(this.dayAdapter);
      this.dayWheel.setCurrentItem(this.dayIndex);
      this.hourAdapter.setItems(this.hourLabels);
      this.hourWheel.setViewAdapter(this.hourAdapter);
      this.hourWheel.setCurrentItem(this.hourIndex);
      this.minuteAdapter.setItems(this.minuteLabels);
      this.minuteWheel.setViewAdapter(this.minuteAdapter);
      this.minuteWheel.setCurrentItem(this.minuteIndex);
      // Listeners are added only after the starting positions are set, so those setCurrentItem
      // calls do not reach onChanged.
      this.dayWheel.addChangingListener(this);
      this.hourWheel.addChangingListener(this);
      this.minuteWheel.addChangingListener(this);
   }

   /**
    * Labels for today, tomorrow and the day after, each with the weekday of baseTime plus 0, 1 or
    * 2 days of 86400000 ms.
    */
   private String[] getDayLabels() {
      return new String[]{"今天(" + formatWeekday("EEEE", Long.valueOf(this.baseTime)) + ")", "明天(" + formatWeekday("EEEE", Long.valueOf(this.baseTime + 86400000L)) + ")", "后天(" + formatWeekday("EEEE", Long.valueOf(this.baseTime + 86400000L * 2L)) + ")"};
   }

   /**
    * The same list shifted by one day for afterMidnight: tomorrow, the day after, then an "MM.dd"
    * date three days ahead.
    */
   private String[] getNextDayLabels() {
      return new String[]{"明天(" + formatWeekday("EEEE", Long.valueOf(this.baseTime + 86400000L)) + ")", "后天(" + formatWeekday("EEEE", Long.valueOf(this.baseTime + 86400000L * 2L)) + ")", (new SimpleDateFormat("MM.dd")).format(Long.valueOf(this.baseTime + 86400000L * 3L)) + "(" + formatWeekday("EEEE", Long.valueOf(this.baseTime + 86400000L * 3L)) + ")"};
   }

   /**
    * Hours after baseTime's hour through "23" while dayIndex is 0, so hour 14 gives "15" to "23";
    * null on any other day.
    */
   private String[] getRemainingHours() {
      String[] items = null;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
      if(this.dayIndex == 0) {
         String hourString = simpleDateFormat.format(Long.valueOf(this.baseTime));
         if(!TextUtils.isEmpty(hourString)) {
            int hour = Integer.parseInt(hourString);
            int count = 23 - hour;
            items = new String[count];

            for(int i = 0; i < items.length; ++i) {
               items[i] = "" + (hour + 1 + i);
            }
         }
      }

      return items;
   }

   /**
    * Every hour "0" to "23", unpadded, so each label's number equals its position.
    */
   private String[] getAllHours() {
      String[] items = new String[24];

      for(int i = 0; i < items.length; ++i) {
         items[i] = "" + i;
      }

      return items;
   }

   /**
    * Full minute list in ten-minute steps; minuteToIndex gives positions in this array.
    */
   private String[] getMinuteLabels() {
      return new String[]{"00", "10", "20", "30", "40", "50"};
   }

   /**
    * Rounds a minute up to the next ten as text: 1 to 10 gives "10" and 41 to 50 "50", while 0 and
    * 51 to 59 give "00"; values outside 0 to 59 give null.
    */
   public String roundMinuteString(int thatMinute) {
      return thatMinute > 0 && thatMinute <= 10?"10":(thatMinute > 10 && thatMinute <= 20?"20":(thatMinute > 20 && thatMinute <= 30?"30":(thatMinute > 30 && thatMinute <= 40?"40":(thatMinute > 40 && thatMinute <= 50?"50":((thatMinute <= 50 || thatMinute > 59) && thatMinute != 0?null:"00")))));
   }

   /**
    * Numeric form of roundMinuteString: 37 gives 40, and 0, 51 to 59 or any out-of-range minute
    * give 0.
    */
   public int roundMinuteValue(int thatMinute) {
      return thatMinute > 0 && thatMinute <= 10?10:(thatMinute > 10 && thatMinute <= 20?20:(thatMinute > 20 && thatMinute <= 30?30:(thatMinute > 30 && thatMinute <= 40?40:(thatMinute > 40 && thatMinute <= 50?50:((thatMinute <= 50 || thatMinute > 59) && thatMinute != 0?0:0)))));
   }

   /**
    * Shows the dialog, loads its layout, finds the three wheels and two buttons, and fills the
    * wheels through setupWheels.
    */
   public void initViews() {
      Window window = this.createDialogWindow();
      // findViewById on the window only finds these views once the layout is set, so this comes
      // first.
      window.setContentView(R.layout.wheel_timepicker_dialog);
      this.dayWheel = (WheelView)window.findViewById(R.id.wheel_timepicker_dialog_day);
      this.hourWheel = (WheelView)window.findViewById(R.id.wheel_timepicker_dialog_hour);
      this.minuteWheel = (WheelView)window.findViewById(R.id.wheel_timepicker_dialog_minutePicker);
      TextView cancelButton = (TextView)window.findViewById(R.id.wheel_timepicker_dialog_cancel);
      TextView confirmButton = (TextView)window.findViewById(R.id.wheel_timepicker_dialog_confirm);
      this.setupWheels();
      cancelButton.setOnClickListener(this);
      confirmButton.setOnClickListener(this);
   }

   public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
      this.listener = listener;
   }

   /**
    * Routes each wheel change by id; the handlers run before the index, label and last-position
    * fields below are updated, so they still see the previous state.
    */
   @Override
   public void onChanged(WheelView wheel, int oldValue, int newValue) {
      switch(wheel.getId()) {
      case R.id.wheel_timepicker_dialog_day:
         // A larger position than last time goes to onDaySelected; a smaller or equal one goes to
         // onDayChanged.
         if(newValue - this.lastDayIndex > 0) {
            this.onDaySelected(oldValue, newValue);
         } else {
            this.onDayChanged(oldValue, newValue);
         }

         this.dayIndex = newValue;
         this.selectedDay = this.dayLabels[newValue];
         this.lastDayIndex = newValue;
         break;
      case R.id.wheel_timepicker_dialog_hour:
         // The hour wheel splits the same way into onHourIncreased and onHourDecreased.
         if(newValue - this.lastHourIndex > 0) {
            this.onHourIncreased(oldValue, newValue);
         } else {
            this.onHourDecreased(oldValue, newValue);
         }

         this.hourIndex = newValue;
         // The label is read after the handler ran, so it comes from whichever hour list is then
         // in place.
         this.selectedHour = this.hourLabels[newValue];
         this.lastHourIndex = newValue;
         break;
      case R.id.wheel_timepicker_dialog_minutePicker:
         this.minuteIndex = newValue;
         this.selectedMinute = this.minuteLabels[newValue];
         // The wheel position is then turned into the label's full-list index: position 1 of "30",
         // "40", "50" becomes 4.
         this.minuteIndex = this.minuteToIndex(this.selectedMinute);
      }

   }

   /**
    * A second call does nothing because the dialog reference is cleared.
    */
   public void dismiss() {
      if(this.dialog != null) {
         this.dialog.dismiss();
         this.dialog = null;
      }

   }

   /**
    * Joins the chosen day's date with the selected hour and minute as "yyyy-MM-dd H:mm:00"; hour
    * labels are unpadded, so hour "9" and minute "30" end in " 9:30:00".
    */
   public String formatResult() {
      StringBuilder result = new StringBuilder();
      String appendDate;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      // Day position 0 is baseTime's date and 1 and 2 add one or two days; afterMidnight adds one
      // more because the labels start at tomorrow, and unknown positions fall back to the first
      // label's date.
      if(!this.afterMidnight) {
         switch(this.dayIndex) {
         case 0:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime));
            break;
         case 1:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime + 86400000L));
            break;
         case 2:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime + 86400000L * 2L));
            break;
         default:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime));
         }
      } else {
         switch(this.dayIndex) {
         case 0:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime + 86400000L));
            break;
         case 1:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime + 86400000L * 2L));
            break;
         case 2:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime + 86400000L * 3L));
            break;
         default:
            appendDate = simpleDateFormat.format(Long.valueOf(this.baseTime + 86400000L));
         }
      }

      result.append(appendDate).append(" ").append(this.selectedHour).append(":").append(this.selectedMinute).append(":00");
      return result.toString();
   }

   /**
    * Cancel only dismisses; confirm builds the result and notifies the listener only when one is
    * set, then dismisses as well.
    */
   @Override
   public void onClick(View v) {
      switch(v.getId()) {
      case R.id.wheel_timepicker_dialog_cancel:
         this.dismiss();
         break;
      case R.id.wheel_timepicker_dialog_confirm:
         if(this.listener != null) {
            this.result = this.formatResult();
            this.listener.onTimeSelected(this.result);
         }

         this.dismiss();
      }

   }
}
