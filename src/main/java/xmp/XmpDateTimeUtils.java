/*
 * Supplies a shared UTC TimeZone constant and wraps a Calendar in the library's XmpDateTime
 * implementation.
 */
package xmp;

import xmpimpl.XmpDateTimeImpl;

import java.util.Calendar;
import java.util.TimeZone;

public abstract class XmpDateTimeUtils {
    public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

    public static XmpDateTime wrap(Calendar calendar) {
        return new XmpDateTimeImpl(calendar);
    }
}
