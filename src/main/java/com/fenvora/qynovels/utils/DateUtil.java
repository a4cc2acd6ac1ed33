/*
 * Date helpers built on SimpleDateFormat and Calendar, using the device's default time zone. Day
 * differences and the same-day checks reduce timestamps to local midnight through startOfDay,
 * while isNotSameDay compares only the day of the year. getDayBackAndHead builds sign-in calendar
 * cells from a millisecond string.
 */
package com.fenvora.qynovels.utils;

import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具. 时间戳均为毫秒.
 */
public class DateUtil {

    private static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_MONTH_DAY = "MM月dd日";
    private static final String FORMAT_DAY = "d";

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateTimeToStr(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, and
        // one shared instance could garble output across threads.
        return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        return new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).format(date);
    }

    /**
     * MM月dd日 加后缀, 例如 "05月20日更新"
     */
    public static String dateToStr1(Date date, String suffix) {
        return new SimpleDateFormat(FORMAT_MONTH_DAY, Locale.CHINA).format(date) + suffix;
    }

    /**
     * 两个日期相差的天数(按自然日), 第二个日期在后时为正
     */
    public static int daysOfTwoDate(Date start, Date end) {
        // Rounding absorbs days of 23 or 25 hours: a 23-hour gap gives 0.958, which rounds to 1.
        // Times of 23:00 and 01:00 on the next day give 1, not 0.
        return (int) Math.round((startOfDay(end.getTime()) - startOfDay(start.getTime())) / (24.0 * 60 * 60 * 1000));
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间相差的天数(按自然日); 无法解析时返回 -1
     */
    public static int daysOfTwoDateTime(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA);
        try {
            return daysOfTwoDate(format.parse(start), format.parse(end));
        } catch (ParseException e) {
            AppLog.e("DateUtil", e);
            return -1;
        }
    }

    /**
     * 秒数转为 mm:ss, 例如 120 为 "02:00"
     */
    public static String getTime(int seconds) {
        // Minutes are not capped, so 3725 seconds gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 保存的"一年中的第几天"是否不是今天
     */
    public static boolean isNotSameDay(int dayOfYear) {
        // Only the day of the year is compared, so the same day number in another year counts as
        // the same day.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != dayOfYear;
    }

    /**
     * 两个时间戳是否在同一天
     */
    public static boolean IsSameday(Long time1, long time2) {
        // time1 is a boxed Long, so passing null throws NullPointerException on unboxing.
        return startOfDay(time1) == startOfDay(time2);
    }

    public static boolean isToday(Date date) {
        return startOfDay(date.getTime()) == startOfDay(System.currentTimeMillis());
    }

    /**
     * 时间 time 是否落在从 startTime 那天起连续 days 天之内(含首日)
     *
     * @param time      时间戳字符串
     * @param startTime 起始时间戳字符串
     * @param days      连续天数
     */
    public static boolean isStartToDays(String time, String startTime, int days) {
        // Non-numeric strings throw NumberFormatException. With days set to 3, gaps of 0, 1 and 2
        // days return true and a gap of 3 returns false. A time before startTime gives a negative
        // gap and false.
        long diff = daysOfTwoDate(new Date(Long.parseLong(startTime)), new Date(Long.parseLong(time)));
        return diff >= 0 && diff < days;
    }

    /**
     * 从 time 那天往前(负数)或往后(正数)偏移 offset 天, 得到签到日历的一格:
     * time 为日号(如 "7"), currentTime 为那一天零点的时间戳
     */
    public static SignDataBean getDayBackAndHead(String time, int offset) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE, Locale.CHINA);
        // 先格式化再解析得到当天零点
        Date day = format.parse(format.format(new Date(Long.parseLong(time))));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // Adding to DAY_OF_MONTH rolls over month and year, so an offset of -1 from the 1st lands
        // on the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        SignDataBean bean = new SignDataBean();
        bean.setTime(new SimpleDateFormat(FORMAT_DAY, Locale.CHINA).format(calendar.getTime()));
        bean.setCurrentTime(String.valueOf(calendar.getTimeInMillis()));
        return bean;
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // HOUR_OF_DAY is used rather than HOUR, which would only reset the hour within the
        // half-day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
