/*
 * Holds shared SimpleDateFormat instances and static helpers that turn epoch milliseconds into
 * text, such as file-name stamps, day strings, minute stamps and clock times. The yyyy-MM-dd
 * string from formatDate is also what isToday and isYesterday compare against. Callers must
 * therefore pass day labels in exactly that form.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormats {
    public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat minuteStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat fileStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    public static final SimpleDateFormat fileStampDashFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
    public static final SimpleDateFormat timeOfDayFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateOnlyAltFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");

    public static TimeZone timeZone = null;

    public static String formatMinute(long time) {
        return minuteStampFormat.format(new Date(time));
    }

    /**
     * Splits a millisecond span into hours (taken modulo 24), minutes and seconds, and drops the
     * hour field when it is zero. For example, 3,725,600 ms gives 1 h, 2 min, 5 s and 600 ms left
     * over, printed as 01:02:06. 65,400 ms prints as 01:05.
     */
    public static String formatDuration(long time) {
        long hour = time / (60 * 60 * 1000) % 24;
        long minute = time / (60 * 1000) % 60;
        long second = time / 1000 % 60;
        // Leftover milliseconds above 500 round the second up; exactly 500 rounds down.
        if (time % 1000 > 500) {
            second += 1L;
        }
        if (hour == 0) {
            return String.format("%02d:%02d", minute, second);
        } else {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
    }

    public static String formatFileStamp(long time) {
        return fileStampFormat.format(new Date(time));
    }

    public static String formatFileStampDash(long time) {
        return fileStampDashFormat.format(new Date(time));
    }

    /**
     * Compares strings, not instants: the current time is formatted with formatDate and matched
     * exactly against the given label.
     */
    public static boolean isToday(String targetDate) {
        return TextUtils.equals(formatDate(System.currentTimeMillis()), targetDate);
    }

    /**
     * Steps back a fixed 24 hours from now before formatting, then does the same exact string
     * match as isToday.
     */
    public static boolean isYesterday(String targetDate) {
        return TextUtils.equals(formatDate(System.currentTimeMillis() - 24L * 60L * 60L * 1000L), targetDate);
    }

    public static String formatTimeOfDay(long time) {
        return timeOfDayFormat.format(new Date(time));
    }

    public static String formatCompactStamp(long time) {
        return fileStampFormat.format(new Date(time));
    }

    public static String formatDate(long time) {
        return dateOnlyFormat.format(new Date(time));
    }

    public static String formatDateAlt(long time) {
        return dateOnlyFormat.format(new Date(time));
    }

    public static String formatMinuteAlt(long time) {
        return minuteStampFormat.format(new Date(time));
    }
}
