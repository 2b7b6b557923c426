/*
 * Turns Dates into Joda DateTimes in the chosen zone, and formats or compares them.
 * applyCustomTimezone reads the stored zone id on every call, while the other methods use the zone
 * the DateTime already carries.
 */
package com.ixnotor.udimiapp.utility;

import android.text.format.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import java.util.Date;
import java.util.Locale;

/** Dates shown in the user's time zone: the profile's custom one if set, else the device's. */
public class TimeUtils {

    public static DateTime applyCustomTimezone(Date date) {
        // An empty or unknown id keeps the device zone; forID throws IllegalArgumentException for
        // an unknown id, and that is caught here.
        DateTimeZone zone = DateTimeZone.getDefault();
        String custom = MyPrefs.getString(Constants.PREFS_CUSTOM_TIMEZONE, null);
        if (custom != null && !custom.isEmpty()) {
            try {
                zone = DateTimeZone.forID(custom);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return new DateTime(date, zone);
    }

    public static String getStrTimeForPattern(DateTime dateTime, String pattern) {
        // Month and day names are English whatever the device language is.
        return DateTimeFormat.forPattern(pattern).withLocale(Locale.ENGLISH).print(dateTime);
    }

    public static boolean isDateToday(DateTime dateTime) {
        // now is taken in the value's own zone, so "today" follows the custom zone.
        return isDatesEquals(dateTime, DateTime.now(dateTime.getZone()));
    }

    public static boolean isDatesEquals(DateTime a, DateTime b) {
        // b is moved into a's zone first, so both are compared by a's calendar day: 23:30 UTC and
        // 01:30 of the next day in UTC+2 are the same instant and count as equal.
        return a != null && b != null && a.toLocalDate().equals(b.withZone(a.getZone()).toLocalDate());
    }

    public static boolean laterThanTwoDays(DateTime dateTime) {
        // isBefore compares instants, so the zone of now does not change the result.
        return dateTime.isBefore(DateTime.now().minusDays(2));
    }

    /** "5 hours ago" within two days, else the date. */
    public static String getTimeAgo(DateTime dateTime) {
        // Older values show the day, the short month name and the year.
        if (laterThanTwoDays(dateTime)) return getStrTimeForPattern(dateTime, "d MMM yyyy");
        // Within two days the text is relative to now, at minute resolution.
        return DateUtils.getRelativeTimeSpanString(dateTime.getMillis(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
