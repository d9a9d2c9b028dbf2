/*
 * Formats Dates through one private helper with fixed patterns. It also reads the month, day of
 * month and weekday through a Calendar built in the default time zone and locale, so results
 * follow the device setting.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化：默认 2018-05-01，自定义 2018.05.01，时间 14:30:05，时间戳 2018-05-01 14:30
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat is built per call, so no formatter instance is shared between
        // threads. Locale.CHINA fixes the format symbols whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDefaultDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatCustomDate(Date date) {
        return format("yyyy.MM.dd", date);
    }

    public static String formatDirDate(Date date) {
        return format("yyyy/MM/dd", date);
    }

    public static String formatTimesDate(Date date) {
        return format("HH:mm:ss", date);
    }

    public static String formatTimesTampDate(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    // 月份 1-12
    public static int getMonth(Date date) {
        // Calendar.MONTH is zero-based, so May gives 4 and the +1 turns it into 5.
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    // Calendar.DAY_OF_WEEK：1 = 周日 ... 7 = 周六
    public static int getWeek(Date date) {
        return calendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static String getStringWeek(int week) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // Maps 1 to index 0 (周日) and 7 to 6 (周六). The +7 sends 0 to index 6 instead of -1, and 8
        // wraps to 0. Every input from -6 upward lands in 0 to 6, while -7 or lower gives a
        // negative index and throws ArrayIndexOutOfBoundsException.
        return weeks[(week - 1 + 7) % 7];
    }
}
