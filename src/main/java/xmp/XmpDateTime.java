/*
 * Declares a mutable date-time with a getter and setter for each field from year down to
 * nanosecond, plus time-zone state, a date-only flag and conversion to Calendar. Ordering comes
 * from the raw Comparable it extends.
 */
package xmp;

import java.util.Calendar;
import java.util.TimeZone;

public interface XmpDateTime extends Comparable {
    void setNanoSecond(int nanoSecond);

    boolean isUtc();

    int getNanoSecond();

    int getYear();

    int getMonth();

    TimeZone getTimeZone();

    void setTimeZone(TimeZone timeZone);

    int getDay();

    int getHour();

    void setHour(int hour);

    void setYear(int year);

    void setMonth(int month);

    int getMinute();

    boolean isDateOnly();

    void setSecond(int sec);

    Calendar getCalendar();

    int getSecond();

    void setDay(int day);

    boolean hasTimeZone();

    void setMinute(int min);
}
