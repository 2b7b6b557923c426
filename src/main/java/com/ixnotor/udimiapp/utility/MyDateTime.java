/*
 * Converts dates between string patterns: yyyy-MM-dd into "d MMM yyyy" or "d MMM", milliseconds
 * into "MMM yyyy", and an English "d MMM" into the device locale's month names. The formatters are
 * shared statics, and a parse or format failure prints the stack trace and returns an empty
 * string.
 */
package com.ixnotor.udimiapp.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDateTime {
    private static final SimpleDateFormat format_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static final SimpleDateFormat format_d_MMM_en = new SimpleDateFormat("d MMM", Locale.ENGLISH);
    private static final SimpleDateFormat format_d_MMM_yyyy = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

    /**
     * The parsing is lenient, so an out-of-range month or day rolls over instead of failing. Text
     * after the date is ignored.
     */
    public static String get_d_MMM_yyyy_from_yyyy_MM_dd(String yyyy_MM_dd) {
        try {
            Date date = format_yyyy_MM_dd.parse(yyyy_MM_dd);
            if(date!=null) {
                return format_d_MMM_yyyy.format(date);
            } else return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String get_d_MMM_from_yyyy_MM_dd(String yyyy_MM_dd) {
        try {
            Date date = format_yyyy_MM_dd.parse(yyyy_MM_dd);
            if(date!=null) {
                return format_d_MMM_en.format(date);
            } else return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null date throws inside format, which is caught, so the result is "".
     */
    public static String get_d_MMM_yyyy_from_yyyy_MM_dd(Date date) {
        try {
            return format_d_MMM_yyyy.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String get_MMM_yyyy_from_long_millis(long dateTimeMs) {
        // A new formatter is made on each call, so this method does not share the static
        // instances.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
        String dateTimeChat = "";
        try {
            Date date = new Date();
            date.setTime(dateTimeMs);
            dateTimeChat = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTimeChat;
    }

    /**
     * The input has no year, so the parsed date takes the formatter's default year. Only the month
     * name is rewritten in the default locale.
     */
    public static String get_d_MMM_locale_from_d_MMM_en(String dmy){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());

        try {
            Date date = format_d_MMM_en.parse(dmy);
            if(date!=null) {
                return simpleDateFormat.format(date);
            } else return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
