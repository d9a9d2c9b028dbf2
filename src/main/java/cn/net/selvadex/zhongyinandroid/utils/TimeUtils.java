/*
 * Parses date-time text into epoch milliseconds.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间转成毫秒时间戳，格式不对时返回 -1
     */
    public static long string2Millis(String time) {
        try {
            // Each call gets its own formatter, so no SimpleDateFormat is shared between threads.
            // The text is read in the device's default time zone.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
