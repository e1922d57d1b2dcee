/*
 * Time arithmetic and formatting helpers built around yyyy-MM-dd HH:mm:ss strings. Most countdown
 * methods turn such strings into epoch seconds with formatDate and subtract a reference clock.
 * That clock is either the device clock or a server_time string in milliseconds divided by 1000.
 * formatDateInMillis, getRestTimeWaittingGetOn and getRestTime15 work in milliseconds instead.
 * formatDate turns parse failures into 0, while string2Timestamp and the changetimetype
 * conversions throw ParseException. format labels ages against SelviFenApplication.serverTime, and
 * timeCount loads a computed hour, minute and second countdown into a TimeCountView.
 */
package com.selvifen.util;

import android.text.TextUtils;

import com.selvifen.SelviFenApplication;
import com.selvifen.view.TimeCountView;
import com.selvifen.view.OnCountdownFinishListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeUtil {
    /**
     * Millisecond constants; format compares its millisecond duration against them.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_WEEK = 7 * ONE_DAY;
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    public static long getTimeCount(String startTime, int during) {
        long l = 0;
        // Seconds left of a window of during seconds that began at startTime, measured against the
        // device clock. Example: started 100 s ago with during 900 gives 800; the value turns
        // negative once the window is over. A startTime that is not exactly 19 characters returns
        // 0.
        if (!TextUtils.isEmpty(startTime) && startTime.trim().length() == 19) {
            long now = System.currentTimeMillis() / 1000;
            l = formatDate(startTime);
            l = now - l;
            l = during - l;
        }
        return l;
    }

    public static long getTimeCount(String startTime, String endTime) {
        long l = 0;
        // Only startTime is length-checked; endTime goes straight to formatDate, which yields 0 if
        // it cannot be parsed. The result is endTime minus startTime in seconds.
        if (!TextUtils.isEmpty(startTime) && startTime.trim().length() == 19) {
            l = formatDate(endTime);
            l = l - formatDate(startTime);
        }
        return l;
    }

    public static long getRestTimeCount(String startTime, String server_time) {
        long l = 0;
        // An empty server_time falls back to the device clock in milliseconds. Either way the
        // value is divided by 1000 before subtracting, so a start 10 minutes ahead gives 600.
        long serverTime = Long.parseLong(TextUtils.isEmpty(server_time) ? ("" + System.currentTimeMillis()) : server_time);
        if (!TextUtils.isEmpty(startTime) && startTime.trim().length() == 19) {
            l = formatDate(startTime);
            l = l - (serverTime / 1000);
        }
        return l;
    }

    /**
     * Same result as getRestTimeCount, with the fallback written as an if instead of a ternary.
     */
    public static long getRestTime(String startTime, String server_time) {
        long l = 0;
        long serverTime;
        if (TextUtils.isEmpty(server_time)) {
            serverTime = System.currentTimeMillis();
        } else {
            serverTime = Long.parseLong(server_time);
        }
        if (!TextUtils.isEmpty(startTime) && startTime.trim().length() == 19) {
            l = formatDate(startTime);
            l = l - (serverTime / 1000);
        }
        return l;
    }

    public static long getRestTimeWaittingGetOn(String startTime, String server_time) {
        long serverTime;
        if (TextUtils.isEmpty(server_time)) {
            serverTime = System.currentTimeMillis();
        } else {
            serverTime = Long.parseLong(server_time);
        }
        // There is no length check here, and an unparsable startTime becomes 0, so the result is
        // minus the server time. The result is in milliseconds, unlike getRestTime.
        long l = formatDateInMillis(startTime);
        l = l - (serverTime);
        return l;
    }

    public static long getTimeCount(long now, String startTime) {
        long l = 0;
        if (!TextUtils.isEmpty(startTime) && startTime.trim().length() == 19) {
            // now is converted from milliseconds to seconds. The result is the seconds elapsed
            // since startTime, negative if startTime lies ahead.
            now = now / 1000;
            l = formatDate(startTime);
            l = now - l;
        }
        return l;
    }


    public static String getStringDate(Long time) {
        // These formatters use the device default time zone and locale; a null time makes format
        // throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(time);
        return dateString;
    }

    public static String getStringDate2(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        String dateString = formatter.format(time);
        return dateString;
    }

    public static String getStringTime(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        String dateString = formatter.format(time);
        return dateString;
    }

    public static String getStringTime2(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String dateString = formatter.format(time);
        return dateString;
    }

    public static String getStringHour(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String dateString = formatter.format(time);
        return dateString;
    }

    public static String getStringWeek(Long time) {
        // EEEE gives the full weekday name in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
        String dateString = formatter.format(time);
        return dateString;
    }

    public static String getStringTime(Long time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String dateString = formatter.format(time);
        return dateString;
    }

    public static long formatDate(String time) {
        long l = 0;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The private Date helper wraps the parse result in a java.sql.Date with the same
            // milliseconds, so the value is unchanged. Any exception, including one from a null or
            // malformed time, leaves the result at 0 seconds.
            l = Date(sf.parse(time)).getTime() / 1000;
        } catch (Exception e) {
        }
        return l;
    }

    /**
     * 获取毫秒时间
     *
     * @param time
     * @return
     */
    public static long formatDateInMillis(String time) {
        long l = 0;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            l = Date(sf.parse(time)).getTime();
        } catch (Exception e) {
        }
        return l;
    }

    private static java.util.Date Date(java.util.Date date) {
        java.sql.Date date1 = new java.sql.Date(date.getTime());
        return date1;
    }

    public static void timeCount(TimeCountView mTimeCount, String startTime, String endTime, String now_time,
                                 int during, int delaytime, OnCountdownFinishListener onTimeCountOut) {
        int h, m, s;
        // Seconds from now_time to endTime; this is 0 if now_time is not 19 characters.
        final int now_end = (int) getTimeCount(now_time, endTime);// 现在距离结束

        // The arguments are swapped relative to the parameter names, so this is startTime minus
        // endTime in seconds.
        int du_start = (int) getTimeCount(endTime, startTime);// 开始的总时长（服务端）
        int l = 0;
        // When du_start is below during, the countdown is the smaller of during − du_start and
        // now_end; otherwise it stays 0. Example: during 600, du_start 100 and now_end 300 give
        // 300.
        if (du_start < (during)) {
            l = (((during) - (du_start)) <= now_end) ? ((during) - (du_start))
                    : now_end;
        }


        // Splits the seconds into hours, minutes and seconds, with hours wrapping at 24. So 3725
        // gives 1:02:05 and 90000 gives 1:00:00.
        h = l / (60 * 60) % 24;
        m = l / 60 % 60;
        s = l % 60;

        mTimeCount.setTime(h, m, s);
        mTimeCount.setDelayedMinutes(delaytime);
        mTimeCount.setOnTimeCountCompleteEvent(onTimeCountOut);
    }

    public static long getTotal(String startTime, String endTime) {
        long l = 0;
        // Works like getTimeCount(String, String), but checks both strings only for emptiness, not
        // length.
        if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
            l = formatDate(endTime);
            l = l - formatDate(startTime);
        }
        return l;
    }

    // 当前时间
    public static String getnowtime() {
        // Uses the device clock, not server time.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }

    public static long string2Timestamp(String dateString)
            throws ParseException {
        // Returns milliseconds, not the seconds formatDate gives, and throws ParseException
        // instead of returning 0.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = ft.parse(dateString);
        long Timeable = date1.getTime();
        return Timeable;
    }

    public static String listTostring(List<String> list) {
        StringBuilder sb = new StringBuilder();
        String ss = null;
        // Joins with commas and no spaces: [a, b] gives a,b, and an empty list gives an empty
        // string. A null element is appended as the text null, and the trim only touches the ends
        // of the joined text.
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                sb.append(list.get(i) + ",");
            } else {
                sb.append(list.get(i));
            }
        }
        ss = sb.toString().trim();
        return ss;
    }

    public static String changetimetype(String time) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Converts slash-separated timestamps to dash-separated ones; input not matching
        // yyyy/MM/dd HH:mm:ss throws ParseException.
        Date d1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(time);
        String str = sdf1.format(d1);
        return str;
    }

    public static String changetimetype2(String time) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing and formatting with the same pattern normalises the text. The lenient default
        // parser rolls out-of-range fields over, and the output is always zero-padded.
        Date d1 = sdf1.parse(time);
        String str = sdf1.format(d1);
        return str;
    }

    public static String changetimetype3(String time) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        // Date-only form of changetimetype, from yyyy/MM/dd to yyyy-MM-dd.
        Date d1 = new SimpleDateFormat("yyyy/MM/dd").parse(time);
        String str = sdf1.format(d1);
        return str;
    }

    public static String changetimetype4(String time) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = sdf1.parse(time);
        String str = sdf1.format(d1);
        return str;
    }


    public static String getMessageTime(long time) {
        // time is in milliseconds and is labelled by format relative to
        // SelviFenApplication.serverTime.
        return format(new Date(time));
    }

    public static String getDriverAndPassengerSayTime(String time) throws Exception {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        return format(date);
    }

    /**
     * Format date string
     *
     * @param date date object to format
     * @return formatted date
     */
    public static String format(final Date date) {
        // Under 45 minutes shows minutes (at least 1), under a day shows hours (at least 1), under
        // two days 昨天, under three 前天, and anything older the full timestamp. These bands count
        // elapsed 24-hour spans, not calendar days. Example: 50 minutes is 0 whole hours, shown as
        // 1小时前. A date later than serverTime gives a negative duration and 1分钟前.
        long duration = SelviFenApplication.serverTime - date.getTime();
        String result;
        if (duration < ONE_HOUR * 45 / 60) {
            long minutes = toMinutes(duration);
            result = (minutes <= 0 ? 1 : minutes) + "分钟前";
        } else if (duration < ONE_DAY) {
            long hours = toHours(duration);
            result = (hours > 0 ? hours : 1 ) + "小时前";
        } else if (duration < ONE_DAY * 2) {
            result = "昨天";
        } else if (duration < ONE_DAY * 3) {
            result = "前天";
        } else {
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        }
        return result;
    }

    /**
     * Convert ms to seconds
     *
     * @param duration total time in ms
     * @return time in seconds
     */
    private static long toSeconds(final long duration) {
        return duration / 1000L;
    }

    /**
     * Convert ms to minutes
     *
     * @param duration total time in ms
     * @return time in minutes
     */
    private static long toMinutes(final long duration) {
        // Each step uses integer division and truncates, so 119999 ms is 119 seconds and then 1
        // minute.
        return toSeconds(duration) / 60;
    }

    /**
     * Convert ms to hours
     *
     * @param duration total time in ms
     * @return time in hours
     */
    private static long toHours(final long duration) {
        return toMinutes(duration) / 60;
    }

    /**
     * Convert ms to days
     *
     * @param duration total time in ms
     * @return time in days
     */
    private static long toDays(final long duration) {
        return toHours(duration) / 24;
    }

    /**
     * Convert ms to months
     *
     * @param duration total time in ms
     * @return time in months
     */
    private static long toMonths(final long duration) {
        return toDays(duration) / 30;
    }

    /**
     * Convert ms to years
     *
     * @param duration total time in ms
     * @return time in years
     */
    private static long toYears(final long duration) {
        return toMonths(duration) / 365;
    }

    /**
     * 查询预存款剩余时间
     * @param o_order_time
     * @param server_time
     * @return
     */
    public static long getRestTime15(String o_order_time, String server_time) {
        long status = 0;
        try {
            Date date = DateUtil.getDate(o_order_time);
            long orderTime = date.getTime();
            // Remaining milliseconds of a 15-minute window that starts at the order time. An order
            // made 5 minutes before server time gives 600000, and the value turns negative once
            // the window has passed. A ParseException yields 0, while a non-numeric server_time
            // throws NumberFormatException.
            status = 15 * 60 * 1000 - (Long.parseLong(server_time) - orderTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return status;
    }

}
