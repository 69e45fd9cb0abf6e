/*
 * Static helpers that format epoch milliseconds with SimpleDateFormat patterns, drop sub-second
 * precision from a time, and render an elapsed duration as HH:mm:ss.
 */
package com.valbevik.xdy.agency.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description:时间转换的Util
 */
public class TimeUtil {
    public static String YYYYMMDD = "yyyy-MM-dd";
    public static String YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";
    public static String YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static String YYYYMMDDnHHMM = "yyyy-MM-dd\nHH:mm";
    public static String hhmmss = "HH:mm:ss";

    /**
     * 按指定格式格式化时间
     *
     * @param server_time
     * @return
     */
    public static String timeFormat(String server_time, String formatData) {
        long time = ParseUtil.parseLong(server_time);// 将String 转long
        // A new formatter is built on each call and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(formatData);
        String t = format.format(new Date(time));
        return t;
    }

    public static String timeFormat(long server_time, String formatData) {
        SimpleDateFormat format = new SimpleDateFormat(formatData);
        String t = format.format(new Date(server_time));
        return t;
    }

    public static String timeFormat(String server_time) {
        // Defaults to the full date and time pattern with seconds.
        return timeFormat(server_time, TimeUtil.YYYYMMDDHHMMSS);
    }

    /**
     * 格式化long 类型为Date
     *
     * @param t
     * @return
     */
    public static Date getDate(long t) {
        Date currentTime = null;
        try {
            // Formatting to whole seconds and parsing back drops the milliseconds, so 1500 ms
            // becomes the Date for 1000 ms; on a ParseException the method returns null.
            SimpleDateFormat formatter = new SimpleDateFormat(TimeUtil.YYYYMMDDHHMMSS);
            String dateString = formatter.format(t);
            currentTime = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * 正计时计时器
     *
     * @param milliSecondTime
     * @return
     */
    public static String calculatTime(long milliSecondTime) {
        // 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, printed as 01:02:03. Hours are not
        // wrapped, so 100 hours prints as 100.
        long hour = milliSecondTime / (1000 * 60 * 60);
        long minute = milliSecondTime % (1000 * 60 * 60) / (60 * 1000);
        long second = milliSecondTime % (1000 * 60 * 60) % (60 * 1000) / 1000;
        if (second >= 60) {
            second = second % 60;
            minute += second / 60;
        }
        if (minute >= 60) {
            minute = minute % 60;
            hour += minute / 60;
        }
        // Each field below 10 gets a leading zero.
        return (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "");

    }


}
