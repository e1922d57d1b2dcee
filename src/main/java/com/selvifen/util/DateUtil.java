/*
 * Converts yyyy-MM-dd HH:mm:ss strings into display strings and counts calendar days between
 * dates. Most formatters parse through getDate and then reformat. The getDateDescription overloads
 * compare the date with the current time through daysBetween and pick a relative Chinese day label
 * for yesterday through two days ahead, and an absolute form otherwise. Parsers and formatters
 * build fresh SimpleDateFormat instances on each call, using the default locale and time zone.
 */
package com.selvifen.util;

import android.text.TextUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /*将字符转为Date*/
    public static Date getDate(String dateStr) throws ParseException {
        // Input must match this pattern from its start, and a failure reaches the caller as
        // ParseException.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.parse(dateStr);
    }

    /**
     * Reformats into the pattern parr, so HH:mm keeps only hour and minute. Returns null if time
     * fails to parse, while an invalid parr throws IllegalArgumentException.
     */
    public static String interceptTimeStr(String time,String parr){

        String string = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = format.parse(time);
            SimpleDateFormat sdf = new SimpleDateFormat(parr);
            string = sdf.format(parse);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return string;
    }

    /*获得日期对应的描述：天(星期)时:分，解析失败返回null*/
    public static String getDateDescription(String dateStr){
        // Empty input gives an empty string, but a parse failure gives null.
        String dateDescription = null;

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }

        try {
            Date date = getDate(dateStr);
            Date dateToday = new Date();
            String day = "";
            // The offset is date minus today in whole days, so 1 is tomorrow. Values such as -2 or
            // 3 return yyyy-MM-dd HH:mm early, with no weekday.
            switch (daysBetween(dateToday, date)){
                case 0:
                    day = "今天";
                    break;
                case 1:
                    day = "明天";
                    break;
                case -1:
                    day = "昨天";
                    break;
                case 2:
                    day = "后天";
                    break;
                default:
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    return sdf2.format(date);
            }
            String week = getWeekDay(date);
            String time;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            time = sdf.format(date);
            dateDescription = day+"("+week+")"+time;
        } catch (ParseException e) {
        }
        return dateDescription;
    }

    /*获得日期对应的描述：天 时:分（time为毫秒时间戳）*/
    public static String getDateDescription(long time){
        String dateDescription = null;

        try {
            // The millis are formatted and parsed back so daysBetween gets a Date.
            // DateFormat.format accepts the boxed long as a Number.
            String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
            Date date = getDate(timeString);
            Date dateToday = new Date();
            String day = "";
            switch (daysBetween(dateToday, date)){
                case 0:
                    day = "今天";
                    break;
                case 1:
                    day = "明天";
                    break;
                case -1:
                    day = "昨天";
                    break;
                case 2:
                    day = "后天";
                    break;
                default:
                    // Days outside the labeled range show the zero-padded month and day with
                    // Chinese unit characters, still followed by a space and HH:mm.
                    SimpleDateFormat sdf2MM = new SimpleDateFormat("MM");
                    String months = sdf2MM.format(time);

                    SimpleDateFormat sdf2dd = new SimpleDateFormat("dd");
                    String days = sdf2dd.format(time);
                    day = months + "月" + days + "日";
                    break;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            dateDescription = day+" "+ sdf.format(time) ;
        } catch (ParseException e) {
        }
        return dateDescription;
    }

    /*获得日期对应的字符串-月-日*/
    public static String getDateDescriptionNoYear(String dateStr){
        // Both empty input and a parse failure yield an empty string.
        String dateDescription = "";

        if(TextUtils.isEmpty(dateStr)){
            return dateDescription;
        }

        try {
            Date date = getDate(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            dateDescription = sdf.format(date);
        } catch (ParseException e) {
        }
        return dateDescription;
    }

    /*获得日期对应的字符串-时-分*/
    public static String getTime(String dateStr){
        String time = "";

        if(TextUtils.isEmpty(dateStr)){
            return time;
        }
        try {
            Date date = getDate(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            time = sdf.format(date);
        } catch (ParseException e) {
        }
        return time;
    }

    /*获得date是星期几*/
    private static String getWeekDay(Date date){
        // getWeekdays is indexed by the Calendar.DAY_OF_WEEK values 1 (Sunday) to 7, so the field
        // value indexes it directly.
        String[] weeks = DateFormatSymbols.getInstance(Locale.CHINA).getWeekdays();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        return weeks[week];
    }

    /**
     * 获取两个日期之间间隔天数
     */
    public static int daysBetween(Date smdate,Date bdate) throws ParseException  {
        // The round trip through yyyy-MM-dd drops the time of day, so 23:59 yesterday against
        // 00:01 today gives -1, not 0.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        smdate=sdf.parse(sdf.format(smdate));
        bdate=sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        long between_days=(time2-time1)/(1000*3600*24);

        return Integer .parseInt(String .valueOf(between_days));
    }

    /**
     * Only the leading yyyy-MM-dd is parsed, so strings with a trailing time are accepted and the
     * time is ignored.
     */
    public static int daysBetween(String smdate,String bdate) throws ParseException {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days=(time2-time1)/(1000*3600*24);

        return Integer.parseInt(String.valueOf(between_days));
    }

}
